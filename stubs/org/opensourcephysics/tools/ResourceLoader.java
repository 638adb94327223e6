// Stand-in for the OpenSourcePhysics library (org.opensourcephysics.tools): keeps where resources are looked for.
package org.opensourcephysics.tools;

import java.util.LinkedHashSet;

public class ResourceLoader {
	private static final java.util.Set<String> searchPaths = new LinkedHashSet<String>();
	private static final java.util.Set<String> appletSearchPaths = new LinkedHashSet<String>();

	public static void addSearchPath(String path) {
		searchPaths.add(path);
	}

	/** A path inside the applet's jar */
	public static void addAppletSearchPath(String path) {
		appletSearchPaths.add(path);
	}
}
