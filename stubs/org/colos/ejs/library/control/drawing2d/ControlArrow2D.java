// Stand-in for the EJS runtime's ControlArrow2D: an ElementArrow whose base and tip the mouse drags;
// a drag sets the variables bound to x and y (base) or sizeX and sizeY (tip).
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlShape2D {
  public ControlArrow2D() {
    super(new ElementArrow());
    ((ElementArrow) shape).dragListener = this::moved;
  }

  private void moved(boolean tip) {
    changed(tip ? "sizeX" : "x", tip ? shape.sizeX : shape.x);
    changed(tip ? "sizeY" : "y", tip ? shape.sizeY : shape.y);
    fire(null);
  }

  protected void apply(String property, Object value) {
    ElementArrow arrow = (ElementArrow) shape;
    if ("enabledPosition".equals(property)) arrow.enabledPosition = toBoolean(value);
    else if ("enabledSize".equals(property)) arrow.enabledSize = toBoolean(value);
    else super.apply(property, value);
  }
}
