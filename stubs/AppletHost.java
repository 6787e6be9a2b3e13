// Stand-in for a browser's applet host: runs the applet named by its argument in a window, with
// init() and start(), and stop() and destroy() when the window closes.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

public class AppletHost {
  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    URL codebase = new File(".").getCanonicalFile().toURI().toURL();
    applet.setStub(new AppletStub() {
      public boolean isActive() {
        return true;
      }

      public URL getDocumentBase() {
        return codebase;
      }

      public URL getCodeBase() {
        return codebase;
      }

      // Every parameter gives null here, as if the page set none. A browser's host returns the
      // page's values.
      public String getParameter(String name) {
        return null;
      }

      public AppletContext getAppletContext() {
        return null;
      }

      public void appletResize(int width, int height) {
      }
    });
    JFrame frame = new JFrame(args[0]);
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    frame.add(applet);
    applet.init();
    frame.setSize(691, 504);
    frame.setVisible(true);
    applet.start();
  }
}
