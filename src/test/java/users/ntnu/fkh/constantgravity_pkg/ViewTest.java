/*
 * Base class for the view tests, with helpers that run Swing work on the event thread, bring
 * values back from it and poll for conditions.
 */
package users.ntnu.fkh.constantgravity_pkg;

import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/** Starts the model as main does, and closes every window after each test. */
abstract class ViewTest {
  protected constantgravity model;

  @Before
  public void startModel() {
    model = new constantgravity(new String[0]);
  }

  @After
  public void closeWindows() throws Exception {
    onEdt(() -> {
      // The run is paused before the windows are disposed, so the timer stops and no frame updates
      // a disposed view.
      model._pause();
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  /**
   * FutureTask carries the callable's result, or its exception, back to the test thread through
   * get.
   */
  static <T> T get(Callable<T> value) throws Exception {
    FutureTask<T> task = new FutureTask<T>(value);
    SwingUtilities.invokeAndWait(task);
    return task.get();
  }

  static void waitFor(Callable<Boolean> condition) throws Exception {
    // Polls every 20 ms for at most 15 s, and evaluates the condition on the event thread, where
    // the frames update the model.
    long end = System.currentTimeMillis() + 15000;
    while (!get(condition)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(20);
    }
  }

  static void click(JButton button) throws Exception {
    // Running doClick on the event thread means the button's listeners have finished before click
    // returns.
    onEdt(button::doClick);
  }
}
