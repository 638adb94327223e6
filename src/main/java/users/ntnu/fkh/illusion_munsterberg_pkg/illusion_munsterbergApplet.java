package users.ntnu.fkh.illusion_munsterberg_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An applet for the Ejs Model illusion_munsterberg.
 */

public class illusion_munsterbergApplet extends LauncherApplet {

	// ---- Implementation ----
	/** Disable the tools not loaded by the applet */
	static {
		// A static block, so these flags are set before any applet instance loads tools.
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadVideoTool = false;
		OSPRuntime.loadDataTool = false;
		OSPRuntime.loadFourierTool = false;
		OSPRuntime.loadExportTool = false;
	}

	@Override
	public void init() {
		super.init();

		// Search paths are added before the model is built, so resources resolve during
		// construction.
		ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
		ResourceLoader.addSearchPath(getCodeBase() + "users/ntnu/fkh/");
		ResourceLoader.addSearchPath("users/ntnu/fkh/");

		// Create model and view
		if (getParentFrame() != null) {
			// With a parent frame the view is built under the drawingFrame name. Without one, no
			// window name is passed.
			_model = new illusion_munsterberg("drawingFrame", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			_model = new illusion_munsterberg(null, null, getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		_simulation.initEmersion();
	}

	// Override the base class reset() method
	@Override
	public void _reset() {
		_model._reset();
	}

	// Override the base class initialize() method
	@Override
	public void _initialize() {
		_model._initialize();
	}

	/**
	 * Leaving the page ends the model through _onExit.
	 */
	@Override
	public void stop() {
		_model._onExit();
	}

}
