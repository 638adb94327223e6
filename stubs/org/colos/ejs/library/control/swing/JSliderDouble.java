// Stand-in for the EJS library (org.colos.ejs.library.control.swing): a slider over a range of doubles.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
	private static final int STEPS = 1000;
	private double minimum = 0.0, maximum = 1.0, value = 0.0;
	private DecimalFormat format;

	public JSliderDouble() {
		super(0, STEPS, 0);
		addChangeListener(event -> showValue());
	}

	public double getDoubleValue() {
		return minimum + (maximum - minimum) * getValue() / STEPS;
	}

	public void setDoubleValue(double value) {
		this.value = value;
		setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
		showValue();
	}

	public void setDoubleMinimum(double minimum) {
		this.minimum = minimum;
		setDoubleValue(value);
	}

	public void setDoubleMaximum(double maximum) {
		this.maximum = maximum;
		setDoubleValue(value);
	}

	/** The DecimalFormat pattern, such as "dc=0.00", that shows the value above the slider */
	public void setFormat(String pattern) {
		format = new DecimalFormat(pattern);
		showValue();
	}

	private void showValue() {
		if (format != null)
			setBorder(BorderFactory.createTitledBorder(format.format(getDoubleValue())));
	}
}
