// Stand-in for the EJS runtime's ControlTwoStateButton: a button bound to a boolean variable; while it
// is true the button shows imageOn and runs actionOn, else imageOff and actionOff.
package org.colos.ejs.library.control.swing;

public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;
  private Object imageOn = "on", imageOff = "off", shown;

  protected void pressed() {
    fire(on ? "actionOn" : "actionOff");
  }

  protected void apply(String property, Object value) {
    if ("variable".equals(property)) on = toBoolean(value);
    else if ("imageOn".equals(property)) imageOn = value;
    else if ("imageOff".equals(property)) imageOff = value;
    else super.apply(property, value);
    if (shown != (on ? imageOn : imageOff)) setImage(button, shown = on ? imageOn : imageOff);
  }
}
