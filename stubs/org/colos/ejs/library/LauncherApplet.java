// Stand-in for the EJS library (org.colos.ejs.library): the applet that shows a model's window inside itself.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

public class LauncherApplet extends JApplet {
	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** The frame that holds the applet, or null */
	public Frame getParentFrame() {
		Window window = SwingUtilities.getWindowAncestor(this);
		return window instanceof Frame ? (Frame) window : null;
	}

	/** Shows the content of the model's window of that name inside the applet: the window never opens */
	public void captureWindow(Model model, String name) {
		View view = model._getView();
		((ControlFrame) view.getElement(name)).capture();
		getContentPane().add(view.getComponent(name), BorderLayout.CENTER);
		validate();
	}

	public void _reset() {
		_model._reset();
	}

	public void _initialize() {
		_model._initialize();
	}
}
