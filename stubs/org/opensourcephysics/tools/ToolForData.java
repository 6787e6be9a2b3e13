// Stand-in for Open Source Physics' ToolForData: holds the data tool; this program opens none.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData dataTool) {
    tool = dataTool;
  }
}
