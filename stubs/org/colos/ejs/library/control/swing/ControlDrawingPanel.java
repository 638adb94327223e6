// Stand-in for the EJS library (org.colos.ejs.library.control.swing): a panel that draws sets in world coordinates.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Set;

public class ControlDrawingPanel extends ControlElement {
	private final DrawingPanel2D panel = new DrawingPanel2D();

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void add(ControlElement child, String position) {
		panel.addSet((Set) child.getObject());
	}

	// autoscaleX and autoscaleY: this view sets them false, and the panel always shows minimum..maximum
	@Override
	protected void setValue(String property, Object value) {
		switch (property) {
		case "minimumX":
			panel.setMinimumX(toDouble(value));
			break;
		case "maximumX":
			panel.setMaximumX(toDouble(value));
			break;
		case "minimumY":
			panel.setMinimumY(toDouble(value));
			break;
		case "maximumY":
			panel.setMaximumY(toDouble(value));
			break;
		case "square":
			panel.setSquare(toBoolean(value));
			break;
		}
	}
}
