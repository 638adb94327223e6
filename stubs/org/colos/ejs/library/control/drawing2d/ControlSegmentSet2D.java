// Stand-in for the EJS library (org.colos.ejs.library.control.drawing2d): a set of segments.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Set;

public class ControlSegmentSet2D extends ControlShapeSet2D {
	public ControlSegmentSet2D() {
		super(new Set(true));
	}
}
