/*
 * Checks the window as it first appears. There is one showing frame titled Frame, 691 by 504
 * pixels at 34,20. Its bottom panel has the buttons to the west and the fps slider in the centre,
 * and the drawing and plotting panels share panel2. The bodies, arrows, axes and plot titles are
 * at their start values, and the run is paused.
 */
package users.ntnu.fkh.constantgravity_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.border.TitledBorder;

import org.junit.Test;

public class StartTest extends ViewTest {
  @Test
  public void windowHoldsControlsDrawingAndPlotAtTheStartValues() throws Exception {
    onEdt(() -> {
      constantgravityView view = model._view;
      JFrame frame = (JFrame) view.drawingFrame;
      // Exactly one window may show, so startup opens no other frame or dialog.
      assertEquals(1, Arrays.stream(Window.getWindows()).filter(Window::isShowing).count());
      assertTrue(frame.isShowing());
      assertEquals("Frame", frame.getTitle());
      assertEquals(new Dimension(691, 504), frame.getSize());
      assertEquals(new Point(34, 20), frame.getLocation());
      BorderLayout bottom = (BorderLayout) view.panel.getLayout();
      assertEquals(BorderLayout.WEST, bottom.getConstraints(view.buttonsPanel));
      assertEquals(BorderLayout.CENTER, bottom.getConstraints(view.slider));
      assertEquals(Arrays.asList("reset", "init", "play"), Arrays.asList(view.resetButton.getText(), view.buttoninit.getText(), view.playPauseButton.getText()));
      assertSame(view.buttonsPanel, view.playPauseButton.getParent());
      assertEquals("fps=5", ((TitledBorder) view.slider.getBorder()).getTitle());
      assertSame(view.panel2, view.drawingPanel.getParent());
      assertSame(view.panel2, view.plottingPanel.getParent());
      // Only two limits of the drawing panel are checked: -10 for the lowest x and 10 for the
      // highest y. Square scaling is checked as well.
      assertEquals(-10, view.drawingPanel.minimumX, 0);
      assertEquals(10, view.drawingPanel.maximumY, 0);
      assertTrue(view.drawingPanel.square);
      // The bodies at x=0, -5 and 5 are black, blue and green, and their arrows show the start
      // velocities 0, 5 and -5. DragTest's drag positions depend on these values.
      assertEquals(Arrays.asList(0.0, -5.0, 5.0), Arrays.asList(view.shape.x, view.shape2.x, view.shape3.x));
      assertEquals(Arrays.asList(Color.BLACK, Color.BLUE, Color.GREEN), Arrays.asList(view.shape.fillColor, view.shape2.fillColor, view.shape3.fillColor));
      assertEquals(Arrays.asList(0.0, 5.0, -5.0), Arrays.asList(view.arrow.sizeY, view.arrow2.sizeY, view.arrow3.sizeY));
      assertEquals(Color.RED, view.arrow2.lineColor);
      assertEquals(Arrays.asList("V_{y}(t)", "t(s)", "Vy(m/s)"), Arrays.asList(view.plottingPanel.title, view.plottingPanel.titleX, view.plottingPanel.titleY));
      assertTrue(model._isPaused());
      // The start state is listed in the order t, y, y1, y2, vy, vy1, vy2.
      assertEquals(Arrays.asList(0.0, 0.0, 0.0, 0.0, 0.0, 5.0, -5.0), Arrays.asList(model.t, model.y, model.y1, model.y2, model.vy, model.vy1, model.vy2));
    });
  }
}
