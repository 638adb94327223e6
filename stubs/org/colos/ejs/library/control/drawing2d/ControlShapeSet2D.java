// Stand-in for the EJS library (org.colos.ejs.library.control.drawing2d): a set of filled rectangles.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

public class ControlShapeSet2D extends ControlElement {
	private final Set set;

	public ControlShapeSet2D() {
		this(new Set(false));
	}

	protected ControlShapeSet2D(Set set) {
		this.set = set;
	}

	@Override
	public Object getObject() {
		return set;
	}

	// style: RECTANGLE, the one style this view uses, is what a set of shapes draws
	@Override
	protected void setValue(String property, Object value) {
		switch (property) {
		case "numberOfElements":
			set.setNumberOfElements((int) toDouble(value));
			break;
		case "x":
			set.setX(numbers(value));
			break;
		case "y":
			set.setY(numbers(value));
			break;
		case "sizeX":
			set.setSizeX(numbers(value));
			break;
		case "sizeY":
			set.setSizeY(numbers(value));
			break;
		case "visible":
			set.setVisible(toBoolean(value));
			break;
		case "lineColor":
			set.setLineColor(toColor(value));
			break;
		case "fillColor":
			set.setFillColor(toColor(value));
			break;
		case "lineWidth":
			set.setLineWidth((float) toDouble(value));
			break;
		}
		set.repaint();
	}

	/** One value for each element, or a single value for all of them */
	private static double[] numbers(Object value) {
		return value instanceof double[] ? (double[]) value : new double[] { toDouble(value) };
	}
}
