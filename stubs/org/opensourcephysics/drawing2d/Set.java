// Stand-in for the OpenSourcePhysics library (org.opensourcephysics.drawing2d): n rectangles or segments drawn alike.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Each coordinate holds one value for each element, or a single value for all. A rectangle of
 * sizeX by sizeY is centred at (x, y) and filled; a segment goes from (x, y) to (x+sizeX, y+sizeY).
 */
public class Set {
	private final boolean segments;
	DrawingPanel2D panel;
	private int numberOfElements;
	private double[] x = { 0.0 }, y = { 0.0 }, sizeX = { 0.1 }, sizeY = { 0.1 };
	private boolean visible = true;
	private Color lineColor = Color.BLACK, fillColor = Color.BLACK;
	private float lineWidth = 1.0f;

	public Set(boolean segments) {
		this.segments = segments;
	}

	public void setNumberOfElements(int numberOfElements) {
		this.numberOfElements = numberOfElements;
	}

	public void setX(double[] x) {
		this.x = x;
	}

	public void setY(double[] y) {
		this.y = y;
	}

	public void setSizeX(double[] sizeX) {
		this.sizeX = sizeX;
	}

	public void setSizeY(double[] sizeY) {
		this.sizeY = sizeY;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setLineColor(Color lineColor) {
		this.lineColor = lineColor;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}

	/** In pixels */
	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	/** Draws the set again in the panel that holds it */
	public void repaint() {
		if (panel != null)
			panel.repaint();
	}

	void draw(Graphics2D graphics, AffineTransform world) {
		if (!visible)
			return;
		graphics.setStroke(new BasicStroke(lineWidth));
		for (int i = 0; i < numberOfElements; i++) {
			double x0 = at(x, i), y0 = at(y, i), dx = at(sizeX, i), dy = at(sizeY, i);
			if (segments) {
				graphics.setColor(lineColor);
				graphics.draw(world.createTransformedShape(new Line2D.Double(x0, y0, x0 + dx, y0 + dy)));
			} else {
				Shape box = world.createTransformedShape(new Rectangle2D.Double(x0 - dx / 2, y0 - dy / 2, dx, dy));
				graphics.setColor(fillColor);
				graphics.fill(box);
				graphics.setColor(lineColor);
				graphics.draw(box);
			}
		}
	}

	private static double at(double[] values, int i) {
		return values.length == 1 ? values[0] : values[i];
	}
}
