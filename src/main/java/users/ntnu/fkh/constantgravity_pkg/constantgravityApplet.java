/*
 * Starts the model as an applet. init() registers the resource paths and builds the model, passing
 * a window title and the parent frame only when the parent is a Frame, then calls initEmersion().
 * The remaining methods forward reset, initialize and stop to the model.
 */
package users.ntnu.fkh.constantgravity_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class constantgravityApplet extends LauncherApplet {

	static {
		OSPRuntime.loadExportTool = false;
			}

	public void init() {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase()+constantgravity._getModelDirectory());
		ResourceLoader.addSearchPath(constantgravity._getModelDirectory());
		if ((getParentFrame()==null)||!(getParentFrame() instanceof Frame)) {
			_model = new constantgravity(null,null,getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else {
			_model = new constantgravity("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.initEmersion();
	}

	public void _reset() {
		((constantgravity) _model)._reset();
 	}

	public void _initialize() {
		((constantgravity) _model)._initialize();
 	}

	public void stop() {
		((constantgravity) _model)._onExit();
 	}

}
