// Stand-in for Open Source Physics' ODESolverInterpolator: what the event solver needs of a solver.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();

  /** Advances the ODE's state by one step of the given size. */
  void step(double stepSize);
}
