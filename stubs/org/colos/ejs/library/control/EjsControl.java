// Stand-in for the EJS runtime's EjsControl: the view's elements, the variables they are bound to, the
// listeners on those variables and the actions run on the targets.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
  static int defaultScreen = -1;
  private final Map<String, Object> targets = new LinkedHashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Simulation simulation, String name, Frame frame) {
  }

  /** Frames are placed relative to this screen, when it exists. */
  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  public abstract void read(String variable);

  public abstract void propagateValues();

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public Component getComponent(String name) {
    return (Component) elements.get(name).getObject();
  }

  public void setValue(String variable, double value) {
    values.put(variable, value);
  }

  public void setValue(String variable, int value) {
    values.put(variable, value);
  }

  public void setValue(String variable, boolean value) {
    values.put(variable, value);
  }

  public double getDouble(String variable) {
    return ((Number) values.get(variable)).doubleValue();
  }

  public int getInt(String variable) {
    return ((Number) values.get(variable)).intValue();
  }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<String>()).add(action);
  }

  public void apply(String variable) {
    read(variable);
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setUserCodebase(URL codebase) {
    userCodebase = codebase;
  }

  /** The view's elements add no entries to a menu here. */
  public void addElementsMenuEntries() {
  }

  /** Sends the model's values to the view, then every element takes its bound values and repaints. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }

  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  boolean isVariable(String name) {
    return values.containsKey(name);
  }

  /** A %call% evaluated now, or a variable's value. */
  Object evaluate(String value) {
    return value.startsWith("%") ? invoke(value.substring(1, value.length() - 1)) : values.get(value);
  }

  /** Stores a value changed in the view, of the variable's own type, and runs the variable's listeners. */
  void change(String variable, Object value) {
    Object old = values.get(variable);
    if (old instanceof Integer) value = (int) Math.round(((Number) value).doubleValue());
    else if (old instanceof Double) value = ((Number) value).doubleValue();
    values.put(variable, value);
    for (String action : listeners.getOrDefault(variable, new ArrayList<String>())) invoke(action);
  }

  /**
   * Runs "target.method()" or "method(\"arg\")": on the named target, or else on this control or the first
   * target that has the method.
   */
  Object invoke(String call) {
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    String name = call.substring(dot + 1, open).trim(), arg = call.substring(open + 1, call.lastIndexOf(')')).trim();
    Object[] args = arg.isEmpty() ? new Object[0] : new Object[] {arg.replace("\"", "")};
    List<Object> candidates = new ArrayList<Object>();
    if (dot >= 0) candidates.add(targets.get(call.substring(0, dot).trim()));
    else {
      candidates.add(this);
      candidates.addAll(targets.values());
    }
    for (Object target : candidates) {
      for (Method method : target.getClass().getMethods()) {
        if (!method.getName().equals(name) || method.getParameterCount() != args.length) continue;
        try {
          method.setAccessible(true);
          return method.invoke(target, args);
        } catch (ReflectiveOperationException exc) {
          throw new IllegalStateException(call, exc.getCause() != null ? exc.getCause() : exc);
        }
      }
    }
    throw new IllegalArgumentException("No method for " + call);
  }
}
