package users.ntnu.fkh.illusion_munsterberg_pkg;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class illusion_munsterberg extends Model {
// ---- Variable Declarations ----
	/** A reference to the main simulation (EJS-OSP bridge) */
	public illusion_munsterbergSimulation _simulation = null;

	/** A reference to the default view (EJS-OSP bridge) */
	public illusion_munsterbergView _view = null;

	/** A reference to this model */
	public illusion_munsterberg _model = this;

	// ---- Support for the internationalization of html pages -----
	private static java.util.Map<String, java.util.Set<HtmlPageInfo>> __htmlPagesMap = new java.util.HashMap<String, java.util.Set<HtmlPageInfo>>();

	/**
	 * Registers a localized page under className. The set is created even when propertyName maps
	 * to no LocaleItem, in which case nothing is added.
	 */
	public static void _addHtmlPageInfo(String className, String propertyName, String url, String title) {
		java.util.Set<HtmlPageInfo> pages = __htmlPagesMap.get(className);
		if (pages == null) {
			pages = new java.util.HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(className, pages);
		}
		LocaleItem item = LocaleItem.getLocaleItem(propertyName);
		if (item != null)
			pages.add(new HtmlPageInfo(item, url, title));
	}

	/**
	 * The lookup key is the className used in _addHtmlPageInfo. An exact locale match wins.
	 * Otherwise the default-locale page is returned, or null if there is none. If several pages
	 * are default, which one is returned depends on HashSet iteration order.
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo(String className, LocaleItem item) {
		java.util.Set<HtmlPageInfo> pages = __htmlPagesMap.get(className);
		if (pages == null)
			return null;
		HtmlPageInfo defaultPage = null;
		for (HtmlPageInfo page : pages) {
			if (page.getLocaleItem().isDefaultItem())
				defaultPage = page;
			if (page.getLocaleItem().equals(item))
				return page;
		}
		return defaultPage;
	}

	public HtmlPageInfo _getHtmlPageInfo(String className, LocaleItem item) {
		return _getHtmlPageClassInfo(className, item);
	}

	// ---- Static methods to use in the configuration ----

	/** The location of the ejs model */
	public static String _getEjsModel() {
		return "/users/ntnu/fkh/illusion_munsterberg.xml";
	}

	/** A method for the name of the directory where the model lives */
	public static String _getModelDirectory() {
		return "users/ntnu/fkh/";
	}

	/** The dimension of the applet used if launched from a html page */
	public static Dimension _getEjsAppletDimension() {
		return new Dimension(512, 382);
	}

	/** The list of resources to extract from the jar file */
	public static java.util.Set<String> _getEjsResources() {
		return new java.util.HashSet<String>();
	}

	// ---- Common initialization: (applet, main(), or model pane) ----
	public static boolean _common_initialization(String[] args) {
		// --- Variables and fields
		String _lookAndFeel = null;
		boolean _decorateWindows = true;
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				// The flag consumes the next argument as the look-and-feel name.
				if (args[i].equals("-_lookAndFeel")) {
					i++;
					_lookAndFeel = args[i];
				} else if (args[i].equals("-_decorateWindows")) {
					// When both window flags are given, the later one wins.
					_decorateWindows = true;
				} else if (args[i].equals("-_doNotDecorateWindows")) {
					_decorateWindows = false;
				}
			}
		}
		// -- Set the look and feel
		if (_lookAndFeel != null)
			OSPRuntime.setLookAndFeel(_decorateWindows, _lookAndFeel);
		// -- Add resource locations
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
		// --- Resolve the path to the library
		boolean isEJS = false;
		try {
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");
				isEJS = true;
			}
		} catch (Exception _is) {
			isEJS = false;
		}
		// Set the default screen for the model
		try {
			// A missing or non-numeric "screen" property throws here. It is ignored and the
			// default screen is kept.
			int whichScreen = Integer.parseInt(System.getProperty("screen"));
			EjsControl.setDefaultScreen(whichScreen);
		} catch (Exception _is) {
		}
		if (!isEJS)
			Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");

		// Always true, so the failure branches in main and getModelPane are never taken.
		return true;
	}

	/** The main method to launch this class as a stand alone java application */
	public static void main(String[] args) {
		if (!illusion_munsterberg._common_initialization(args)) {
			if (OSPRuntime.isLauncherMode())
				return;
			System.exit(-1);
		}
		// The constructor with args starts the simulation.
		new illusion_munsterberg(args);
	}

	/** A methods that launches the model within a given pane */
	public static JComponent getModelPane(String[] args, JFrame _parentFrame) {
		if (!illusion_munsterberg._common_initialization(args))
			return null;
		// Builds the view inside the caller's frame and returns only its drawingFrame component.
		illusion_munsterberg model = new illusion_munsterberg("drawingFrame", _parentFrame, null, null, args, true);
		return (JComponent) model._getView().getComponent("drawingFrame");
	}

	// ---- Constructors ----
	public illusion_munsterberg() {
		this(null, null, null, null, null, false);
	}

	public illusion_munsterberg(String[] args) {
		this(null, null, null, null, args, true);
	}

	public illusion_munsterberg(String _windowName, Frame _parentFrame, java.net.URL _codebase, LauncherApplet _applet,
			String[] _theArguments, boolean _start) {
		__theArguments = _theArguments;
		__theApplet = _applet;
		// Prevent models from having a , as decimal separator
		java.text.NumberFormat format = java.text.NumberFormat.getInstance();
		if (format instanceof java.text.DecimalFormat) {
			java.text.DecimalFormat decimal_format = (java.text.DecimalFormat) format;
			java.text.DecimalFormatSymbols symbols = decimal_format.getDecimalFormatSymbols();
			if (symbols.getDecimalSeparator() != '.')
				java.util.Locale.setDefault(java.util.Locale.Category.FORMAT, java.util.Locale.ROOT);
		}
		// Now create the simulation
		_simulation = new illusion_munsterbergSimulation(this, _windowName, _parentFrame, _codebase, _start);
		_view = (illusion_munsterbergView) _simulation.getView();
		_simulation.processArguments(_theArguments);
	}

	/**
	 * Return a list of resources to be searched for within the jar file
	 */
	@Override
	public java.util.Set<String> _getClassEjsResources() {
		return _getEjsResources();
	}

	/**
	 * Return the path to the main model file (xml model) This is used by Ejs and
	 * the launcher
	 */
	@Override
	public String _getClassEjsModel() {
		return _getEjsModel();
	}

	/** Return the model directory (used by ResourceLoader) */
	@Override
	public String _getClassModelDirectory() {
		return _getModelDirectory();
	}

	static {
		__translatorUtil = new TranslatorUtil();
	}

	// ---- Implementation ----
	@Override
	public View _getView() {
		return _view;
	}

	@Override
	public Simulation _getSimulation() {
		return _simulation;
	}

	@Override
	public int _getPreferredStepsPerDisplay() {
		return 1;
	}

	/** Model reset */
	@Override
	public void _resetModel() {
		// Set variable initial values
		_isEnabled_constraints1 = true;
		// Derived values must follow their inputs in this order. With range 20: xmin -10, xmax 10,
		// ymin -6, ymax 6, size 0.667, d = 20/15 = 1.333, dc = 0.4.
		range = 20.0;
		xmin = -range / 2.0;
		xmax = range / 2.0;
		ymin = -range / 2.0 * 0.6;
		ymax = range / 2.0 * 0.6;
		t = 0;
		dt = 0.05;
		size = range / 30.0;
		size2 = size / 2.0;
		pi = Math.PI;
		npt = 600;
		nx = 7; // Number of columns
		ny = 9; // Number of rows
		// With nx 7 and ny 9, n is 63. x and y must hold n entries and yp must hold ny, so the
		// arrays are reallocated after n is set.
		n = nx * ny; // Number of boxes
		d = (xmax - xmin) / (2 * nx + 1); // Distance between boxes
		dc = 0.3 * d; // Displacement for larger spaces left/right
		dx = 0.0;
		x = new double[n];
		y = new double[n];
		xp = new double[ny];
		yp = new double[ny];
		show = true;
	}

	/** Initialize the solvers in the model */
	public void _initializeSolvers() {
	}

	/** Model initialization */
	@Override
	public void _initializeModel() {
		_initializeSolvers();
	}

	/** Reset the solvers in the model */
	@Override
	public void _resetSolvers() {
		_external.resetIC();
	}

	@Override
	public void _stepModel() {
	}

	/** Update the model, after Ejs variables defined AND set by interface */
	@Override
	public void _updateModel() {
		// The following checks are needed to decide whether to call a method or not
		if (_isEnabled_constraints1)
			_constraints1();
	}

	/** Release resources used in the model */
	@Override
	public void _freeMemory() {
		// Release the memory used by arrays
		x = null;
		// After this, _constraints1 fails until _resetModel reallocates the arrays.
		y = null;
		xp = null;
		yp = null;
		// Call the garbage collector
		System.gc();
	}

	public String _externalInitCommand(String extApp) {
		return null;
	}

	public void _externalSetValues(boolean test, ExternalApp extApp) {
	}

	public void _externalGetValues(boolean test, ExternalApp extApp) {
	}

	// ---- Model Variables ----
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	public double range = 20.0;
	/**
	 * Field initializers run in textual order, so range is already set here. They mirror
	 * _resetModel.
	 */
	public double xmin = -(range) / 2.0;
	public double xmax = (range) / 2.0;
	public double ymin = -(range) / 2.0 * 0.6;
	public double ymax = (range) / 2.0 * 0.6;
	public double t = 0;
	public double dt = 0.05;
	public double size = range / 30.0;
	public double size2 = size / 2.0;
	public double pi = Math.PI;
	public int npt = 600;
	public int nx = 7; // Number of columns
	public int ny = 9; // Number of rows
	public int n = nx * ny; // Number of boxes
	public double d = (xmax - xmin) / (2 * nx + 1); // Distance between boxes
	public double dc = 0.3 * d; // Displacement for larger spaces right/left
	public double dx = 0.0;

	public double[] x, y;

	public int iy;
	public double[] xp, yp;
	public boolean show = true;

	private boolean _isEnabled_constraints1 = true;
	/**
	 * Set the enable state of the specified page
	 */
	public void _setPageEnabled(String page, boolean enable) {
		boolean found = false;
		if ("FixRel Page".equals(page)) {
			found = true;
			_isEnabled_constraints1 = enable;
		}
		if (!found)
			System.out.println("_setPageEnabled() warning. Page not found: " + page);
	}
	/**
	 * Lays out an nx by ny grid of boxes spaced by d. Each row shifts right by 0, dc, 2dc, dc,
	 * repeating every 4 rows. With defaults, i = 8 is row 1, column 1: x = -10 + 3*1.333 + 0.4 =
	 * -5.6, y = 6 - 1.5*1.333 = 4.
	 */
	public void _constraints1() {
		for (int i = 0; i < n; i++) {
			iy = i / nx;
			switch (iy % 4) {
			case 0:
				dx = 0.0;
				break;
			case 1:
				dx = dc;
				break;
			case 2:
				dx = 2 * dc;
				break;
			case 3:
				dx = dc;
			} // switch
			// Boxes sit at odd multiples of d from xmin, leaving one d of gap between columns.
			x[i] = xmin + (2 * (i % nx) + 1) * d + dx;
			y[i] = ymax - (0.5 + i / nx) * d;
		}
		for (int i = 0; i < ny; i++) {
			// Each yp is the boundary between row i and row i+1. With defaults, yp[0] = 4.667.
			yp[i] = ymax - (1 + i) * d;
		}
	}

/******** Method declarations */

	public double _method_for_segmentSet_x() {
		// Row 0 has no shift. With defaults, x[0] = -8.667, so this gives -9.333.
		return x[0] - d / 2.0;
	}

	public double _method_for_segmentSet_sizeX() {
		// With defaults, x[6] = 7.333, giving 18.667. That spans -9.333 to 9.333, symmetric about
		// zero.
		return (x[nx - 1] + d * 1.5) * 2.0;
	}

	public void _method_for_reset_action() {
		_reset();
	}
}
