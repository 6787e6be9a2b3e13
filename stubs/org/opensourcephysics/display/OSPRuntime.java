// Stand-in for Open Source Physics' OSPRuntime: the export-tool switch and the Swing look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadExportTool = true;

  /** Sets the look and feel named by an installed look and feel's name or by a class name. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name);
      return;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
