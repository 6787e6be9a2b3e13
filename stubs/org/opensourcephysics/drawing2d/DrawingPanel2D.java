// Stand-in for Open Source Physics' DrawingPanel2D: a Swing panel that draws its elements in world
// coordinates and lets the mouse drag the interactive arrows.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  /** What the panel draws. The bounds, {xmin, xmax, ymin, ymax} or null, serve autoscaling. */
  public interface Drawable {
    void draw(Graphics2D g, DrawingPanel2D panel);

    default double[] getBounds() {
      return null;
    }
  }

  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean autoscaleX, autoscaleY, square;
  protected final List<Drawable> drawables = new CopyOnWriteArrayList<Drawable>();
  protected Insets margin = new Insets(5, 5, 5, 5);
  protected double xmin, xmax, ymin, ymax;
  private double scaleX, scaleY, left, top;

  public DrawingPanel2D() {
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      private ElementArrow target;
      private boolean tip;

      public void mousePressed(MouseEvent e) {
        target = null;
        scale();
        for (Drawable drawable : drawables) {
          if (!(drawable instanceof ElementArrow)) continue;
          ElementArrow arrow = (ElementArrow) drawable;
          tip = arrow.enabledSize && near(e, arrow.x + arrow.sizeX, arrow.y + arrow.sizeY);
          if (tip || arrow.enabledPosition && near(e, arrow.x, arrow.y)) {
            target = arrow;
            return;
          }
        }
      }

      public void mouseDragged(MouseEvent e) {
        if (target == null) return;
        scale();
        target.drag(tip, pixelToX(e.getX()), pixelToY(e.getY()));
        repaint();
      }

      public void mouseReleased(MouseEvent e) {
        target = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  private boolean near(MouseEvent e, double x, double y) {
    return Math.hypot(xToPixel(x) - e.getX(), yToPixel(y) - e.getY()) <= 8;
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
  }

  /** Works out the world limits (from the data where autoscaled) and the scales for the panel's size. */
  protected void scale() {
    xmin = minimumX;
    xmax = maximumX;
    ymin = minimumY;
    ymax = maximumY;
    double[] data = null;
    for (Drawable drawable : drawables) {
      double[] b = drawable.getBounds();
      if (b == null) continue;
      if (data == null) data = b.clone();
      else data = new double[] {Math.min(data[0], b[0]), Math.max(data[1], b[1]), Math.min(data[2], b[2]), Math.max(data[3], b[3])};
    }
    if (data != null && autoscaleX) {
      xmin = data[0];
      xmax = data[1];
    }
    if (data != null && autoscaleY) {
      ymin = data[2];
      ymax = data[3];
    }
    if (xmax == xmin) {
      xmin -= 1;
      xmax += 1;
    }
    if (ymax == ymin) {
      ymin -= 1;
      ymax += 1;
    }
    double width = getWidth() - margin.left - margin.right, height = getHeight() - margin.top - margin.bottom;
    scaleX = width / (xmax - xmin);
    scaleY = height / (ymax - ymin);
    if (square) scaleX = scaleY = Math.min(Math.abs(scaleX), Math.abs(scaleY));
    left = margin.left + (width - scaleX * (xmax - xmin)) / 2;
    top = margin.top + (height - scaleY * (ymax - ymin)) / 2;
  }

  public int xToPixel(double x) {
    return (int) Math.round(left + (x - xmin) * scaleX);
  }

  public int yToPixel(double y) {
    return (int) Math.round(top + (ymax - y) * scaleY);
  }

  public double pixelToX(int px) {
    return xmin + (px - left) / scaleX;
  }

  public double pixelToY(int py) {
    return ymax - (py - top) / scaleY;
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    scale();
    for (Drawable drawable : drawables) drawable.draw(g2, this);
  }
}
