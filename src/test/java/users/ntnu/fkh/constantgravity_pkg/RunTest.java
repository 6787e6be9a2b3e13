/*
 * Drives the simulation mainly through the play button and checks several things: the motion
 * against the exact solution for g=10, the automatic pause below ymin, the fps slider, the error
 * dialog after a failed step, the pause before memory is freed on window close, and the model's
 * page and solver calls. State is read on the event thread through ViewTest's helpers. The dialog
 * helpers find the showing JDialog and press its button by the look and feel's own text, so they
 * do not depend on the language.
 */
package users.ntnu.fkh.constantgravity_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.junit.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.RK4;

public class RunTest extends ViewTest {
  @Test
  public void playRunsTheExactFallAndPauseStopsIt() throws Exception {
    // At 20 fps the timer fires every 50 ms, so a one-second run takes about twenty frames.
    model._setFPS(20);
    click(model._view.playPauseButton);
    assertEquals("pause", get(() -> model._view.playPauseButton.getText()));
    assertFalse(get(() -> model._view.buttoninit.isEnabled()));
    waitFor(() -> model.t >= 1);
    click(model._view.playPauseButton);
    onEdt(() -> {
      double t = model.t;
      assertTrue(model._isPaused());
      assertEquals("play", model._view.playPauseButton.getText());
      // Each frame adds one 0.05 s step, so a pause always leaves t on a multiple of 0.05.
      assertEquals(Math.round(t / 0.05) * 0.05, t, 1e-9);
      // All bodies start at height 0 with velocities 0, 5 and -5, so y = v0·t - 5t² and v = v0 -
      // 10t. At t=1 the blue body is at 0 and the green one at -10.
      assertEquals(-5 * t * t, model.y, 1e-9);
      assertEquals(5 * t - 5 * t * t, model.y1, 1e-9);
      assertEquals(-5 * t - 5 * t * t, model.y2, 1e-9);
      assertEquals(-10 * t, model.vy, 1e-9);
      assertEquals(5 - 10 * t, model.vy1, 1e-9);
      assertEquals(-5 - 10 * t, model.vy2, 1e-9);
      assertEquals(model.y1, model._view.shape2.y, 0);
      assertEquals(model.vy2, model._view.arrow3.sizeY, 0);
      // The trace holds one point per step plus the start point, so at t=1 it has 21 points.
      assertEquals(Math.round(t / 0.05) + 1, model._view.trace.getCurves().get(0).size());
    });
  }

  @Test
  public void runPausesItselfOnceAllBodiesAreBelowYmin() throws Exception {
    model._setFPS(20);
    click(model._view.playPauseButton);
    waitFor(() -> model._isPaused());
    onEdt(() -> {
      // The highest body, the blue one at 5t - 5t², drops below ymin after t=2.0, so the run stops
      // at the first step past that time.
      assertTrue(model.t > 2.0 && model.t < 2.05 + 1e-9);
      assertTrue(model.y < model.ymin && model.y1 < model.ymin && model.y2 < model.ymin);
      assertEquals("play", model._view.playPauseButton.getText());
    });
  }

  @Test
  public void sliderSetsFpsAndTheFrameRate() throws Exception {
    onEdt(() -> model._view.slider.setValue(model._view.slider.getMaximum()));
    assertEquals(20, model.fps);
    assertEquals("fps=20", ((TitledBorder) model._view.slider.getBorder()).getTitle());
    click(model._view.playPauseButton);
    // The test sleeps for a full real second instead of polling, so t measures the frame rate: 20
    // frames would give t=1.
    Thread.sleep(1000);
    click(model._view.playPauseButton);
    assertTrue("at 5 fps a second would reach t=0.25, not " + model.t, model.t > 0.5);
  }

  @Test
  public void failedStepAsksOnceAFrame_NoGoesOn_CancelPauses() throws Exception {
    PrintStream err = System.err;
    ByteArrayOutputStream errors = new ByteArrayOutputStream();
    System.setErr(new PrintStream(errors, true));
    try {
      // NaN for g is expected to make the first step fail and open the Error dialog.
      model.g = Double.NaN;
      click(model._view.playPauseButton);
      pressInDialog("OptionPane.noButtonText");
      assertTrue(errors.toString().contains("NaN"));
      pressInDialog("OptionPane.cancelButtonText");
      waitFor(() -> model._isPaused() && dialog() == null);
      // Each of the two dialogs came from one frame, so t is two steps of 0.05, that is 0.1.
      assertEquals(0.1, model.t, 1e-9);
    } finally {
      System.setErr(err);
    }
  }

  /**
   * Returns the first showing JDialog, or null when none is showing.
   */
  private static JDialog dialog() {
    for (Window window : Window.getWindows()) {
      if (window instanceof JDialog && window.isShowing()) return (JDialog) window;
    }
    return null;
  }

  /** Waits for the error dialog, checks that no other frame runs meanwhile, and presses the button. */
  private void pressInDialog(String buttonTextKey) throws Exception {
    waitFor(() -> dialog() != null);
    double t = model.t;
    // If t is unchanged after 300 ms, no frame ran while the dialog was waiting for an answer.
    Thread.sleep(300);
    onEdt(() -> {
      assertEquals(t, model.t, 0);
      JDialog dialog = dialog();
      assertEquals("Error", dialog.getTitle());
      // UIManager gives the button text of the current look and feel and locale, so this finds the
      // dialog's real button.
      find(dialog, UIManager.getString(buttonTextKey)).doClick();
    });
  }

  /**
   * Searches nested containers depth-first and returns the first button whose text matches
   * exactly, or null.
   */
  private static AbstractButton find(Container container, String text) {
    for (Component c : container.getComponents()) {
      if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) return (AbstractButton) c;
      if (c instanceof Container) {
        AbstractButton found = find((Container) c, text);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void closingTheWindowStopsTheRunThenFreesMemory() throws Exception {
    boolean[] pausedWhenFreed = {false};
    // The subclass records whether the run was already paused when _freeMemory is called, which
    // shows the pause happens first.
    constantgravity closing = new constantgravity(new String[0]) {
      public void _freeMemory() {
        pausedWhenFreed[0] = _isPaused();
        super._freeMemory();
      }
    };
    closing._play();
    onEdt(() -> {
      JFrame frame = (JFrame) closing._view.drawingFrame;
      closing._view.getElement("drawingFrame").setProperty("exit", "false");
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    });
    assertTrue(pausedWhenFreed[0]);
  }

  @Test
  public void publicModelCalls() throws Exception {
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Both streams go into one buffer, so the not-found messages are caught whichever stream
    // prints them.
    System.setOut(new PrintStream(printed, true));
    System.setErr(new PrintStream(printed, true));
    try {
      // With the page disabled, step leaves t at 0. Once it is enabled again, one step adds 0.05.
      model._setPageEnabled("Evol Page", false);
      model.step();
      assertEquals(0, model.t, 0);
      model._setPageEnabled("Evol Page", true);
      model.step();
      assertEquals(0.05, model.t, 1e-12);
      model._setPageEnabled("No Page", true);
      assertTrue(printed.toString().contains("Page not found: No Page"));
      ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");
      model._setSolverClass("Evol Page", RK4.class);
      assertNotSame(solver, model._getEventSolver("Evol Page"));
      model._setSolverClass("No Page", RK4.class);
      assertTrue(printed.toString().contains("There is no ODE with this name No Page"));
      assertNull(model._getEventSolver("No Page"));
      // dvalue rounds to two decimals: 1.237 gives 1.24, -1.234 gives -1.23 and 0 stays 0.
      assertEquals(Arrays.asList(1.24, -1.23, 0.0), Arrays.asList(model.dvalue(1.237), model.dvalue(-1.234), model.dvalue(0)));
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
  }
}
