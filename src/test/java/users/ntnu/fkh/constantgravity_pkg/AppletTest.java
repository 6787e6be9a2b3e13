/*
 * Runs the applet through AppletHost and checks where the model's panels end up: in the applet's
 * content pane, with no separate showing window titled Frame. It then calls the applet's reset,
 * initialize and stop, and checks each one's effect on the model.
 */
package users.ntnu.fkh.constantgravity_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Window;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

public class AppletTest {
  @After
  public void closeWindows() throws Exception {
    // Every window is disposed after each test, so no host window is still showing when the next
    // test starts.
    ViewTest.onEdt(() -> {
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  private static boolean frameShows() {
    return Arrays.stream(Frame.getFrames()).anyMatch(f -> "Frame".equals(f.getTitle()) && f.isShowing());
  }

  @Test
  public void hostRunsTheAppletWithTheCapturedViewAndThePageCalls() throws Exception {
    String name = constantgravityApplet.class.getName();
    // Class.forName is needed because AppletHost is in the default package, which a named package
    // cannot import.
    Class.forName("AppletHost").getMethod("main", String[].class).invoke(null, (Object) new String[] {name});
    JFrame host = (JFrame) Arrays.stream(Frame.getFrames()).filter(f -> name.equals(f.getTitle())).findFirst().get();
    constantgravityApplet applet = (constantgravityApplet) host.getContentPane().getComponent(0);
    constantgravity model = (constantgravity) applet._model;
    ViewTest.onEdt(() -> {
      assertTrue(applet.isShowing());
      assertSame(applet.getContentPane(), model._view.panel.getParent());
      assertSame(applet.getContentPane(), model._view.panel2.getParent());
      assertTrue(model._view.playPauseButton.isShowing());
      assertFalse(frameShows());
    });
    // g is set away from its default before reset, so the check below shows that reset brings it
    // back to 10.
    model.g = 1;
    model._play();
    applet._reset();
    ViewTest.onEdt(() -> {
      assertEquals(10, model.g, 0);
      assertTrue(model._isPaused());
      assertFalse(frameShows());
    });
    model.step();
    applet._initialize();
    assertEquals(0, model.t, 0);
    model._play();
    applet.stop();
    assertTrue(model._isPaused());
  }
}
