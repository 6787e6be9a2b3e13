// Stand-in for Open Source Physics' ElementArrow: an arrow from (x, y) to (x+sizeX, y+sizeY) whose base
// (enabledPosition) and tip (enabledSize) the mouse can drag.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.function.Consumer;

public class ElementArrow extends ElementShape {
  public boolean enabledPosition, enabledSize;
  /** Told, after the mouse moved the arrow, whether it moved the tip (size) or the base (position). */
  public Consumer<Boolean> dragListener = tip -> {};

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    int x0 = panel.xToPixel(x), y0 = panel.yToPixel(y), x1 = panel.xToPixel(x + sizeX), y1 = panel.yToPixel(y + sizeY);
    double length = Math.hypot(x1 - x0, y1 - y0);
    if (length == 0) return;
    double ux = (x1 - x0) / length, uy = (y1 - y0) / length, head = Math.min(10, length);
    g.setColor(lineColor);
    g.drawLine(x0, y0, x1, y1);
    Polygon tip = new Polygon();
    tip.addPoint(x1, y1);
    tip.addPoint((int) Math.round(x1 - head * ux - head / 2 * uy), (int) Math.round(y1 - head * uy + head / 2 * ux));
    tip.addPoint((int) Math.round(x1 - head * ux + head / 2 * uy), (int) Math.round(y1 - head * uy - head / 2 * ux));
    g.setColor(fillColor);
    g.fillPolygon(tip);
  }

  /** Moves the tip (keeping the base) or the whole arrow (keeping its size) to the world point. */
  void drag(boolean tip, double px, double py) {
    if (tip) {
      sizeX = px - x;
      sizeY = py - y;
    } else {
      x = px;
      y = py;
    }
    dragListener.accept(tip);
  }
}
