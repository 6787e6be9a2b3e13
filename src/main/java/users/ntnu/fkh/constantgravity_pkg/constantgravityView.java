/*
 * Builds the window of an EJS simulation and keeps 28 named model variables in step with it. The
 * window shows three filled shapes at (x,y), (x1,y1) and (x2,y2), each with a red arrow and a
 * dotted position trail, beside a plot of each body's vertical velocity against t. The constructor
 * resets the model and builds every element on the Swing event thread through createControl, then
 * registers one listener per variable. Values flow both ways: read copies a view value into the
 * model field of the same name, and propagateValues pushes model fields back to the view unless
 * blockVariable has cleared that name's flag. reset restores the fixed element properties and
 * reopens every flag before deferring to the base class.
 */
package users.ntnu.fkh.constantgravity_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * This class is a view for use with EJS Java simulations.
 */
class constantgravityView extends EjsControl implements View {
   /**
    * Simulation that owns this view; it is registered as the "_simulation" target and is asked for
    * the play and pause state and for translated strings.
    */
   private constantgravitySimulation _simulation = null;
   /**
    * Model whose public fields read and propagateValues copy; it is taken from the simulation and
    * cast, so a model of another type fails with ClassCastException during construction.
    */
   private constantgravity _model = null;

   /**
    * Widget handles filled in by createControl from each element's getObject; they stay null until
    * createControl has run, and reset works through element names rather than these fields.
    */
   public Component drawingFrame;
   public JPanel panel;
   public JPanel buttonsPanel;
   public JButton resetButton;
   public JButton buttoninit;
   public JButton playPauseButton;
   public JSliderDouble slider;
   public JPanel panel2;
   public DrawingPanel2D drawingPanel;
   public ElementShape shape;
   public ElementShape shape2;
   public ElementShape shape3;
   public ElementArrow arrow;
   public ElementArrow arrow2;
   public ElementArrow arrow3;
   public InteractiveTrace trace4;
   public InteractiveTrace trace42;
   public InteractiveTrace trace43;
   public PlottingPanel2D plottingPanel;
   public InteractiveTrace trace;
   public InteractiveTrace trace2;
   public InteractiveTrace trace3;

/**
 * The order of steps matters: targets are registered before any property string names them,
 * elements exist before the second update, and listeners are added only after simulation updating
 * is switched back on.
 */
public constantgravityView(constantgravitySimulation _simulation, String _name, Frame _frame) {
   super(_simulation, _name, _frame);
   this._simulation = _simulation;
   _model = (constantgravity) _simulation.getModel();
   // Registers both objects under the names that the action and method strings in createControl
   // begin with.
   addTarget("_simulation",this._simulation);
   addTarget("_model",this._model);
   _model.reset();
   initialize();
   // Simulation updating stays off while the view is assembled, across the first update and
   // createControl, and is turned back on only after the second update.
   setUpdateSimulation(false);
   try {
      // jnlp.codebase comes from the system properties; when it is absent or not a valid URL, new
      // URL throws, the exception is ignored, and setUserCodebase is never called.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
   } catch (Exception exc) {
   }
   update();
   // Swing components must be built on the event dispatch thread; when the constructor runs on
   // another thread, invokeAndWait blocks until createControl finishes, so the steps below see
   // every element.
   if (SwingUtilities.isEventDispatchThread()) createControl();
   else {
      try {
         SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
               createControl();
            }
         });
      } catch (InvocationTargetException exc) {
         // A failure inside createControl, or an interrupt while waiting, is only printed;
         // construction then goes on with whatever elements were added.
         exc.printStackTrace();
      } catch (InterruptedException exc) {
         exc.printStackTrace();
      }
   }
   addElementsMenuEntries();
   update();
   setUpdateSimulation(true);
   // There is one listener per model variable, each naming apply with the same variable name.
   // These 28 names match the names handled by read, propagateValues and blockVariable. A new
   // variable therefore needs an entry in all four places, plus a flag field.
   addListener("range","apply(\"range\")");
   addListener("xmin","apply(\"xmin\")");
   addListener("xmax","apply(\"xmax\")");
   addListener("ymin","apply(\"ymin\")");
   addListener("ymax","apply(\"ymax\")");
   addListener("t","apply(\"t\")");
   addListener("dt","apply(\"dt\")");
   addListener("size","apply(\"size\")");
   addListener("size2","apply(\"size2\")");
   addListener("stroke","apply(\"stroke\")");
   addListener("pi","apply(\"pi\")");
   addListener("psize","apply(\"psize\")");
   addListener("npt","apply(\"npt\")");
   addListener("ntrace","apply(\"ntrace\")");
   addListener("g","apply(\"g\")");
   addListener("fps","apply(\"fps\")");
   addListener("x","apply(\"x\")");
   addListener("y","apply(\"y\")");
   addListener("vx","apply(\"vx\")");
   addListener("vy","apply(\"vy\")");
   addListener("x1","apply(\"x1\")");
   addListener("y1","apply(\"y1\")");
   addListener("vx1","apply(\"vx1\")");
   addListener("vy1","apply(\"vy1\")");
   addListener("x2","apply(\"x2\")");
   addListener("y2","apply(\"y2\")");
   addListener("vx2","apply(\"vx2\")");
   addListener("vy2","apply(\"vy2\")");
}

/**
 * The no-argument form copies nothing; values reach the model one name at a time through
 * read(String).
 */
public void read() {
}

/**
 * Copies the view value of the given name into the model field of the same name, then sets that
 * name's flag so propagateValues writes it back again. psize, npt, ntrace and fps are read with
 * getInt, the rest with getDouble. An unknown name matches no branch and changes nothing. Example:
 * read("g") sets _model.g to getDouble("g") and __g_canBeChanged__ to true.
 */
public void read(String _vName) {
   if ("range".equals(_vName)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
   }
   if ("xmin".equals(_vName)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
   }
   if ("xmax".equals(_vName)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
   }
   if ("ymin".equals(_vName)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
   }
   if ("ymax".equals(_vName)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
   }
   if ("t".equals(_vName)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
   }
   if ("dt".equals(_vName)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
   }
   if ("size".equals(_vName)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
   }
   if ("size2".equals(_vName)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
   }
   if ("stroke".equals(_vName)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
   }
   if ("pi".equals(_vName)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
   }
   if ("psize".equals(_vName)) {
      _model.psize = getInt("psize");
      __psize_canBeChanged__ = true;
   }
   if ("npt".equals(_vName)) {
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
   }
   if ("ntrace".equals(_vName)) {
      _model.ntrace = getInt("ntrace");
      __ntrace_canBeChanged__ = true;
   }
   if ("g".equals(_vName)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
   }
   if ("fps".equals(_vName)) {
      _model.fps = getInt("fps");
      __fps_canBeChanged__ = true;
   }
   if ("x".equals(_vName)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
   }
   if ("y".equals(_vName)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
   }
   if ("vx".equals(_vName)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
   }
   if ("vy".equals(_vName)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
   }
   if ("x1".equals(_vName)) {
      _model.x1 = getDouble("x1");
      __x1_canBeChanged__ = true;
   }
   if ("y1".equals(_vName)) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__ = true;
   }
   if ("vx1".equals(_vName)) {
      _model.vx1 = getDouble("vx1");
      __vx1_canBeChanged__ = true;
   }
   if ("vy1".equals(_vName)) {
      _model.vy1 = getDouble("vy1");
      __vy1_canBeChanged__ = true;
   }
   if ("x2".equals(_vName)) {
      _model.x2 = getDouble("x2");
      __x2_canBeChanged__ = true;
   }
   if ("y2".equals(_vName)) {
      _model.y2 = getDouble("y2");
      __y2_canBeChanged__ = true;
   }
   if ("vx2".equals(_vName)) {
      _model.vx2 = getDouble("vx2");
      __vx2_canBeChanged__ = true;
   }
   if ("vy2".equals(_vName)) {
      _model.vy2 = getDouble("vy2");
      __vy2_canBeChanged__ = true;
   }
}

/**
 * Pushes the model's state to the view: the play and pause state on every call, then each variable
 * whose flag is still true. A name blocked with blockVariable keeps its view value, even while the
 * model field changes, until read or reset sets its flag again.
 */
public void propagateValues() {
   // _isPaused is the variable that the play/pause button is bound to in createControl.
   setValue("_isPlaying",_simulation.isPlaying());
   setValue("_isPaused",_simulation.isPaused());
   if (__range_canBeChanged__) setValue("range",_model.range);
   if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
   if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
   if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
   if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
   if (__t_canBeChanged__) setValue("t",_model.t);
   if (__dt_canBeChanged__) setValue("dt",_model.dt);
   if (__size_canBeChanged__) setValue("size",_model.size);
   if (__size2_canBeChanged__) setValue("size2",_model.size2);
   if (__stroke_canBeChanged__) setValue("stroke",_model.stroke);
   if (__pi_canBeChanged__) setValue("pi",_model.pi);
   if (__psize_canBeChanged__) setValue("psize",_model.psize);
   if (__npt_canBeChanged__) setValue("npt",_model.npt);
   if (__ntrace_canBeChanged__) setValue("ntrace",_model.ntrace);
   if (__g_canBeChanged__) setValue("g",_model.g);
   if (__fps_canBeChanged__) setValue("fps",_model.fps);
   if (__x_canBeChanged__) setValue("x",_model.x);
   if (__y_canBeChanged__) setValue("y",_model.y);
   if (__vx_canBeChanged__) setValue("vx",_model.vx);
   if (__vy_canBeChanged__) setValue("vy",_model.vy);
   if (__x1_canBeChanged__) setValue("x1",_model.x1);
   if (__y1_canBeChanged__) setValue("y1",_model.y1);
   if (__vx1_canBeChanged__) setValue("vx1",_model.vx1);
   if (__vy1_canBeChanged__) setValue("vy1",_model.vy1);
   if (__x2_canBeChanged__) setValue("x2",_model.x2);
   if (__y2_canBeChanged__) setValue("y2",_model.y2);
   if (__vx2_canBeChanged__) setValue("vx2",_model.vx2);
   if (__vy2_canBeChanged__) setValue("vy2",_model.vy2);
}

/**
 * Clears the flag for one name so propagateValues stops overwriting that view value. Unknown names
 * are ignored, and blocking a name twice has the same effect as blocking it once.
 */
public void blockVariable(String _vName) {
   if ("range".equals(_vName)) __range_canBeChanged__ = false;
   if ("xmin".equals(_vName)) __xmin_canBeChanged__ = false;
   if ("xmax".equals(_vName)) __xmax_canBeChanged__ = false;
   if ("ymin".equals(_vName)) __ymin_canBeChanged__ = false;
   if ("ymax".equals(_vName)) __ymax_canBeChanged__ = false;
   if ("t".equals(_vName)) __t_canBeChanged__ = false;
   if ("dt".equals(_vName)) __dt_canBeChanged__ = false;
   if ("size".equals(_vName)) __size_canBeChanged__ = false;
   if ("size2".equals(_vName)) __size2_canBeChanged__ = false;
   if ("stroke".equals(_vName)) __stroke_canBeChanged__ = false;
   if ("pi".equals(_vName)) __pi_canBeChanged__ = false;
   if ("psize".equals(_vName)) __psize_canBeChanged__ = false;
   if ("npt".equals(_vName)) __npt_canBeChanged__ = false;
   if ("ntrace".equals(_vName)) __ntrace_canBeChanged__ = false;
   if ("g".equals(_vName)) __g_canBeChanged__ = false;
   if ("fps".equals(_vName)) __fps_canBeChanged__ = false;
   if ("x".equals(_vName)) __x_canBeChanged__ = false;
   if ("y".equals(_vName)) __y_canBeChanged__ = false;
   if ("vx".equals(_vName)) __vx_canBeChanged__ = false;
   if ("vy".equals(_vName)) __vy_canBeChanged__ = false;
   if ("x1".equals(_vName)) __x1_canBeChanged__ = false;
   if ("y1".equals(_vName)) __y1_canBeChanged__ = false;
   if ("vx1".equals(_vName)) __vx1_canBeChanged__ = false;
   if ("vy1".equals(_vName)) __vy1_canBeChanged__ = false;
   if ("x2".equals(_vName)) __x2_canBeChanged__ = false;
   if ("y2".equals(_vName)) __y2_canBeChanged__ = false;
   if ("vx2".equals(_vName)) __vx2_canBeChanged__ = false;
   if ("vy2".equals(_vName)) __vy2_canBeChanged__ = false;
}

/**
 * Builds every element: addElement registers a control under a name, and each setProperty gives
 * either a constant or the name of a model variable. getObject then returns the underlying widget,
 * which is stored in the public field. Each parent is created before the children that name it.
 */
private void createControl() {
   // A frame kept invisible, 100 by 100 with a green background; no later element names it as a
   // parent.
   addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
   // Main window; closing it calls _model._onExit(). Its title and its 691 by 504 size come from
   // translateString, with the quoted second argument as the default text.
   drawingFrame = (Component) addElement(new ControlFrame(),"drawingFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.drawingFrame.title",
         "\"Frame\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","34,20")
      .setProperty("size",_simulation.translateString("View.drawingFrame.size",
         "\"691,504\""))
      .getObject();
   // Bottom strip of the window, holding the button row on its west side and the fps slider in its
   // centre.
   panel = (JPanel) addElement(new ControlPanel(),"panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","border")
      .getObject();
   buttonsPanel = (JPanel) addElement(new ControlPanel(),"buttonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","panel")
      .setProperty("layout","HBOX")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
   // Each button's action is a call on a model method named after the button. Every element also
   // names updateAfterModelAction() as _ejs_SecondAction_.
   resetButton = (JButton) addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image",_simulation.translateString("View.resetButton.image",
         "/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .getObject();
   // Its enabled property is a model method call wrapped in percent signs, unlike the plain
   // variable names that other properties give.
   buttoninit = (JButton) addElement(new ControlButton(),"buttoninit")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("text",_simulation.translateString("View.buttoninit.text",
         "\"init\""))
      .setProperty("enabled","%_model._method_for_buttoninit_enabled()%")
      .setProperty("action","_model._method_for_buttoninit_action()")
      .getObject();
   // Two-state button bound to _isPaused, which propagateValues sets from the simulation on each
   // pass. One state shows play.gif and runs actionOn; the other shows pause.gif and runs
   // actionOff.
   playPauseButton = (JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","_isPaused")
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn",
         "/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff",
         "/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
      .getObject();
   // Slider bound to the model's fps over the range 1 to 20; dragging it calls the model's slider
   // method.
   slider = (JSliderDouble) addElement(new ControlSlider(),"slider")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel")
      .setProperty("variable","fps")
      .setProperty("minimum","1")
      .setProperty("maximum","20")
      .setProperty("format",_simulation.translateString("View.slider.format",
         "\"fps=0\""))
      .setProperty("dragaction","_model._method_for_slider_dragaction()")
      .getObject();
   // Centre of the window, laying out the drawing panel and the plot side by side in a horizontal
   // box.
   panel2 = (JPanel) addElement(new ControlPanel(),"panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","HBOX")
      .getObject();
   // World window taken from xmin, xmax, ymin and ymax, with autoscale off on both axes, so the
   // visible area follows those variables rather than the drawn content.
   drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel2")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .getObject();
   // Body drawn in black at (x, y). shape2 and shape3 repeat it in blue at (x1, y1) and in green
   // at (x2, y2), and the trails and plot curves use the same colour for each body. All three use
   // size for both sides.
   shape = (ElementShape) addElement(new ControlShape2D(),"shape")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","size")
      .setProperty("sizeY","size")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","BLACK")
      .getObject();
   shape2 = (ElementShape) addElement(new ControlShape2D(),"shape2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("sizeX","size")
      .setProperty("sizeY","size")
      .setProperty("lineColor","BLUE")
      .setProperty("fillColor","BLUE")
      .getObject();
   shape3 = (ElementShape) addElement(new ControlShape2D(),"shape3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("sizeX","size")
      .setProperty("sizeY","size")
      .setProperty("lineColor","GREEN")
      .setProperty("fillColor","GREEN")
      .getObject();
   // Red arrow starting at height y with vertical extent vy. Its x position and horizontal extent
   // come from model methods rather than from variables; arrow2 and arrow3 follow the same pattern
   // for the blue and green bodies.
   arrow = (ElementArrow) addElement(new ControlArrow2D(),"arrow")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","%_model._method_for_arrow_x()%")
      .setProperty("y","y")
      .setProperty("sizeX","%_model._method_for_arrow_sizeX()%")
      .setProperty("sizeY","vy")
      .setProperty("enabledPosition","true")
      .setProperty("enabledSize","true")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .getObject();
   arrow2 = (ElementArrow) addElement(new ControlArrow2D(),"arrow2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","%_model._method_for_arrow2_x()%")
      .setProperty("y","y1")
      .setProperty("sizeX","%_model._method_for_arrow2_sizeX()%")
      .setProperty("sizeY","vy1")
      .setProperty("enabledPosition","true")
      .setProperty("enabledSize","true")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .getObject();
   arrow3 = (ElementArrow) addElement(new ControlArrow2D(),"arrow3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","%_model._method_for_arrow3_x()%")
      .setProperty("y","y2")
      .setProperty("sizeX","%_model._method_for_arrow3_sizeX()%")
      .setProperty("sizeY","vy2")
      .setProperty("enabledPosition","true")
      .setProperty("enabledSize","true")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .getObject();
   // Trail of the black body made of unconnected ELLIPSE markers of size 5, with maxpoints bound
   // to npt. trace42 and trace43 do the same for (x1, y1) and (x2, y2).
   trace4 = (InteractiveTrace) addElement(new ControlTrace(),"trace4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("maxpoints","npt")
      .setProperty("skippoints","5")
      .setProperty("norepeat","true")
      .setProperty("connected","false")
      .setProperty("style","ELLIPSE")
      .setProperty("markersize","5")
      .setProperty("secondaryColor","GRAY")
      .getObject();
   trace42 = (InteractiveTrace) addElement(new ControlTrace(),"trace42")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x1")
      .setProperty("y","y1")
      .setProperty("maxpoints","npt")
      .setProperty("skippoints","5")
      .setProperty("norepeat","true")
      .setProperty("connected","false")
      .setProperty("style","ELLIPSE")
      .setProperty("markersize","5")
      .setProperty("secondaryColor","GRAY")
      .getObject();
   trace43 = (InteractiveTrace) addElement(new ControlTrace(),"trace43")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("maxpoints","npt")
      .setProperty("skippoints","5")
      .setProperty("norepeat","true")
      .setProperty("connected","false")
      .setProperty("style","ELLIPSE")
      .setProperty("markersize","5")
      .setProperty("secondaryColor","GRAY")
      .getObject();
   // Plot with both axes autoscaled; its title and axis labels go through translateString like the
   // frame title.
   plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.plottingPanel.title",
         "\"V_{y}(t)\""))
      .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX",
         "\"t(s)\""))
      .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY",
         "\"Vy(m/s)\""))
      .getObject();
   // Curve of vy against t in black; trace2 and trace3 plot vy1 and vy2 against the same t in blue
   // and green. memory is bound to ntrace, and maxpoints to npt, the same npt that limits the
   // position trails.
   trace = (InteractiveTrace) addElement(new ControlTrace(),"trace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","t")
      .setProperty("y","vy")
      .setProperty("memory","ntrace")
      .setProperty("maxpoints","npt")
      .setProperty("norepeat","true")
      .setProperty("color","BLACK")
      .setProperty("stroke","stroke")
      .getObject();
   trace2 = (InteractiveTrace) addElement(new ControlTrace(),"trace2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","t")
      .setProperty("y","vy1")
      .setProperty("memory","ntrace")
      .setProperty("maxpoints","npt")
      .setProperty("norepeat","true")
      .setProperty("color","BLUE")
      .setProperty("stroke","stroke")
      .getObject();
   trace3 = (InteractiveTrace) addElement(new ControlTrace(),"trace3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","t")
      .setProperty("y","vy2")
      .setProperty("memory","ntrace")
      .setProperty("maxpoints","npt")
      .setProperty("norepeat","true")
      .setProperty("color","GREEN")
      .setProperty("stroke","stroke")
      .getObject();
}

/**
 * Reapplies only the constant properties that createControl set; properties bound to model
 * variables are left for propagateValues to refresh. Every flag is then set to true so no name
 * stays blocked, and the base reset runs last.
 */
public void reset() {
   // Title and visibility are restored here; the location, size and exit handling set in
   // createControl are not touched.
   getElement("drawingFrame")
      .setProperty("title",_simulation.translateString("View.drawingFrame.title",
         "\"Frame\""))
      .setProperty("visible","true");
   getElement("panel")
      ;
   getElement("buttonsPanel")
      .setProperty("borderType","LOWERED_ETCHED");
   getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image",
         "/org/opensourcephysics/resources/controls/images/reset.gif"));
   getElement("buttoninit")
      .setProperty("text",_simulation.translateString("View.buttoninit.text",
         "\"init\""));
   getElement("playPauseButton")
      .setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn",
         "/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff",
         "/org/opensourcephysics/resources/controls/images/pause.gif"));
   // The slider's limits 1 and 20 and its format are restored, while its binding to fps is left as
   // it is.
   getElement("slider")
      .setProperty("minimum","1")
      .setProperty("maximum","20")
      .setProperty("format",_simulation.translateString("View.slider.format",
         "\"fps=0\""));
   getElement("panel2")
      ;
   // Only the autoscale and square settings are restored; the bounds stay bound to xmin, xmax,
   // ymin and ymax.
   getElement("drawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true");
   getElement("shape")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","BLACK");
   getElement("shape2")
      .setProperty("lineColor","BLUE")
      .setProperty("fillColor","BLUE");
   getElement("shape3")
      .setProperty("lineColor","GREEN")
      .setProperty("fillColor","GREEN");
   getElement("arrow")
      .setProperty("enabledPosition","true")
      .setProperty("enabledSize","true")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED");
   getElement("arrow2")
      .setProperty("enabledPosition","true")
      .setProperty("enabledSize","true")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED");
   getElement("arrow3")
      .setProperty("enabledPosition","true")
      .setProperty("enabledSize","true")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED");
   getElement("trace4")
      .setProperty("skippoints","5")
      .setProperty("norepeat","true")
      .setProperty("connected","false")
      .setProperty("style","ELLIPSE")
      .setProperty("markersize","5")
      .setProperty("secondaryColor","GRAY");
   getElement("trace42")
      .setProperty("skippoints","5")
      .setProperty("norepeat","true")
      .setProperty("connected","false")
      .setProperty("style","ELLIPSE")
      .setProperty("markersize","5")
      .setProperty("secondaryColor","GRAY");
   getElement("trace43")
      .setProperty("skippoints","5")
      .setProperty("norepeat","true")
      .setProperty("connected","false")
      .setProperty("style","ELLIPSE")
      .setProperty("markersize","5")
      .setProperty("secondaryColor","GRAY");
   getElement("plottingPanel")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title",_simulation.translateString("View.plottingPanel.title",
         "\"V_{y}(t)\""))
      .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX",
         "\"t(s)\""))
      .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY",
         "\"Vy(m/s)\""));
   // For the plot curves only norepeat and colour are constants; t, vy, ntrace, npt and stroke
   // stay bound to the model.
   getElement("trace")
      .setProperty("norepeat","true")
      .setProperty("color","BLACK");
   getElement("trace2")
      .setProperty("norepeat","true")
      .setProperty("color","BLUE");
   getElement("trace3")
      .setProperty("norepeat","true")
      .setProperty("color","GREEN");
   // Reopening all 28 flags means the next propagateValues writes every model value to the view,
   // including any that were blocked.
   __range_canBeChanged__ = true;
   __xmin_canBeChanged__ = true;
   __xmax_canBeChanged__ = true;
   __ymin_canBeChanged__ = true;
   __ymax_canBeChanged__ = true;
   __t_canBeChanged__ = true;
   __dt_canBeChanged__ = true;
   __size_canBeChanged__ = true;
   __size2_canBeChanged__ = true;
   __stroke_canBeChanged__ = true;
   __pi_canBeChanged__ = true;
   __psize_canBeChanged__ = true;
   __npt_canBeChanged__ = true;
   __ntrace_canBeChanged__ = true;
   __g_canBeChanged__ = true;
   __fps_canBeChanged__ = true;
   __x_canBeChanged__ = true;
   __y_canBeChanged__ = true;
   __vx_canBeChanged__ = true;
   __vy_canBeChanged__ = true;
   __x1_canBeChanged__ = true;
   __y1_canBeChanged__ = true;
   __vx1_canBeChanged__ = true;
   __vy1_canBeChanged__ = true;
   __x2_canBeChanged__ = true;
   __y2_canBeChanged__ = true;
   __vx2_canBeChanged__ = true;
   __vy2_canBeChanged__ = true;
   super.reset();
}

/**
 * One flag per variable name that read handles. True lets propagateValues write the model value to
 * the view; false leaves the view value alone. Each flag starts true, blockVariable clears it, and
 * read of that name or reset sets it back.
 */
private boolean __range_canBeChanged__ = true;
private boolean __xmin_canBeChanged__ = true;
private boolean __xmax_canBeChanged__ = true;
private boolean __ymin_canBeChanged__ = true;
private boolean __ymax_canBeChanged__ = true;
private boolean __t_canBeChanged__ = true;
private boolean __dt_canBeChanged__ = true;
private boolean __size_canBeChanged__ = true;
private boolean __size2_canBeChanged__ = true;
private boolean __stroke_canBeChanged__ = true;
private boolean __pi_canBeChanged__ = true;
private boolean __psize_canBeChanged__ = true;
private boolean __npt_canBeChanged__ = true;
private boolean __ntrace_canBeChanged__ = true;
private boolean __g_canBeChanged__ = true;
private boolean __fps_canBeChanged__ = true;
private boolean __x_canBeChanged__ = true;
private boolean __y_canBeChanged__ = true;
private boolean __vx_canBeChanged__ = true;
private boolean __vy_canBeChanged__ = true;
private boolean __x1_canBeChanged__ = true;
private boolean __y1_canBeChanged__ = true;
private boolean __vx1_canBeChanged__ = true;
private boolean __vy1_canBeChanged__ = true;
private boolean __x2_canBeChanged__ = true;
private boolean __y2_canBeChanged__ = true;
private boolean __vx2_canBeChanged__ = true;
private boolean __vy2_canBeChanged__ = true;

}
