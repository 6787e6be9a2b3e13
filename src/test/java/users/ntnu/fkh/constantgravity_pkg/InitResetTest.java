/*
 * Plays the model briefly, then tests the two buttons. Init is expected to restart time, heights
 * and velocities while keeping x positions and earlier trace curves up to a limit. Reset is
 * expected to restore every default, build a new solver and clear the traces to a single start
 * point. runFor sets 20 fps and plays until the model time reaches the given number of seconds.
 */
package users.ntnu.fkh.constantgravity_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;

public class InitResetTest extends ViewTest {
  private void runFor(double seconds) throws Exception {
    // _setFPS only changes the simulation timer's delay, to 1000/20 = 50 ms. The model's fps field
    // is untouched, which is why the init check still finds it at 5.
    model._setFPS(20);
    click(model._view.playPauseButton);
    waitFor(() -> model.t >= seconds);
  }

  private static List<Double> start(constantgravity m) {
    // The order is t, y, y1, y2, vy, vy1, vy2, which matches the expected lists of zeros followed
    // by the velocities 5 and -5.
    return Arrays.asList(m.t, m.y, m.y1, m.y2, m.vy, m.vy1, m.vy2);
  }

  @Test
  public void initRestartsTheVerticalStateKeepsXAndUpToNtraceEarlierCurves() throws Exception {
    model.x1 = -3;
    runFor(0.5);
    click(model._view.playPauseButton);
    assertTrue(get(() -> model._view.buttoninit.isEnabled()));
    click(model._view.buttoninit);
    onEdt(() -> {
      assertEquals(Arrays.asList(0.0, 0.0, 0.0, 0.0, 0.0, 5.0, -5.0), start(model));
      assertEquals(-3, model.x1, 0);
      assertEquals(5, model.fps);
      List<List<double[]>> curves = model._view.trace2.getCurves();
      // The first curve holds the run's points. Init opens a second curve that holds only its
      // start point so far.
      assertEquals(2, curves.size());
      assertTrue(curves.get(0).size() > 10);
      assertEquals(1, curves.get(1).size());
      assertEquals(1, model._view.trace42.getCurves().size());
    });
    // Four more inits would add four curves, but this trace is expected to stop at four in all.
    for (int i = 0; i < 4; i++) click(model._view.buttoninit);
    assertEquals(4, get(() -> model._view.trace.getCurves().size()).intValue());
  }

  @Test
  public void resetRestoresEveryDefaultAndClearsTraces() throws Exception {
    model.g = 3;
    model.x1 = 2;
    runFor(0.5);
    // The solver is kept here so the test can show that reset replaces it.
    ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");
    click(model._view.resetButton);
    onEdt(() -> {
      assertTrue(model._isPaused());
      assertEquals("play", model._view.playPauseButton.getText());
      assertEquals(10, model.g, 0);
      assertEquals(-5, model.x1, 0);
      assertEquals(-5, model._view.shape2.x, 0);
      assertEquals(Arrays.asList(0.0, 0.0, 0.0, 0.0, 0.0, 5.0, -5.0), start(model));
      assertNotSame(solver, model._getEventSolver("Evol Page"));
      assertEquals(1, model._view.trace3.getCurves().size());
      assertEquals(1, model._view.trace3.getCurves().get(0).size());
      assertEquals(1, model._view.trace43.getCurves().get(0).size());
    });
  }
}
