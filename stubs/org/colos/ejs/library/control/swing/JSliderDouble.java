// Stand-in for the EJS runtime's JSliderDouble: a slider over a range of doubles.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  double minimum = 0, maximum = 1;

  JSliderDouble() {
    super(0, STEPS, 0);
  }

  double getDoubleValue() {
    return minimum + (maximum - minimum) * getValue() / STEPS;
  }

  void setDoubleValue(double value) {
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
  }
}
