// Stand-in for Open Source Physics' RK4: the classical fourth-order Runge-Kutta solver.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class RK4 implements ODESolverInterpolator {
  private final ODE ode;

  public RK4(ODE ode) {
    this.ode = ode;
  }

  public ODE getODE() {
    return ode;
  }

  public void step(double h) {
    double[] state = ode.getState(); // asked for at each step: the model may replace the array
    int n = state.length;
    double[] k1 = new double[n], k2 = new double[n], k3 = new double[n], k4 = new double[n], tmp = new double[n];
    ode.getRate(state, k1);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h * k1[i] / 2;
    ode.getRate(tmp, k2);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h * k2[i] / 2;
    ode.getRate(tmp, k3);
    for (int i = 0; i < n; i++) tmp[i] = state[i] + h * k3[i];
    ode.getRate(tmp, k4);
    for (int i = 0; i < n; i++) state[i] += h * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]) / 6;
  }
}
