/*
 * Sets up the simulation for the model: it links model, view and this object, sets 20 frames per
 * second and one step per display, resets, then applies the locale. The model must be set before
 * the view is built, and the view must exist before the applet captures its window and before
 * reset.
 */
package users.ntnu.fkh.illusion_munsterberg_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtil;

class illusion_munsterbergSimulation extends Simulation {
	public illusion_munsterbergSimulation(illusion_munsterberg _model, String _name, Frame _frame, URL _codebase,
			boolean _load) {
		videoUtil = new VideoUtil();
		try {
			// Any exception while reading the property, such as a security exception, falls back
			// to not running under EJS.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception _is) {
			setUnderEjs(false);
		}
		setCodebase(_codebase);
		setModel(_model);
		_model._simulation = this;
		setView(
				_model._view = new illusion_munsterbergView(this, _name, _frame));
		if (_model._isApplet())
			(_model._getApplet()).captureWindow(_model, "drawingFrame");

		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches reset and turn off autoplay; only their order depends on _load.
		if (_load) {
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		} // Make sure the initialization is done
		setLocaleItem(getLocaleItem(), false);
	}

	public List<String> getWindowsList() {
		List<String> windowsList = new ArrayList<String>();
		windowsList.add("drawingFrame");
		return windowsList;
	}

	public String getMainWindow() {
		return "drawingFrame";
	}

	@Override
	protected void setViewLocale() {
		// Elements looked up without setProperty calls keep their texts unchanged.
		getView().getElement("drawingFrame").setProperty("title", "Frame")
				.setProperty("size", "512,357");
		getView().getElement("drawingPanel");
		getView().getElement("shapeSet");
		getView().getElement("segmentSet");
		getView().getElement("panel");
		getView().getElement("panel2");
		getView().getElement("reset")
				.setProperty("text", "reset");
		getView().getElement("panel3");
		getView().getElement("sliderdc");
		getView().getElement("label")
				.setProperty("text", "Do you see parallel lines?");
		getView().getElement("checkBox")
				.setProperty("text", "show boxs");
		super.setViewLocale();
	}

}
