// Stand-in for Open Source Physics' InteractiveTrace: a curve of (x, y) points, drawn as a line or as
// markers, that keeps up to "memory" earlier curves.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace implements DrawingPanel2D.Drawable {
  public int maximumPoints, skipPoints, memory, markerSize = 5;
  public boolean noRepeat, connected = true;
  public Color color = Color.BLACK, secondaryColor = Color.BLACK;
  public float stroke = 1;
  private final LinkedList<List<double[]>> earlier = new LinkedList<List<double[]>>();
  private List<double[]> current = new ArrayList<double[]>();
  private double[] last;
  private int counter;

  /** Adds the point, skipping skipPoints new points after each one added, and a repeat under noRepeat. */
  public synchronized void addPoint(double x, double y) {
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    last = new double[] {x, y};
    if (counter++ % (skipPoints + 1) != 0) return;
    current.add(last);
    while (maximumPoints > 0 && current.size() > maximumPoints) current.remove(0);
  }

  /** Keeps the current curve among the earlier ones (at most memory of them) and starts a new one. */
  public synchronized void newCurve() {
    if (!current.isEmpty()) earlier.add(current);
    while (earlier.size() > memory) earlier.removeFirst();
    current = new ArrayList<double[]>();
    last = null;
    counter = 0;
  }

  public synchronized void clear() {
    earlier.clear();
    current.clear();
    last = null;
    counter = 0;
  }

  /** The earlier curves, oldest first, then the current one. */
  public synchronized List<List<double[]>> getCurves() {
    List<List<double[]>> curves = new ArrayList<List<double[]>>();
    for (List<double[]> curve : earlier) curves.add(new ArrayList<double[]>(curve));
    curves.add(new ArrayList<double[]>(current));
    return curves;
  }

  public double[] getBounds() {
    double[] bounds = null;
    for (List<double[]> curve : getCurves()) {
      for (double[] p : curve) {
        if (bounds == null) bounds = new double[] {p[0], p[0], p[1], p[1]};
        bounds[0] = Math.min(bounds[0], p[0]);
        bounds[1] = Math.max(bounds[1], p[0]);
        bounds[2] = Math.min(bounds[2], p[1]);
        bounds[3] = Math.max(bounds[3], p[1]);
      }
    }
    return bounds;
  }

  public void draw(Graphics2D g, DrawingPanel2D panel) {
    g.setStroke(new BasicStroke(stroke));
    for (List<double[]> curve : getCurves()) {
      Path2D.Double path = new Path2D.Double();
      for (double[] p : curve) {
        int px = panel.xToPixel(p[0]), py = panel.yToPixel(p[1]);
        if (connected) {
          if (path.getCurrentPoint() == null) path.moveTo(px, py);
          else path.lineTo(px, py);
        } else {
          g.setColor(secondaryColor);
          g.fillOval(px - markerSize / 2, py - markerSize / 2, markerSize, markerSize);
          g.setColor(color);
          g.drawOval(px - markerSize / 2, py - markerSize / 2, markerSize, markerSize);
        }
      }
      g.setColor(color);
      g.draw(path);
    }
    g.setStroke(new BasicStroke(1));
  }
}
