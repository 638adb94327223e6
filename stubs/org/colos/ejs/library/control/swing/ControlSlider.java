// Stand-in for the EJS library (org.colos.ejs.library.control.swing): a slider bound to a double variable.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble();
	private boolean setting;

	public ControlSlider() {
		slider.addChangeListener(event -> {
			if (!setting)
				userChanged("variable", slider.getDoubleValue());
		});
	}

	@Override
	public Object getObject() {
		return slider;
	}

	@Override
	protected void setValue(String property, Object value) {
		setting = true;
		// This stub ignores every other property, unlike the EJS slider, which also takes ticks
		// and orientation.
		if ("variable".equals(property))
			slider.setDoubleValue(toDouble(value));
		else if ("minimum".equals(property))
			slider.setDoubleMinimum(toDouble(value));
		else if ("maximum".equals(property))
			slider.setDoubleMaximum(toDouble(value));
		else if ("format".equals(property))
			slider.setFormat(value.toString());
		setting = false;
	}
}
