// Stand-in for the OpenSourcePhysics library (org.opensourcephysics.display): run-time settings.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	/** Whether the tools are loaded; nothing here loads them */
	public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true,
			loadFourierTool = true, loadExportTool = true;

	/** No launcher loads the programs here */
	public static boolean isLauncherMode() {
		return false;
	}

	/**
	 * Sets the look and feel by its installed name (Metal, Nimbus...) or its class name, and
	 * whether windows take its decorations. An unknown name says so and leaves the default.
	 */
	public static void setLookAndFeel(boolean decorateWindows, String name) {
		String className = name;
		for (UIManager.LookAndFeelInfo installed : UIManager.getInstalledLookAndFeels())
			if (installed.getName().equalsIgnoreCase(name))
				className = installed.getClassName();
		try {
			UIManager.setLookAndFeel(className);
		} catch (Exception exception) {
			System.err.println("Look and feel not found, the default stays: " + name);
			return;
		}
		JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
		JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
	}
}
