// Stand-in for the OpenSourcePhysics library (org.opensourcephysics.drawing2d): a panel that maps a world rectangle onto itself.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
	private final List<Set> sets = new ArrayList<Set>();
	private double minimumX = -1.0, maximumX = 1.0, minimumY = -1.0, maximumY = 1.0;
	private boolean square;

	public DrawingPanel2D() {
		setBackground(Color.WHITE);
	}

	public void addSet(Set set) {
		sets.add(set);
		set.panel = this;
		repaint();
	}

	public void setMinimumX(double minimumX) {
		this.minimumX = minimumX;
		repaint();
	}

	public void setMaximumX(double maximumX) {
		this.maximumX = maximumX;
		repaint();
	}

	public void setMinimumY(double minimumY) {
		this.minimumY = minimumY;
		repaint();
	}

	public void setMaximumY(double maximumY) {
		this.maximumY = maximumY;
		repaint();
	}

	/** Whether one unit has the same length on both axes */
	public void setSquare(boolean square) {
		this.square = square;
		repaint();
	}

	/** The world rectangle fills the panel; when square, it is centred with one scale on both axes */
	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		double scaleX = getWidth() / (maximumX - minimumX), scaleY = getHeight() / (maximumY - minimumY);
		if (square)
			scaleX = scaleY = Math.min(scaleX, scaleY);
		AffineTransform world = new AffineTransform();
		world.translate(getWidth() / 2.0, getHeight() / 2.0);
		world.scale(scaleX, -scaleY);
		world.translate(-(minimumX + maximumX) / 2.0, -(minimumY + maximumY) / 2.0);
		Graphics2D g2 = (Graphics2D) graphics.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (Set set : sets)
			set.draw(g2, world);
		g2.dispose();
	}
}
