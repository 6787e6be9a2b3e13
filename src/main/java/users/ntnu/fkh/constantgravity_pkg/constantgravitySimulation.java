/*
 * Connects the model to its view and sets the run options, then supplies the single window name
 * and the translated labels shown in that window. The constructor must set the model's _simulation
 * and _view before the model's constructor reads the view back. It leaves autoplay off.
 */
package users.ntnu.fkh.constantgravity_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class constantgravitySimulation extends Simulation {
	public constantgravitySimulation(constantgravity _model, String _title, Frame _driver, URL _codebase, boolean _children ) {
		super();
		translatorUtil = new TranslatorUtilClass(this);
		videoUtil = new VideoUtilClass();
		// Runs under the EJS editor only when the osp_ejs property is exactly "true"; an exception
		// while reading the property counts as false.
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
		catch (Exception exc) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		_model._simulation = this;
		_model._view = new constantgravityView(this,_title,_driver);
		setView(_model._view);
		// For an applet, the drawingFrame window is handed to the applet.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model, "drawingFrame");
		// The model's initialization later replaces this rate with its own fps value, 5 by
		// default.
		setFPS(20);
		setStepsPerDisplay(_model._getStepsPerDisplay());
		// Both branches reset with autoplay off; they differ only in whether autoplay is cleared
		// before or after the reset.
		if (_children) {setAutoplay(false); reset(); } else { reset(); setAutoplay(false); }
	}

	public List<String> getWindowsList() {
		List<String> _tmpWind = new ArrayList<String> ();
		_tmpWind.add("drawingFrame");
		return _tmpWind;
	}

	public String getMainWindow() {return "drawingFrame";}

	/**
	 * Each translateString call passes a key and a default text; elements fetched without a
	 * property change are only looked up, and the superclass runs last.
	 */
	protected void setViewLocale() {
		getView().getElement("drawingFrame")
				.setProperty("title",translateString("View.drawingFrame.title","\"Frame\""))
				.setProperty("size",translateString("View.drawingFrame.size","\"691,504\""));
		getView().getElement("panel");
		getView().getElement("buttonsPanel");
		getView().getElement("resetButton")
				.setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"));
		getView().getElement("buttoninit")
				.setProperty("text",translateString("View.buttoninit.text","\"init\""));
		getView().getElement("playPauseButton")
				.setProperty("imageOn",translateString("View.playPauseButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
				.setProperty("imageOff",translateString("View.playPauseButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getView().getElement("slider")
				.setProperty("format",translateString("View.slider.format","\"fps=0\""));
		getView().getElement("panel2");
		getView().getElement("drawingPanel");
		getView().getElement("shape");
		getView().getElement("shape2");
		getView().getElement("shape3");
		getView().getElement("arrow");
		getView().getElement("arrow2");
		getView().getElement("arrow3");
		getView().getElement("trace4");
		getView().getElement("trace42");
		getView().getElement("trace43");
		getView().getElement("plottingPanel")
				.setProperty("title",translateString("View.plottingPanel.title","\"V_{y}(t)\""))
				.setProperty("titleX",translateString("View.plottingPanel.titleX","\"t(s)\""))
				.setProperty("titleY",translateString("View.plottingPanel.titleY","\"Vy(m/s)\""));
		getView().getElement("trace");
		getView().getElement("trace2");
		getView().getElement("trace3");
		super.setViewLocale();
	}

}
