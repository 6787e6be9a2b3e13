// Stand-in for the EJS runtime's ControlSlider: a slider bound to a variable, labelled with its value
// in the DecimalFormat pattern "format"; moving it sets the variable and runs dragaction.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private final TitledBorder label = BorderFactory.createTitledBorder("");
  private DecimalFormat format = new DecimalFormat("0.##");
  private double value;

  public ControlSlider() {
    slider.setBorder(label);
    slider.addChangeListener(e -> {
      if (refreshing) return;
      value = slider.getDoubleValue();
      label();
      changed("variable", value);
      fire("dragaction");
    });
  }

  public Object getObject() {
    return slider;
  }

  protected void apply(String property, Object v) {
    boolean wasRefreshing = refreshing;
    refreshing = true;
    switch (property) {
      case "variable": value = toDouble(v); break;
      case "minimum": slider.minimum = toDouble(v); break;
      case "maximum": slider.maximum = toDouble(v); break;
      case "format": format = new DecimalFormat(v.toString()); break;
      default:
    }
    slider.setDoubleValue(value);
    label();
    refreshing = wasRefreshing;
  }

  private void label() {
    label.setTitle(format.format(value));
    slider.repaint();
  }
}
