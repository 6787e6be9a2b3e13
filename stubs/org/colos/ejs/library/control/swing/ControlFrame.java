// Stand-in for the EJS runtime's ControlFrame: a window of the view. With waitForReset it shows only
// after the view's first reset; closing it runs onExit and, with exit, ends the program.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean visible, waitForReset, exit, captured;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        run("onExit");
        if (exit) System.exit(0);
        frame.setVisible(false);
      }
    });
  }

  public Object getObject() {
    return frame;
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "size": frame.setSize(toPair(value)[0], toPair(value)[1]); break;
      case "location":
        Rectangle screen = screenBounds();
        frame.setLocation(screen.x + toPair(value)[0], screen.y + toPair(value)[1]);
        break;
      case "layout": setLayout(frame.getContentPane(), value); break;
      case "visible": visible = toBoolean(value); show(); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "exit": exit = toBoolean(value); break;
      default: // other properties (background) do not show on this window
    }
  }

  protected void reset() {
    waitForReset = false;
    show();
  }

  private void show() {
    frame.setVisible(visible && !waitForReset && !captured);
  }

  /** Hands the window's content to an applet; the window is never shown again. */
  public Container capture() {
    captured = true;
    show();
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return content;
  }
}
