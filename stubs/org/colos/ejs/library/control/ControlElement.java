// Stand-in for the EJS library (org.colos.ejs.library.control): an element of the view, set up by its properties.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
	protected EjsControl control;
	private final Map<String, String> bound = new LinkedHashMap<String, String>();
	private String position, secondAction;

	/** What the element shows: a Swing component or a drawable set */
	public abstract Object getObject();

	/** Applies a property: value is a constant's text or the current value of what it is bound to */
	protected abstract void setValue(String property, Object value);

	/** The component that the element's parent holds */
	public Component getComponent() {
		return (Component) getObject();
	}

	/** Takes in a child element, at its position */
	protected void add(ControlElement child, String position) {
		((Container) getComponent()).add(child.getComponent(), position);
	}

	/**
	 * A value that names a view variable or is a %method()% expression is bound: it follows the
	 * table at each update. Any other value is a constant.
	 */
	public ControlElement setProperty(String property, String value) {
		if ("_ejs_SecondAction_".equals(property))
			secondAction = value;
		else if ("position".equals(property))
			position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
		else if ("parent".equals(property))
			control.getElement(value).add(this, position);
		else {
			if (control.isBound(value))
				bound.put(property, value);
			else
				bound.remove(property);
			setValue(property, control.valueOf(value));
		}
		return this;
	}

	void update() {
		for (Map.Entry<String, String> entry : bound.entrySet())
			setValue(entry.getKey(), control.valueOf(entry.getValue()));
	}

	/** The user changed the value of the property: its variable takes it, then the second action runs */
	protected void userChanged(String property, Object value) {
		control.variableChanged(bound.get(property), value);
		act(null);
	}

	/** Runs the element's own action, when it has one, then its second action */
	protected void act(String action) {
		if (action != null)
			control.invoke(action);
		if (secondAction != null)
			control.invoke(secondAction);
	}

	protected static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
	}

	protected static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
	}

	/** A colour by its name in java.awt.Color, such as BLACK, RED or green */
	protected static Color toColor(Object value) {
		try {
			return (Color) Color.class.getField(value.toString()).get(null);
		} catch (ReflectiveOperationException exception) {
			throw new IllegalArgumentException("No colour " + value, exception);
		}
	}
}
