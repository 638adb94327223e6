// Stand-in for the EJS library (org.colos.ejs.library.control.swing): a label.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
	private final JLabel label = new JLabel();

	@Override
	public Object getObject() {
		return label;
	}

	@Override
	protected void setValue(String property, Object value) {
		// Other properties are ignored here; EJS labels also take font.
		if ("text".equals(property))
			label.setText(value.toString());
		else if ("foreground".equals(property))
			label.setForeground(toColor(value));
	}
}
