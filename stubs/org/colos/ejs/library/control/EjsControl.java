// Stand-in for the EJS library (org.colos.ejs.library.control): the table of view variables and the named elements.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;

public class EjsControl {
	private static int defaultScreen = -1;
	private final Simulation simulation;
	private final String capturedWindow;
	private final Map<String, Object> targets = new HashMap<String, Object>();
	private final Map<String, Object> values = new HashMap<String, Object>();
	private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	private boolean updateSimulation = true;

	/** A value of the table */
	public static class Value {
		private final Object object;

		Value(Object object) {
			this.object = object;
		}

		public Object getObject() {
			return object;
		}
	}

	/**
	 * Method strings without a target run on the simulation. With a parent frame, the window
	 * named windowName does not open: its content is for the caller to place.
	 */
	public EjsControl(Simulation simulation, String windowName, Frame parentFrame) {
		this.simulation = simulation;
		capturedWindow = parentFrame == null ? null : windowName;
	}

	/** The screen that windows open on */
	public static void setDefaultScreen(int screen) {
		defaultScreen = screen;
	}

	/** The configuration of the default screen, or null when there is no such screen */
	public static GraphicsConfiguration getDefaultScreen() {
		if (defaultScreen < 0)
			return null;
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		return defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration() : null;
	}

	public void initialize() {
		// the table has no state of its own to set up
	}

	public void addElementsMenuEntries() {
		// the elements have no menu here
	}

	public void setUserCodebase(URL codebase) {
		// the view loads no files
	}

	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	/** Whether a change that the user makes in a control runs the variable's listeners */
	public void setUpdateSimulation(boolean update) {
		updateSimulation = update;
	}

	/** Calls method when the user changes the variable in a control */
	public void addListener(String variable, String method) {
		listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(method);
	}

	/** Where the subclass sends its variables into the table */
	public void propagateValues() {
	}

	public void update() {
		propagateValues();
		for (ControlElement element : elements.values())
			element.update();
	}

	/** Opens the windows that wait for the reset */
	public void reset() {
		for (ControlElement element : elements.values())
			if (element instanceof ControlFrame)
				((ControlFrame) element).open();
	}

	public void setValue(String name, Object value) {
		values.put(name, value);
	}

	public Value getValue(String name) {
		return new Value(values.get(name));
	}

	public double getDouble(String name) {
		return ((Number) values.get(name)).doubleValue();
	}

	public int getInt(String name) {
		return ((Number) values.get(name)).intValue();
	}

	public boolean getBoolean(String name) {
		return (Boolean) values.get(name);
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		if (name.equals(capturedWindow))
			((ControlFrame) element).capture();
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	public Component getComponent(String name) {
		return getElement(name).getComponent();
	}

	/** The user changed the variable in a control */
	void variableChanged(String variable, Object value) {
		setValue(variable, value);
		if (updateSimulation && listeners.containsKey(variable))
			for (String method : listeners.get(variable))
				invoke(method);
	}

	/** Whether a property's value follows the table: a variable's name, or a %method()% expression */
	boolean isBound(String value) {
		return values.containsKey(value) || value.length() > 1 && value.startsWith("%") && value.endsWith("%");
	}

	/** A property's value now: the variable's value, the expression's result, or the text itself */
	Object valueOf(String value) {
		if (values.containsKey(value))
			return values.get(value);
		return isBound(value) ? invoke(value.substring(1, value.length() - 1)) : value;
	}

	/** Runs a method string, "target.method()" or "method(\"text\")", and gives its result */
	public Object invoke(String method) {
		int open = method.indexOf('(');
		int dot = method.lastIndexOf('.', open);
		Object target = dot < 0 ? simulation : targets.get(method.substring(0, dot).trim());
		String name = method.substring(dot + 1, open).trim();
		String argument = method.substring(open + 1, method.lastIndexOf(')')).trim();
		try {
			if (argument.isEmpty())
				return target.getClass().getMethod(name).invoke(target);
			return target.getClass().getMethod(name, String.class).invoke(target,
					argument.substring(1, argument.length() - 1));
		} catch (InvocationTargetException exception) {
			throw new RuntimeException(method, exception.getCause());
		} catch (ReflectiveOperationException exception) {
			throw new IllegalArgumentException(method, exception);
		}
	}
}
