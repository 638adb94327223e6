/*
 * Drives the Munsterberg illusion model through its windows and controls the way a user would,
 * then checks model fields, control texts and the painted drawing. Each test builds a fresh model
 * with start(), or through an applet or a model pane, and the @After method disposes every window
 * so none carries into the next test. Swing actions run on the event thread through onEdt, which
 * waits for them to finish, so fields read afterwards already reflect the action. Drawing checks
 * paint the panel into an image and measure its share of dark pixels instead of comparing exact
 * images.
 */
package users.ntnu.fkh.illusion_munsterberg_pkg;

import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The program's jobs as its users run them; a JFrame needs a display, so these run under Xvfb. */
public class illusion_munsterbergTest {
	/**
	 * This is the tolerance for doubles built from d, dc and the range bounds, so rounding in sums
	 * such as xmin + d + d stays far below it.
	 */
	private static final double EPS = 1e-9;

	@After
	public void closeWindows() {
		// This also disposes windows that a test never kept a reference to, such as the frame that
		// start() opens.
		for (Window window : Window.getWindows())
			window.dispose();
	}

	/** As main starts the program */
	private static illusion_munsterberg start() {
		String[] args = new String[0];
		// _common_initialization must succeed before the constructor runs; an empty argument list
		// gives the default start, with dc at 0.4 as the other tests expect.
		assertTrue(illusion_munsterberg._common_initialization(args));
		return new illusion_munsterberg(args);
	}

	private static void onEdt(Runnable runnable) throws Exception {
		// invokeAndWait blocks until the runnable has finished and rethrows its failure wrapped in
		// InvocationTargetException, so a broken action fails the test.
		SwingUtilities.invokeAndWait(runnable);
	}

	/** The share of black pixels in the drawing as it is painted now */
	private static double blackShare(DrawingPanel2D panel) throws Exception {
		// The image takes the panel's current size, so the panel must already be laid out;
		// BufferedImage rejects a width or height of 0.
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Painting happens on the event thread, and the wait ensures it is complete before any
		// pixel is counted.
		onEdt(() -> panel.paint(image.getGraphics()));
		int black = 0;
		for (int px = 0; px < image.getWidth(); px++)
			for (int py = 0; py < image.getHeight(); py++)
				if ((image.getRGB(px, py) & 0xffffff) < 0x404040)
					black++;
		// The result lies between 0 and 1. The tests read above 0.35 as boxes shown and below 0.15
		// as only the lines.
		return black / (double) (image.getWidth() * image.getHeight());
	}

	/**
	 * The search is depth-first in getComponents order, so get(0) is the first match in that
	 * order, and a match that is itself a Container is searched too.
	 */
	private static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				found.add(type.cast(component));
			if (component instanceof Container)
				found.addAll(find((Container) component, type));
		}
		return found;
	}

	/**
	 * isShowing leaves out hidden and disposed windows, so the tests can tell whether the model
	 * opened a window of its own.
	 */
	private static List<Window> showingWindows() {
		List<Window> showing = new ArrayList<Window>();
		for (Window window : Window.getWindows())
			if (window.isShowing())
				showing.add(window);
		return showing;
	}

	private static String sliderText(illusion_munsterbergView view) {
		// The slider shows its value in its TitledBorder title, for example "dc=0.40"; the cast
		// fails on any other border.
		return ((TitledBorder) view.sliderdc.getBorder()).getTitle();
	}

	// ---- The program ----

	@Test
	public void startShowsTheIllusionAndItsControls() throws Exception {
		illusion_munsterberg model = start();
		illusion_munsterbergView view = model._view;
		JFrame frame = (JFrame) view.drawingFrame;
		assertTrue(frame.isShowing());
		assertEquals("Frame", frame.getTitle());
		assertEquals(new Dimension(512, 357), frame.getSize());
		assertEquals("dc=0.40", sliderText(view));
		assertEquals("Do you see parallel lines?", view.label.getText());
		assertTrue(view.checkBox.isSelected());
		assertEquals("show boxs", view.checkBox.getText());
		assertEquals("reset", view.reset.getText());
		assertTrue(SwingUtilities.isDescendingFrom(view.drawingPanel, frame));
		assertTrue(SwingUtilities.isDescendingFrom(view.reset, frame));
		// boxes of side d cover about half the drawing
		assertTrue(blackShare(view.drawingPanel) > 0.35);
	}

	@Test
	public void draggingTheSliderMovesTheBoxesUpToD() throws Exception {
		illusion_munsterberg model = start();
		illusion_munsterbergView view = model._view;
		double before = blackShare(view.drawingPanel);
		// At its maximum the slider sets dc to d, so the label reads d to two decimals.
		onEdt(() -> view.sliderdc.setValue(view.sliderdc.getMaximum()));
		assertEquals(model.d, model.dc, EPS);
		// x[nx] follows xmin + d + dc, so with dc = d it sits at xmin + 2d.
		assertEquals(model.xmin + model.d + model.d, model.x[model.nx], EPS);
		assertEquals("dc=1.33", sliderText(view));
		assertNotEquals(before, blackShare(view.drawingPanel), EPS);
		model.d = 2.0;
		// update sends the new d to the view, so the slider's maximum follows it and gives dc =
		// 2.0.
		model._simulation.update();
		onEdt(() -> view.sliderdc.setValue(view.sliderdc.getMaximum()));
		assertEquals(2.0, model.dc, EPS);
	}

	@Test
	public void theCheckBoxHidesAndShowsTheBoxes() throws Exception {
		illusion_munsterberg model = start();
		illusion_munsterbergView view = model._view;
		// doClick fires the check box's action listener, which writes show through its bound
		// variable.
		onEdt(() -> view.checkBox.doClick());
		assertFalse(model.show);
		// only the nine lines are left
		assertTrue(blackShare(view.drawingPanel) < 0.15);
		onEdt(() -> view.checkBox.doClick());
		assertTrue(model.show);
		assertTrue(blackShare(view.drawingPanel) > 0.35);
	}

	@Test
	public void resetBringsBackTheStart() throws Exception {
		illusion_munsterberg model = start();
		illusion_munsterbergView view = model._view;
		// The values are copied, so the check after reset compares against the starting values
		// rather than whatever the array holds later.
		double[] start = model.x.clone();
		onEdt(() -> {
			view.sliderdc.setValue(900);
			view.checkBox.doClick();
		});
		// Reset runs in its own task, after the slider and check box changes have been applied.
		onEdt(() -> view.reset.doClick());
		assertEquals(0.4, model.dc, EPS);
		assertTrue(model.show && view.checkBox.isSelected());
		assertEquals("dc=0.40", sliderText(view));
		assertArrayEquals(start, model.x, EPS);
		assertTrue(blackShare(view.drawingPanel) > 0.35);
	}

	@Test
	public void rowsShiftBy0DcTwoDcDcAndTheLinesLieOnTheRowBoundaries() {
		illusion_munsterberg model = start();
		// The five rows are shifted by 0, dc, 2dc, dc and 0.
		double[] shifts = { 0, model.dc, 2 * model.dc, model.dc, 0 };
		for (int row = 0; row < shifts.length; row++) {
			// Index row*nx + 1 is the second box of each row, at xmin + 3d plus the shift. For row
			// 2 with dc = 0.4, that is xmin + 3d + 0.8.
			int i = row * model.nx + 1;
			assertEquals(model.xmin + 3 * model.d + shifts[row], model.x[i], EPS);
			// Row centres step down by d from ymax - 0.5d.
			assertEquals(model.ymax - (0.5 + row) * model.d, model.y[i], EPS);
			// Each line yp[row] lies on the bottom edge of its row, and the last one reaches ymin.
			assertEquals(model.y[i] - model.d / 2, model.yp[row], EPS);
		}
		assertEquals(model.ymin, model.yp[model.ny - 1], EPS);
	}

	@Test
	public void readCopiesOnlyWhatFitsIntoTheModelsArray() {
		illusion_munsterberg model = start();
		double[] modelArray = model.x;
		double[] longer = new double[model.n + 5];
		java.util.Arrays.fill(longer, 7.0);
		model._view.setValue("x", longer);
		// read fills the model's existing array with only the first n values; the 5 extra values
		// are dropped.
		model._view.read("x");
		assertSame(modelArray, model.x);
		assertEquals(7.0, model.x[model.n - 1], EPS);
		double last = model.y[model.n - 1];
		// A shorter array overwrites only its own two places and leaves the rest unchanged.
		model._view.setValue("y", new double[] { 1.0, 2.0 });
		model._view.read("y");
		assertEquals(2.0, model.y[1], EPS);
		assertEquals(last, model.y[model.n - 1], EPS);
	}

	// ---- The applet in its host and the model pane ----

	private static illusion_munsterbergApplet appletWithCodeBase() throws Exception {
		// Any file URL serves here. The stub gives it as both code base and document base, and
		// answers null for every parameter and for the context.
		URL codeBase = new URL("file:/tmp/");
		illusion_munsterbergApplet applet = new illusion_munsterbergApplet();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		return applet;
	}

	@Test
	public void theAppletShowsTheModelInsideItselfAndStopReleasesIt() throws Exception {
		illusion_munsterbergApplet applet = appletWithCodeBase();
		JFrame host = new JFrame();
		onEdt(() -> {
			// The applet sits in a showing host before init, so getParentFrame finds the host and
			// the model's window is captured into the applet.
			host.add(applet);
			host.setSize(illusion_munsterberg._getEjsAppletDimension());
			host.setVisible(true);
			applet.init();
		});
		illusion_munsterberg model = (illusion_munsterberg) applet._model;
		assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, applet));
		assertTrue(SwingUtilities.isDescendingFrom(model._view.sliderdc, applet));
		assertTrue(SwingUtilities.isDescendingFrom(model._view.checkBox, applet));
		assertTrue(SwingUtilities.isDescendingFrom(model._view.reset, applet));
		// Only the host is showing, because the model's own frame never opens.
		assertEquals(List.of(host), showingWindows());
		applet.stop();
		assertNull(model.x);
		assertNull(model.yp);
	}

	@Test
	public void withoutAParentFrameTheAppletStillHoldsTheModel() throws Exception {
		illusion_munsterbergApplet applet = appletWithCodeBase();
		// Without a host, init still builds the model inside the applet, and no window shows.
		onEdt(() -> applet.init());
		illusion_munsterberg model = (illusion_munsterberg) applet._model;
		assertTrue(SwingUtilities.isDescendingFrom(model._view.drawingPanel, applet));
		assertFalse(model._view.drawingFrame.isShowing());
		assertTrue(showingWindows().isEmpty());
	}

	@Test
	public void getModelPaneShowsTheModelInTheCallersFrame() throws Exception {
		JFrame caller = new JFrame();
		JComponent pane = illusion_munsterberg.getModelPane(new String[0], caller);
		onEdt(() -> {
			caller.add(pane);
			caller.setSize(512, 357);
			caller.setVisible(true);
		});
		// The drawing, check box and button are taken as the first of their type in the pane's
		// tree.
		DrawingPanel2D drawing = find(pane, DrawingPanel2D.class).get(0);
		assertTrue(blackShare(drawing) > 0.35);
		onEdt(() -> find(pane, JCheckBox.class).get(0).doClick());
		assertTrue(blackShare(drawing) < 0.15);
		onEdt(() -> find(pane, JButton.class).get(0).doClick());
		assertTrue(blackShare(drawing) > 0.35);
		assertEquals(List.of(caller), showingWindows());
	}

	// ---- The model's public calls ----

	@Test
	public void theFixedRelationPageTurnsOffAndOnAndAnUnknownPageIsReported() {
		illusion_munsterberg model = start();
		double before = model.x[model.nx];
		// While this page is off, _updateModel no longer recomputes x from dc, so x[nx] keeps its
		// value.
		model._setPageEnabled("FixRel Page", false);
		model.dc = 1.0;
		model._updateModel();
		assertEquals(before, model.x[model.nx], EPS);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is captured with autoflush and restored in finally, so later output goes to
		// the console again.
		System.setOut(new PrintStream(printed, true));
		try {
			model._setPageEnabled("No Page", true);
		} finally {
			System.setOut(out);
		}
		assertEquals("_setPageEnabled() warning. Page not found: No Page", printed.toString().trim());
		model._updateModel();
		// The unknown page changes nothing, so x[nx] is still frozen.
		assertEquals(before, model.x[model.nx], EPS);
		model._setPageEnabled("FixRel Page", true);
		model._updateModel();
		// With the page back on, x[nx] becomes xmin + d + 1.0.
		assertEquals(model.xmin + model.d + 1.0, model.x[model.nx], EPS);
	}

	@Test
	public void htmlPagesAreFoundByLocaleWithTheDefaultAsFallback() {
		// The page table is static, so these entries remain for the other tests.
		illusion_munsterberg._addHtmlPageInfo("Pages", "default", "page.html", "Page");
		illusion_munsterberg._addHtmlPageInfo("Pages", "es", "page_es.html", "Pagina");
		LocaleItem spanish = LocaleItem.getLocaleItem("es");
		assertEquals(spanish, illusion_munsterberg._getHtmlPageClassInfo("Pages", spanish).getLocaleItem());
		// en_US has no page of its own and falls back to the default entry.
		assertTrue(illusion_munsterberg._getHtmlPageClassInfo("Pages", LocaleItem.getLocaleItem("en_US"))
				.getLocaleItem().isDefaultItem());
		illusion_munsterberg._addHtmlPageInfo("NoLocale", "not a locale", "x.html", "X");
		// A name that is not a locale leaves the page with no usable entry, so even the default
		// lookup gives null.
		assertNull(illusion_munsterberg._getHtmlPageClassInfo("NoLocale", LocaleItem.getLocaleItem("default")));
		assertNull(start()._getHtmlPageInfo("Unknown", spanish));
	}

	@Test
	public void onExitReleasesTheArraysAndResetAllocatesThemAgain() {
		illusion_munsterberg model = start();
		// _onExit frees the memory the model holds, which here means its four arrays.
		model._onExit();
		assertNull(model.x);
		assertNull(model.y);
		assertNull(model.xp);
		assertNull(model.yp);
		model._reset();
		assertEquals(model.n, model.x.length);
		// x[nx + 1] is the second box of row 1, shifted by dc as in the row test.
		assertEquals(model.xmin + 3 * model.d + model.dc, model.x[model.nx + 1], EPS);
	}
}
