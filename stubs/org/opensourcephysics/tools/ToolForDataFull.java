// Stand-in for Open Source Physics' ToolForDataFull: the full data tool; this program opens none.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
