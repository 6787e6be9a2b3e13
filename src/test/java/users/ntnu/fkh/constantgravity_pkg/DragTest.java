/*
 * Sends press, drag and release events to the drawing panel at chosen world coordinates, and
 * checks which model variable each drag changes.
 */
package users.ntnu.fkh.constantgravity_pkg;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class DragTest extends ViewTest {
  private void drag(double x, double fromY, double toY) throws Exception {
    onEdt(() -> {
      DrawingPanel2D panel = model._view.drawingPanel;
      // The panel is painted before coordinates are converted, so the pixel positions match the
      // panel as it is drawn.
      panel.paintImmediately(panel.getVisibleRect());
      int px = panel.xToPixel(x);
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, px, panel.yToPixel(fromY), 1, false, MouseEvent.BUTTON1));
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, px, panel.yToPixel(toY), 1, false));
      panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, 0, 0, px, panel.yToPixel(toY), 1, false, MouseEvent.BUTTON1));
    });
  }

  @Test
  public void draggingATipSetsTheVelocityAndABaseTheHeight() throws Exception {
    // At x=-5 the blue body sits at height 0 and its arrow tip is at 5. Dragging the tip down to
    // -3 sets vy1 to about -3, and y1 stays 0.
    drag(-5, 5, -3);
    assertEquals(-3, model.vy1, 0.1);
    assertEquals(0, model.y1, 0);
    // At x=5 the green body's base is at y=0. Lifting it to 4 sets y2, while vy2 keeps its start
    // value of -5.
    drag(5, 0, 4);
    assertEquals(4, model.y2, 0.1);
    assertEquals(-5, model.vy2, 0);
    assertEquals(model.y2, get(() -> model._view.shape3.y), 0);
    // A press at x=2 misses every body, so the black body's height and velocity stay 0.
    drag(2, 8, 0);
    assertEquals(0, model.vy, 0);
    assertEquals(0, model.y, 0);
    double y2 = model.y2;
    model.step();
    // One 0.05 s step from height y2 with vy2=-5 and g=10 lowers y2 by 5·0.05 = 0.25 plus
    // ½·10·0.05² = 0.0125.
    assertEquals(y2 - 5 * 0.05 - 5 * 0.05 * 0.05, model.y2, 1e-9);
  }
}
