// Stand-in for the EJS runtime's ControlElement: one element of a view. A property's value is a %call%
// evaluated at each update, the name of a variable (bound), a "quoted text" or a constant.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.RootPaneContainer;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class ControlElement {
  private static final List<String> ACTIONS = Arrays.asList("action", "actionOn", "actionOff", "dragaction", "onExit", "_ejs_SecondAction_");
  EjsControl control;
  private final Map<String, String> bound = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();
  private String position;
  /** True while the element takes its bound values, so that it reports no change of its own. */
  protected boolean refreshing;

  public abstract Object getObject();

  /** Shows one property's value. */
  protected abstract void apply(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    if ("position".equals(property)) position = value.substring(0, 1).toUpperCase() + value.substring(1);
    else if ("parent".equals(property)) addTo(control.getElement(value).getObject());
    else if (ACTIONS.contains(property)) actions.put(property, value);
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%") || control.isVariable(value)) {
      bound.put(property, value);
      apply(property, control.evaluate(value));
    } else {
      bound.remove(property);
      apply(property, value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value);
    }
    return this;
  }

  private void addTo(Object parent) {
    if (parent instanceof DrawingPanel2D) ((DrawingPanel2D) parent).addDrawable((DrawingPanel2D.Drawable) getObject());
    else if (parent instanceof RootPaneContainer) ((RootPaneContainer) parent).getContentPane().add((Component) getObject(), position);
    else ((Container) parent).add((Component) getObject(), position);
  }

  /** Takes the current values of the bound properties. */
  protected void refresh() {
    refreshing = true;
    try {
      for (Map.Entry<String, String> entry : bound.entrySet()) apply(entry.getKey(), control.evaluate(entry.getValue()));
    } finally {
      refreshing = false;
    }
  }

  /** The view starts anew (traces start a new curve). */
  protected void initialize() {
  }

  /** The view is reset (traces lose their points). */
  protected void reset() {
  }

  /** The user changed a property: a bound variable takes the value and its listeners run. */
  protected void changed(String property, Object value) {
    String variable = bound.get(property);
    if (variable != null && !variable.startsWith("%")) control.change(variable, value);
  }

  /** Runs the element's own action of that name, then, while the simulation updates, the second action. */
  protected void fire(String action) {
    run(action);
    if (control.updateSimulation) run("_ejs_SecondAction_");
  }

  protected void run(String action) {
    if (actions.containsKey(action)) control.invoke(actions.get(action));
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** A java.awt.Color constant's name, such as BLACK or green. */
  protected static Color toColor(Object value) {
    try {
      return (Color) Color.class.getField(value.toString().trim()).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Unknown colour " + value);
    }
  }

  /** Two whole numbers "a,b". */
  protected static int[] toPair(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
  }

  /** "border" or "HBOX". */
  protected static void setLayout(Container container, Object value) {
    container.setLayout("HBOX".equals(value) ? new BoxLayout(container, BoxLayout.X_AXIS) : new BorderLayout());
  }

  /** The image's icon on the button, or, when the image cannot be loaded, its file's base name as text. */
  protected static void setImage(AbstractButton button, Object path) {
    ImageIcon icon = ResourceLoader.getIcon(path.toString());
    String name = path.toString().substring(path.toString().lastIndexOf('/') + 1);
    button.setIcon(icon);
    button.setText(icon != null ? null : name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
  }

  /** The bounds of the default screen when it exists, else of the primary one. */
  protected static Rectangle screenBounds() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    GraphicsDevice screen = EjsControl.defaultScreen >= 0 && EjsControl.defaultScreen < screens.length ? screens[EjsControl.defaultScreen]
        : GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
    return screen.getDefaultConfiguration().getBounds();
  }
}
