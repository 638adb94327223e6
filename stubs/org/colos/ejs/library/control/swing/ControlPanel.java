// Stand-in for the EJS library (org.colos.ejs.library.control.swing): a panel that holds other elements.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void setValue(String property, Object value) {
		// This stub takes only layout, unlike the EJS panel, which also takes background and
		// visible.
		if ("layout".equals(property))
			panel.setLayout(layout(value.toString(), panel));
	}

	/** A layout by its name: "border", "HBOX", or "GRID:rows,columns,hgap,vgap" */
	static LayoutManager layout(String name, Container container) {
		if ("HBOX".equals(name))
			return new BoxLayout(container, BoxLayout.X_AXIS);
		if (name.startsWith("GRID:")) {
			String[] grid = name.substring(5).split(",");
			return new GridLayout(Integer.parseInt(grid[0]), Integer.parseInt(grid[1]), Integer.parseInt(grid[2]),
					Integer.parseInt(grid[3]));
		}
		return new BorderLayout();
	}
}
