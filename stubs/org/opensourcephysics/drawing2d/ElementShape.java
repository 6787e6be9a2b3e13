// Stand-in for Open Source Physics' ElementShape: an ellipse centred at (x, y) with world sizes.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

public class ElementShape implements DrawingPanel2D.Drawable {
  public double x, y, sizeX = 1, sizeY = 1;
  public Color lineColor = Color.BLACK, fillColor = Color.BLUE;

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    int left = panel.xToPixel(x - sizeX / 2), right = panel.xToPixel(x + sizeX / 2);
    int top = panel.yToPixel(y + sizeY / 2), bottom = panel.yToPixel(y - sizeY / 2);
    int px = Math.min(left, right), py = Math.min(top, bottom), w = Math.abs(right - left), h = Math.abs(bottom - top);
    g.setColor(fillColor);
    g.fillOval(px, py, w, h);
    g.setColor(lineColor);
    g.drawOval(px, py, w, h);
  }
}
