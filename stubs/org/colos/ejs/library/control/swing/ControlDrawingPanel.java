// Stand-in for the EJS runtime's ControlDrawingPanel: a DrawingPanel2D with its world limits.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() {
    this(new DrawingPanel2D());
  }

  protected ControlDrawingPanel(DrawingPanel2D panel) {
    this.panel = panel;
  }

  public Object getObject() {
    return panel;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "autoscaleX": panel.autoscaleX = toBoolean(value); break;
      case "autoscaleY": panel.autoscaleY = toBoolean(value); break;
      case "square": panel.square = toBoolean(value); break;
      default:
    }
  }
}
