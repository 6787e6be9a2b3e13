// Stand-in for the EJS runtime's Simulation: joins model and view and runs the animation.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  private static String pathToLibrary;
  public TranslatorUtilClass translatorUtil;
  public VideoUtilClass videoUtil;
  private boolean underEjs, autoplay;
  private URL codebase;
  private AbstractModel model;
  private View view;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> frame());

  /** The library's folder, where the EJS editor keeps it. Nothing is loaded from there here. */
  public static void setPathToLibrary(String path) {
    pathToLibrary = path;
  }

  public static String getEjsString(String key) {
    if ("ODEError.Continue".equals(key)) return "The ODE solver failed. Ignore further errors (Yes), go on (No), or pause (Cancel)?";
    if ("Error".equals(key)) return "Error";
    return key;
  }

  public void setUnderEjs(boolean under) {
    underEjs = under;
  }

  public void setCodebase(URL url) {
    codebase = url;
  }

  public void setModel(AbstractModel aModel) {
    model = aModel;
  }

  public AbstractModel getModel() {
    return model;
  }

  public void setView(View aView) {
    view = aView;
    setViewLocale();
  }

  public View getView() {
    return view;
  }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  public void setAutoplay(boolean play) {
    autoplay = play;
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public boolean isPaused() {
    return !timer.isRunning();
  }

  public void reset() {
    pause();
    model.reset();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    view.initialize();
    updateAfterModelAction();
  }

  public void updateAfterModelAction() {
    model.update();
    view.update();
  }

  /** The options this program takes are read by its main method: none is left to handle here. */
  public void processArguments(String[] args) {
  }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  /** Sets the view's texts for the current locale. */
  protected void setViewLocale() {
  }

  /** No translations ship: every key gives its default. */
  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }

  /** Lays out the view's window that the applet captured. */
  public void initEmersion() {
    if (model._isApplet()) model._getApplet().validate();
  }

  /**
   * One frame of the animation. The timer coalesces its events, so none starts while another, or its
   * error dialog, still runs.
   */
  private void frame() {
    for (int i = 0; i < stepsPerDisplay; i++) model.step();
    model.update();
    view.update();
  }
}
