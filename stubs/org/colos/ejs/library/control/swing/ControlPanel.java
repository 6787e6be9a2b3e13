// Stand-in for the EJS runtime's ControlPanel: a panel with a border or horizontal box layout.
package org.colos.ejs.library.control.swing;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  public Object getObject() {
    return panel;
  }

  protected void apply(String property, Object value) {
    if ("layout".equals(property)) setLayout(panel, value);
    else if ("borderType".equals(property) && "LOWERED_ETCHED".equals(value)) panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
  }
}
