// Stand-in for the EJS runtime's ControlButton: a push button that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> pressed());
  }

  public Object getObject() {
    return button;
  }

  protected void pressed() {
    fire("action");
  }

  protected void apply(String property, Object value) {
    if ("image".equals(property)) setImage(button, value);
    else if ("text".equals(property)) button.setText(value.toString());
    else if ("enabled".equals(property)) button.setEnabled(toBoolean(value));
  }
}
