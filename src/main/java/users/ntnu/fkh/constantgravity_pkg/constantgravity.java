/*
 * Models three bodies that move only vertically under a constant downward acceleration g. Their
 * heights, vertical velocities and the time are integrated together as one seven-element ODE, with
 * RK4 as the default solver. reset() restores every variable to its starting value and builds the
 * ODE object, and initialize() puts the bodies back at height zero with opposite launch speeds.
 * step() advances the ODE by dt, and update() pauses the run once all three bodies have fallen
 * below ymin. The public fields are shared by the solver, which copies them into its state before
 * each step and back afterwards, and by the view callbacks; reset() must run before step(),
 * because only reset() creates the ODE object.
 */
package users.ntnu.fkh.constantgravity_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JOptionPane;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class constantgravity extends AbstractModel {

	/** Attributes */
	// Interface objects
	public constantgravitySimulation _simulation = null;
	public constantgravityView _view = null;
 	// The model itself
	public constantgravity _model = this;
	// Used internally for solvers
	protected Hashtable<String,__PrivateODE> _privateOdesList = new Hashtable<String,__PrivateODE>();

	/**
	 * Returns the event solver of the ODE in a given page
	 * For internal use only!
	 * If no ODE is found under the given arguments, it returns null
	 * @param page String
	 * @return ODEInterpolatorEventSolver
	 */
	public ODEInterpolatorEventSolver _getEventSolver(String page) {
		try {
			// For an unknown page get() returns null, and the NullPointerException from
			// dereferencing it is swallowed, so the method falls through to return null.
			return _privateOdesList.get(page).__getEventSolver();
		} catch (Exception exc) {
   }
   return null;
 }

	/**
	 * Sets the solver class for a given ODE
	 * For internal use only! To be used in _initialization() as
	 *  _setSolverClass("evol page", rk45class)
	 * @param cls Class
	 */
	public void _setSolverClass(String page, Class<?> cls) {
		try {
			// Swapping the class rebuilds the solver from the current field values; an unknown
			// page lands in the catch and only prints a message.
			_privateOdesList.get(page).__setSolverClass(cls);
   } catch (Exception exc) {
     System.err.println("There is no ODE with this name "+page);
   }
 }
  /**
   * One model step per display refresh; the simulation's constructor reads this value.
   */
  public int _getStepsPerDisplay() {return 1;}
  public static String _getEjsModel() { return "users/ntnu/fkh/constantgravity.xml"; }
  public static String _getModelDirectory() { return "users/ntnu/fkh/"; }
	public static Set<String> _getEjsResources () { return new HashSet<String> (); }
	public static void main(String[] args) {
		String _theLookAndFeel = null;
		boolean _decorateWindows = true;
		if(args!=null) for(int i=0;i<args.length;i++) {
			// The look-and-feel flag consumes the following argument as its value.
			if(args[i].equals("-_lookAndFeel")) _theLookAndFeel = args[++i];
			else if(args[i].equals("-_decorateWindows")) _decorateWindows = true;
			else if(args[i].equals("-_doNotDecorateWindows")) _decorateWindows = false;
		}
		if(_theLookAndFeel!=null) OSPRuntime.setLookAndFeel(_decorateWindows,_theLookAndFeel);
		ResourceLoader.addSearchPath( _getModelDirectory() );
		int optionsInClassPath = 0;
		try {
			if(System.getProperty("osp_ejs")!=null) {
      	Simulation.setPathToLibrary("D:/EJS_4.2/bin/config/");
      	optionsInClassPath = 1;
     		}
		}
		catch (Exception exc) { optionsInClassPath = 0; }
		// A missing or non-numeric screen property makes parseInt throw, and the default screen is
		// left unchanged.
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
			catch (Exception exc) {}
		if(optionsInClassPath==0) Simulation.setPathToLibrary("D:/EJS_4.2/bin/config/");
		new constantgravity(args);
	}
 	// Constructors
  public constantgravity() {this(null,null,null,null,null,false);}
  public constantgravity(String[] _args) {this(null,null,null,null,_args,true);}
  public constantgravity(String _title, Frame _driver, URL _codebase, LauncherApplet _applet, String[] _args, boolean _children) {
  	__theArguments = _args;
  	__theApplet = _applet;
  	NumberFormat _nf = NumberFormat.getInstance();
  	if (_nf instanceof DecimalFormat) { DecimalFormatSymbols _symbols = ((DecimalFormat)_nf).getDecimalFormatSymbols(); _symbols.setDecimalSeparator('.'); ((DecimalFormat)_nf).setDecimalFormatSymbols(_symbols); }
  	// The simulation's constructor creates the view, stores it in _view and resets the model, so
  	// the view and the variables are ready before the next line reads the view back.
  	_simulation = new constantgravitySimulation(this, _title, _driver, _codebase, _children );
  	_view = (constantgravityView) _simulation.getView();
  	_simulation.processArguments(_args);
 	}
	public View getView() {return _view;}
	public Simulation getSimulation() {return _simulation;}

	/**
	 * Marks the ODE for reinitialization on its next step and resets the initial conditions held
	 * by the external apps handler.
	 */
	public void _resetSolvers() {
		_ODEi_evolution1.__resetSolver();
		this._external.resetIC();
	}

	public String _externalInitCommand(String _externalNumber) { return null; }
	public void _externalSetValues(boolean _apply, ExternalApp _externalApp) {
	}

	public void _externalGetValues(boolean _apply, ExternalApp _externalApp) {
	}

	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	/** Variables */
	// Public (for EJS)
 	public double range=20.0;
 	/**
 	 * Field initializers run in textual order, so these limits see range=20 and come out as -10
 	 * and 10; placed above range they would all be zero.
 	 */
 	public double xmin=-range/2.0;
 	public double xmax=range/2.0;
 	public double ymin=-range/2.0;
 	public double ymax=range/2.0;
 	public double t=0.0;
 	public double dt=0.05;
 	/**
 	 * With range 20 this gives size 0.4 and size2 0.2.
 	 */
 	public double size=range/50.0;
 	public double size2=size/2.0;
 	public double stroke=2.0;
 	public double pi=Math.PI;
 	public int psize=5;
 	public int npt=300;
 	public int ntrace=3;
 	public double g=10.0;
 	public int fps=5;
 	public double x=0.0;
 	public double y=0.0;
 	public double vx=0.0;
 	public double vy=0.0;
 	/**
 	 * With the default range the outer bodies start at x=-5 and x=5, the first launched up at 5
 	 * and the second down at -5.
 	 */
 	public double x1=xmin/2.0;
 	public double y1=0.0;
 	public double vx1=0.0;
 	public double vy1=ymax/2.0;
 	public double x2=xmax/2;
 	public double y2=0.0;
 	public double vx2=0.0;
 	public double vy2=ymin/2.0;
 	// EJS Initialization routines
 	private boolean _isEnabled_initialization1 = true;
 	private boolean _isEnabled_evolution1 = true;
 	private boolean _isEnabled_constraints1 = true;
 	/**
 	 * Null until reset() creates it, and set back to null by _freeMemory().
 	 */
 	private _ODE_evolution1 _ODEi_evolution1;
 	/**
 	 * Scratch value shared by every dvalue() call.
 	 */
 	double dv;

 	static {
 		ToolForData.setTool(new ToolForDataFull());
 	}

 	public void _setPageEnabled(String _page, boolean _enabled) {
		boolean _pageFound = false;
 		// Page names must match exactly; a name matched by no branch only prints a warning.
 		if("Init Page".equals(_page)) {
 			_pageFound = true;
			_isEnabled_initialization1 = _enabled;
 		}
 		if("Evol Page".equals(_page)) {
 			_pageFound = true;
			_isEnabled_evolution1 = _enabled;
			// Turning the evolution page on or off forces the solver to restart from the current
			// fields.
			_resetSolvers();
 		}
 		if("FixRel Page".equals(_page)) {
 			_pageFound = true;
			_isEnabled_constraints1 = _enabled;
 		}
		if(!_pageFound) System.out.println("_setPageEnabled() warning. Page not found: "+_page);
 	}
 	/**
 	 * Resets only time and the vertical state, so the horizontal positions keep their values; the
 	 * frame rate is reapplied from fps.
 	 */
 	public void _initialization1 () {
 		t=0.0;
 		y2=0.0;
 		y1=0.0;
 		y=0.0;
 		vy1=(ymax)/2.0;
 		vy2=(ymin)/2.0;
 		vy=0.0;
 		_setFPS(fps);
 	}
 	// ODE declarations
	private class _ODE_evolution1 implements __PrivateODE {
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustReinitialize = true;

		_ODE_evolution1 () { 
			__solverClass = RK4.class;
			__initializeSolver();
			_privateOdesList.put("Evol Page",this);
		}
		public ODEInterpolatorEventSolver __getEventSolver() { return __eventSolver; }
		public void __setSolverClass(Class<?> cls) {
			__solverClass = cls;
			__initializeSolver();
		}

		private void __initializeSolver() {
      /** Set up the initial state vector */
			__state = new double[7];
			__pushState();
      /** Set up the solver */
		  try {
		    // The solver class needs a constructor taking a single ODE argument, and this object
		    // is passed as the system to integrate.
		    __solver = (ODESolverInterpolator)__solverClass.getDeclaredConstructor(ODE.class).newInstance(this);
		  } catch (Exception exc) {
		    exc.printStackTrace();
		  }
		  /** Set up the event-solver */
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			// The step size and tolerances set here are applied again on every step, so later
			// changes to dt take effect.
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__mustReinitialize = true;
			__eventSolver.setTolerances(1E-3,1E-3);
		}

		/**
		 * Copies the fields into __state in the same fixed order that getRate() and __stepODE()
		 * read them back; any value edited since the last step flags the solver to reinitialize
		 * from the edited values.
		 */
		private void __pushState() {
			int i = 0;
			if (__state[i]!=y) __mustReinitialize = true;
     __state[i++] = y;
			if (__state[i]!=vy) __mustReinitialize = true;
     __state[i++] = vy;
			if (__state[i]!=y1) __mustReinitialize = true;
     __state[i++] = y1;
			if (__state[i]!=vy1) __mustReinitialize = true;
     __state[i++] = vy1;
			if (__state[i]!=y2) __mustReinitialize = true;
     __state[i++] = y2;
			if (__state[i]!=vy2) __mustReinitialize = true;
     __state[i++] = vy2;
			if (__state[i]!=t) __mustReinitialize = true;
     __state[i++] = t;
		}
		public void __resetSolver() { __mustReinitialize = true; }
		/**
		 * Shows a Yes/No/Cancel dialog: Yes suppresses every later error report, Cancel pauses the
		 * model, and No continues but asks again on the next failure.
		 */
		private void __errorAction() {
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			Component _component = _view.getComponent(_simulation.getMainWindow());
    	int option = JOptionPane.showConfirmDialog(_component,constantgravitySimulation.getEjsString("ODEError.Continue"),constantgravitySimulation.getEjsString("Error"),JOptionPane.YES_NO_CANCEL_OPTION);
    	if (option==JOptionPane.YES_OPTION) __ignoreErrors = true;
    	else if (option==JOptionPane.CANCEL_OPTION) _model._pause();
		}

		/**
		 * The order is fixed: apply the settings, push the fields, reinitialize if flagged, step,
		 * then copy the integrated state back into the fields.
		 */
		void __stepODE() {
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(1E-3,1E-3);
			__pushState();
			if (__mustReinitialize) {
	 			__eventSolver.reinitialize();
			  __mustReinitialize = false;
			}
			double timenew = __eventSolver.step();
			int i=0;
    	y = __state[i++];
    	vy = __state[i++];
    	y1 = __state[i++];
    	vy1 = __state[i++];
    	y2 = __state[i++];
    	vy2 = __state[i++];
    	t = __state[i++];
      // A NaN time returned by step() is how a failed step is detected here.
      if (Double.isNaN(timenew)) __errorAction();
		}

		public double[] getState() { return __state; }
		/**
		 * Each height changes at its velocity and each velocity at -g, and the time slot has rate
		 * 1 so t advances with the state; with g=10, vy1=5 and dt=0.05, one RK4 step gives vy1=4.5
		 * and y1=0.2375.
		 */
		public void getRate(double[] _state_, double[] _rate_) {
			// The last slot is zeroed first; for the seven-element state it is then overwritten
			// with 1.0 below.
			_rate_[_rate_.length-1] = 0.0;
			int i = -1;
     double y = _state_[++i];
     double vy = _state_[++i];
     double y1 = _state_[++i];
     double vy1 = _state_[++i];
     double y2 = _state_[++i];
     double vy2 = _state_[++i];
     double t = _state_[++i];
     i = 0;
			_rate_[i++] = vy;
			_rate_[i++] = -g;
			_rate_[i++] = vy1;
			_rate_[i++] = -g;
			_rate_[i++] = vy2;
			_rate_[i++] = -g;
     	_rate_[i++] = 1.0;
		}
	}
 	// Private interface for ODEs
	private interface __PrivateODE extends ODE {
		public ODEInterpolatorEventSolver __getEventSolver();
		public void __setSolverClass(Class<?> cls);
	}
 	public void _constraints1() {
 		// Pauses only once all three bodies are below ymin (-10 by default); while any one of them
 		// stays above, the run continues.
 		if (y < ymin && y1 < ymin && y2 < ymin) {_model._pause();}
 	}
 	// Rounds to two decimals
	public double dvalue(double x) {
		 // Scaling by 100 and adding 0.5, -0.5 or 0 makes the int cast, which truncates toward
		 // zero, round half away from zero: 1.236 becomes 124.1, then 124, returned as 1.24;
		 // -1.236 becomes -124.1, then -124, then -1.24.
		 if(x > 0) dv = 0.5;
	else if(x < 0) dv = -0.5;
	  else dv = 0;
		 return ((int)((x*100+dv)))/100.0;
	}
 	public void _method_for_resetButton_action() {
 		_reset();

 	}
 	public boolean _method_for_buttoninit_enabled() {
 		// The init button is usable only while the model is paused.
 		return _isPaused();
 	}
 	public void _method_for_buttoninit_action() {
 		_initialize();

 	}
 	public void _method_for_playPauseButton_actionOn() {
 		_play();

 	}
 	public void _method_for_playPauseButton_actionOff() {
 		_pause();

 	}
 	public void _method_for_slider_dragaction() {
 		_setFPS(fps);
 	}
 	public double _method_for_arrow_x() {
 		// Each arrow is placed at its own body's x and has zero horizontal size.
 		return x+0.0;
 	}
 	public double _method_for_arrow_sizeX() {
 		return 0.0;
 	}
 	public double _method_for_arrow2_x() {
 		return x1+0.0;
 	}
 	public double _method_for_arrow2_sizeX() {
 		return 0.0;
 	}
 	public double _method_for_arrow3_x() {
 		return x2+0.0;
 	}
 	public double _method_for_arrow3_sizeX() {
 		return 0.0;
 	}
	/**
	 * Restores every variable in declaration order, so the limits are recomputed from the restored
	 * range, and replaces the ODE object, which re-registers itself under "Evol Page".
	 */
	public void reset() {
 		_isEnabled_initialization1 = true;
 		_isEnabled_evolution1 = true;
 		_isEnabled_constraints1 = true;
		range=20.0;
 	 	xmin=-range/2.0;
 	 	xmax=range/2.0;
 	 	ymin=-range/2.0;
 	 	ymax=range/2.0;
 	 	t=0.0;
 	 	dt=0.05;
 	 	size=range/50.0;
 	 	size2=size/2.0;
 	 	stroke=2.0;
 	 	pi=Math.PI;
 	 	psize=5;
 	 	npt=300;
 	 	ntrace=3;
 	 	g=10.0;
 	 	fps=5;
 	 	x=0.0;
 	 	y=0.0;
 	 	vx=0.0;
 	 	vy=0.0;
 	 	x1=xmin/2.0;
 	 	y1=0.0;
 	 	vx1=0.0;
 	 	vy1=ymax/2.0;
 	 	x2=xmax/2;
 	 	y2=0.0;
 	 	vx2=0.0;
 	 	vy2=ymin/2.0;
		_ODEi_evolution1 = new _ODE_evolution1();
	}
	/**
	 * The solvers are flagged for reinitialization even when the initialization page is disabled.
	 */
	public void initialize() {
		if (_isEnabled_initialization1) {
			_initialization1();
		}
		_resetSolvers();
	}
	/**
	 * Requires the ODE object built by reset(); it is null before the first reset() and after
	 * _freeMemory().
	 */
	public void step() {
		if (_isEnabled_evolution1) {
			_ODEi_evolution1.__stepODE();
		}
	}
	public void update() {
		if (_isEnabled_constraints1) {
			_constraints1();
		}
	}
	/**
	 * Drops the ODE object, so step() needs a later reset() to recreate it.
	 */
	public void _freeMemory() {
		_ODEi_evolution1 = null;
		System.gc();
	}
}
