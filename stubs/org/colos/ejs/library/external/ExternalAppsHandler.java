// Stand-in for the EJS library (org.colos.ejs.library.external): the external applications of a model.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
	public ExternalAppsHandler(Model model) {
	}

	/** Sends the initial conditions to the external applications: this model has none */
	public void resetIC() {
	}
}
