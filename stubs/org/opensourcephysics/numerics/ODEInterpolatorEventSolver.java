// Stand-in for Open Source Physics' ODEInterpolatorEventSolver: steps a fixed-step solver by the step
// size in internal steps and reports a failed step. Tolerances and flags are only stored: RK4 has a
// fixed step.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize, internalStepSize, relativeTolerance, absoluteTolerance;
  private int maximumInternalSteps = 10000;
  private boolean bestInterpolation, estimateFirstStep, enableExceptions;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) {
    this.solver = solver;
  }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  public void setInternalStepSize(double stepSize) {
    internalStepSize = stepSize;
  }

  public void setMaximumInternalSteps(int steps) {
    maximumInternalSteps = steps;
  }

  public void setTolerances(double absolute, double relative) {
    absoluteTolerance = absolute;
    relativeTolerance = relative;
  }

  public void setBestInterpolation(boolean best) {
    bestInterpolation = best;
  }

  public void setEstimateFirstStep(boolean estimate) {
    estimateFirstStep = estimate;
  }

  public void setEnableExceptions(boolean enable) {
    enableExceptions = enable;
  }

  /** A fixed-step solver keeps nothing from earlier steps, so there is nothing to recompute. */
  public void reinitialize() {
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  /** Returns the time (the last state component) after the step, or NaN when the step failed. */
  public double step() {
    double[] state = solver.getODE().getState();
    double steps = Math.ceil(Math.abs(stepSize / internalStepSize));
    if (steps > maximumInternalSteps) {
      errorMessage = "Step " + stepSize + " needs more than " + maximumInternalSteps + " internal steps of " + internalStepSize;
      return Double.NaN;
    }
    for (int i = 0; i < steps; i++) {
      solver.step(stepSize / steps);
      state = solver.getODE().getState();
      for (double value : state) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
          errorMessage = "The state of the ODE turned " + value + " at time " + state[state.length - 1];
          return Double.NaN;
        }
      }
    }
    return state[state.length - 1];
  }
}
