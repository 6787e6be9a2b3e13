// Stand-in for the EJS runtime's AbstractModel: the model's calls on its simulation.
package org.colos.ejs.library;

public abstract class AbstractModel {
  public String[] __theArguments;
  public LauncherApplet __theApplet;

  public abstract View getView();

  public abstract Simulation getSimulation();

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public abstract void _freeMemory();

  public void _reset() {
    getSimulation().reset();
  }

  public void _initialize() {
    getSimulation().initialize();
  }

  public void _play() {
    getSimulation().play();
  }

  public void _pause() {
    getSimulation().pause();
  }

  public boolean _isPaused() {
    return getSimulation().isPaused();
  }

  public void _setFPS(int fps) {
    getSimulation().setFPS(fps);
  }

  /** Stops the animation, then frees the model's memory. */
  public void _onExit() {
    getSimulation().pause();
    _freeMemory();
  }

  public boolean _isApplet() {
    return __theApplet != null;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }
}
