// Stand-in for the EJS runtime's View: what the simulation and the model call on a view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  ControlElement getElement(String name);

  Component getComponent(String name);

  void reset();

  void initialize();

  void update();

  void read();

  void read(String variable);

  void propagateValues();

  void blockVariable(String variable);
}
