// Stand-in for the EJS runtime's ControlTrace: an InteractiveTrace that adds its (x, y) at each update
// of the view, starts a new curve when the view initializes and loses all points when it resets.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x, y;

  public Object getObject() {
    return trace;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "maxpoints": trace.maximumPoints = (int) toDouble(value); break;
      case "skippoints": trace.skipPoints = (int) toDouble(value); break;
      case "memory": trace.memory = (int) toDouble(value); break;
      case "markersize": trace.markerSize = (int) toDouble(value); break;
      case "norepeat": trace.noRepeat = toBoolean(value); break;
      case "connected": trace.connected = toBoolean(value); break;
      case "color": trace.color = toColor(value); break;
      case "secondaryColor": trace.secondaryColor = toColor(value); break;
      case "stroke": trace.stroke = (float) toDouble(value); break;
      default: // markers are ellipses, the one style the view asks for
    }
  }

  protected void refresh() {
    super.refresh();
    trace.addPoint(x, y);
  }

  protected void initialize() {
    trace.newCurve();
  }

  protected void reset() {
    trace.clear();
  }
}
