/*
 * Starts the program through main with the -_lookAndFeel option. It checks that Nimbus becomes the
 * look and feel and that the shown window's first panel uses a Synth-based UI, since Nimbus is
 * built on Synth.
 */
package users.ntnu.fkh.constantgravity_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.Test;

public class OptionsTest {
  @Test
  public void lookAndFeelOptionStartsTheWindowInNimbus() throws Exception {
    LookAndFeel before = UIManager.getLookAndFeel();
    try {
      constantgravity.main(new String[] {"-_lookAndFeel", "Nimbus"});
      ViewTest.onEdt(() -> {
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        JFrame frame = (JFrame) Arrays.stream(Window.getWindows()).filter(Window::isShowing).findFirst().get();
        assertEquals("Frame", frame.getTitle());
        JPanel bottom = (JPanel) frame.getContentPane().getComponent(0);
        assertTrue(bottom.getUI().getClass().getName().contains("Synth"));
      });
    } finally {
      // The previous look and feel is restored and decorated frames are turned off, so Nimbus does
      // not leak into later tests in the same JVM.
      UIManager.setLookAndFeel(before);
      JFrame.setDefaultLookAndFeelDecorated(false);
      ViewTest.onEdt(() -> {
        for (Window window : Window.getWindows()) window.dispose();
      });
    }
  }
}
