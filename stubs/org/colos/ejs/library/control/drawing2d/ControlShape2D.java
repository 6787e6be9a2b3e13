// Stand-in for the EJS runtime's ControlShape2D: an ElementShape placed by its properties.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
  protected final ElementShape shape;

  public ControlShape2D() {
    this(new ElementShape());
  }

  protected ControlShape2D(ElementShape shape) {
    this.shape = shape;
  }

  public Object getObject() {
    return shape;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "x": shape.x = toDouble(value); break;
      case "y": shape.y = toDouble(value); break;
      case "sizeX": shape.sizeX = toDouble(value); break;
      case "sizeY": shape.sizeY = toDouble(value); break;
      case "lineColor": shape.lineColor = toColor(value); break;
      case "fillColor": shape.fillColor = toColor(value); break;
      default:
    }
  }
}
