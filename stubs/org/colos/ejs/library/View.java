// Stand-in for the EJS library (org.colos.ejs.library): what the simulation and outside callers use of a view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	Component getComponent(String name);

	ControlElement getElement(String name);

	void reset();

	void update();

	void read(String variable);
}
