// Stand-in for the EJS library (org.colos.ejs.library): joins a model and its view.
package org.colos.ejs.library;

import java.net.URL;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
	protected VideoUtil videoUtil;
	private Model model;
	private View view;
	private LocaleItem localeItem = LocaleItem.getLocaleItem("default");

	public static void setPathToLibrary(String path) {
		// nothing here is loaded from the library's folder
	}

	public void setUnderEjs(boolean underEjs) {
		// there is no editor here to report to
	}

	public void setCodebase(URL codebase) {
		// the model has no resources to load from its code base
	}

	public void processArguments(String[] arguments) {
		// the model reads its options in _common_initialization
	}

	public void initEmersion() {
		// no other program is notified here
	}

	public void setModel(Model model) {
		this.model = model;
	}

	public Model getModel() {
		return model;
	}

	public void setView(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	// The model has no evolution and nothing calls play: the simulation never plays

	public void setFPS(int framesPerSecond) {
	}

	public void setStepsPerDisplay(int steps) {
	}

	public void setAutoplay(boolean autoplay) {
	}

	public boolean isPlaying() {
		return false;
	}

	public boolean isPaused() {
		return !isPlaying();
	}

	public void reset() {
		model._resetModel();
		view.reset();
		model._initializeModel();
		model._resetSolvers();
		update();
	}

	public void update() {
		model._updateModel();
		view.update();
	}

	/** Called after the user changed the model through the view */
	public void updateAfterModelAction() {
		update();
	}

	/** Copies the view's variable into the model */
	public void apply(String variable) {
		view.read(variable);
	}

	public LocaleItem getLocaleItem() {
		return localeItem;
	}

	/** Applies the locale to the view; no translator is loaded here, whatever withTranslator says */
	public void setLocaleItem(LocaleItem item, boolean withTranslator) {
		localeItem = item;
		setViewLocale();
	}

	/** Sets the view's texts for the current locale: the subclass names them */
	protected void setViewLocale() {
	}
}
