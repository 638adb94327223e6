// Stand-in for the EJS library (org.colos.ejs.library.control.swing): a window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame(EjsControl.getDefaultScreen());
	private boolean visible, waitForReset, captured, exit;
	private String onExit;

	public ControlFrame() {
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				if (onExit != null)
					control.invoke(onExit);
				if (exit)
					System.exit(0);
			}
		});
	}

	@Override
	public Object getObject() {
		return frame;
	}

	/** The window's content */
	@Override
	public Component getComponent() {
		return frame.getContentPane();
	}

	/** Its content is shown elsewhere: the window never opens */
	public void capture() {
		captured = true;
	}

	/** Opens the window when it is to be visible; it no longer waits for the reset */
	public void open() {
		waitForReset = false;
		frame.setVisible(visible && !captured);
	}

	@Override
	protected void setValue(String property, Object value) {
		switch (property) {
		case "title":
			frame.setTitle(value.toString());
			break;
		case "size":
			String[] size = value.toString().split(",");
			frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
			break;
		case "layout":
			frame.getContentPane().setLayout(ControlPanel.layout(value.toString(), frame.getContentPane()));
			break;
		case "background":
			frame.getContentPane().setBackground(toColor(value));
			break;
		case "visible":
			visible = toBoolean(value);
			if (!waitForReset)
				open();
			break;
		case "waitForReset":
			waitForReset = toBoolean(value);
			break;
		case "exit":
			exit = toBoolean(value);
			break;
		case "onExit":
			onExit = value.toString();
			break;
		}
	}
}
