// Stand-in for the EJS library (org.colos.ejs.library): the base of a model, run by its Simulation.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
	protected static TranslatorUtil __translatorUtil;
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;

	public abstract View _getView();

	public abstract Simulation _getSimulation();

	public abstract int _getPreferredStepsPerDisplay();

	public abstract java.util.Set<String> _getClassEjsResources();

	public abstract String _getClassEjsModel();

	public abstract String _getClassModelDirectory();

	public abstract void _resetModel();

	public abstract void _initializeModel();

	public abstract void _resetSolvers();

	public abstract void _stepModel();

	public abstract void _updateModel();

	public abstract void _freeMemory();

	public boolean _isApplet() {
		return __theApplet != null;
	}

	public LauncherApplet _getApplet() {
		return __theApplet;
	}

	/** Resets the simulation: the model's starting values, shown in the view */
	public void _reset() {
		_getSimulation().reset();
	}

	/** Initializes the model again from its current values, and shows it */
	public void _initialize() {
		_initializeModel();
		_getSimulation().update();
	}

	/** Ends the simulation: nothing plays here, so what ends is the memory that the model holds */
	public void _onExit() {
		_freeMemory();
	}
}
