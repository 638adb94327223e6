// Stand-in for the EJS library (org.colos.ejs.library.control.swing): a check box bound to a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
	private final JCheckBox checkBox = new JCheckBox();

	public ControlCheckBox() {
		checkBox.addActionListener(event -> userChanged("variable", checkBox.isSelected()));
	}

	@Override
	public Object getObject() {
		return checkBox;
	}

	@Override
	protected void setValue(String property, Object value) {
		if ("variable".equals(property))
			checkBox.setSelected(toBoolean(value));
		else if ("text".equals(property))
			checkBox.setText(value.toString());
	}
}
