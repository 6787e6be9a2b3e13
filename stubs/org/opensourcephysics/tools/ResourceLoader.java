// Stand-in for Open Source Physics' ResourceLoader: finds images on the class path and the search paths.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  /** A folder, or a file URL of one, also searched when an image is loaded. */
  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The image of that name, or null when it cannot be found. */
  public static ImageIcon getIcon(String name) {
    URL url = ResourceLoader.class.getResource(name);
    if (url != null) return new ImageIcon(url);
    for (String path : searchPaths) {
      File file = new File(folder(path), name);
      if (file.isFile()) return new ImageIcon(file.getPath());
    }
    return null;
  }

  private static File folder(String path) {
    try {
      return new File(new URL(path).toURI());
    } catch (Exception notAFileUrl) {
      return new File(path);
    }
  }
}
