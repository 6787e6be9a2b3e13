// Stand-in for the EJS runtime's LauncherApplet: an applet that shows a model's window inside itself.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The window the applet sits in, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the content of the model's window of that name into the applet; the window stays hidden. */
  public void captureWindow(AbstractModel model, String name) {
    setContentPane(((ControlFrame) model.getView().getElement(name)).capture());
  }
}
