// Stand-in for the EJS library (org.colos.ejs.library.control.swing): a button that runs its action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
	private final JButton button = new JButton();
	private String action;

	public ControlButton() {
		button.addActionListener(event -> act(action));
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void setValue(String property, Object value) {
		// Other properties are ignored here, unlike EJS, whose buttons also take colours.
		if ("text".equals(property))
			button.setText(value.toString());
		else if ("action".equals(property))
			action = value.toString();
	}
}
