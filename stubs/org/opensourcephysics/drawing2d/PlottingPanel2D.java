// Stand-in for Open Source Physics' PlottingPanel2D: a drawing panel with a title, axis titles and the
// values at the ends of its axes.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.text.DecimalFormat;

public class PlottingPanel2D extends DrawingPanel2D {
  public String title = "", titleX = "", titleY = "";

  public PlottingPanel2D() {
    margin = new Insets(25, 55, 45, 15);
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    int x0 = xToPixel(xmin), x1 = xToPixel(xmax), y0 = yToPixel(ymin), y1 = yToPixel(ymax);
    int line = g.getFontMetrics().getHeight();
    DecimalFormat format = new DecimalFormat("0.##");
    g.setColor(Color.BLACK);
    // Only a frame and its end values are drawn here; the library's plotting panel also draws
    // labelled ticks and a grid.
    g.drawRect(x0, y1, x1 - x0, y0 - y1);
    g.drawString(format.format(xmin), x0, y0 + line);
    String end = format.format(xmax);
    g.drawString(end, x1 - g.getFontMetrics().stringWidth(end), y0 + line);
    g.drawString(format.format(ymin), 5, y0);
    g.drawString(format.format(ymax), 5, y1 + line);
    g.drawString(title, (getWidth() - g.getFontMetrics().stringWidth(title)) / 2, line);
    g.drawString(titleX, (x0 + x1 - g.getFontMetrics().stringWidth(titleX)) / 2, y0 + 2 * line);
    g.drawString(titleY, 5, (y0 + y1) / 2);
  }
}
