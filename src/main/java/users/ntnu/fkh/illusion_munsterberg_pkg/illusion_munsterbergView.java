/*
 * Links the variables of the illusion_munsterberg model to a Swing window that draws a grid of
 * filled squares and a set of thick horizontal segments. The constructor resets the model, builds
 * the controls on the Swing event thread and registers one listener per variable. read copies one
 * value from the view into the model, and propagateValues copies every unblocked model value back
 * to the view. A per-variable flag, cleared by blockVariable and set again by read and reset,
 * decides which values propagateValues may overwrite.
 */
package users.ntnu.fkh.illusion_munsterberg_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Acts as both the EJS control that owns the widgets and the View through which the simulation
 * exchanges values with the model.
 */
class illusion_munsterbergView extends EjsControl implements View {
  /**
   * Both references are set once in the constructor and used by every method that moves values
   * between model and view.
   */
  private illusion_munsterbergSimulation _simulation = null;
  private illusion_munsterberg _model = null;

  /**
   * Each public field holds the widget returned by getObject for the element of the same name in
   * createControl, and stays null until createControl has run.
   */
  public java.awt.Component drawingFrame;
  public org.opensourcephysics.drawing2d.DrawingPanel2D drawingPanel;
  public org.opensourcephysics.drawing2d.Set shapeSet;
  public org.opensourcephysics.drawing2d.Set segmentSet;
  public javax.swing.JPanel panel;
  public javax.swing.JPanel panel2;
  public javax.swing.JButton reset;
  public javax.swing.JPanel panel3;
  public org.colos.ejs.library.control.swing.JSliderDouble sliderdc;
  public javax.swing.JLabel label;
  public javax.swing.JCheckBox checkBox;

  // Whether the model may currently write each variable into the view
  private boolean __range_canBeChanged__ = true;
  /**
   * All flags start true. blockVariable clears one, and read or reset sets it again, so a blocked
   * variable keeps whatever the view holds until one of those runs.
   */
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __size2_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;
  private boolean __npt_canBeChanged__ = true;
  private boolean __nx_canBeChanged__ = true;
  private boolean __ny_canBeChanged__ = true;
  private boolean __n_canBeChanged__ = true;
  private boolean __d_canBeChanged__ = true;
  private boolean __dc_canBeChanged__ = true;
  private boolean __dx_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __iy_canBeChanged__ = true;
  private boolean __xp_canBeChanged__ = true;
  private boolean __yp_canBeChanged__ = true;
  private boolean __show_canBeChanged__ = true;

  /**
   * Constructor illusion_munsterbergView
   */
  public illusion_munsterbergView(illusion_munsterbergSimulation _simulation, String _name, java.awt.Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast requires the simulation's model to be an illusion_munsterberg; any other model type
    // throws ClassCastException here.
    _model = (illusion_munsterberg) _simulation.getModel();
    // Gives the model a back-reference to this view before any values move.
    _model._view = this;
    // Registers the names used inside property expressions, such as "_model._onExit()" and
    // "_model._method_for_reset_action()" in createControl.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // Initialize the model and the simulation
    _model._resetModel();
    // The model is reset before initialize and the first update, so its fields already hold their
    // starting values when they are first sent to the view.
    initialize();
    // Simulation updates stay off for the whole setup and are turned back on only after the
    // controls and menu entries exist.
    setUpdateSimulation(false);
    // User codebase is taken from the jnlp.codebase property when it is a valid URL
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
    catch(Exception exc) { }
    // This first update runs before any widget exists.
    update();
    // Create the control elements
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      // invokeAndWait blocks until createControl finishes, so the later lines see the widget
      // fields filled in. If it fails, the stack trace is printed and construction continues, and
      // those fields may still be null.
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
        });
      } catch(InvocationTargetException exc) { exc.printStackTrace(); }
      catch(InterruptedException exc) { exc.printStackTrace();  }
    }
    // Menu entries can only be added once the elements have been created.
    addElementsMenuEntries();
    // This second update reaches the newly created widgets, so they show the model's reset values.
    update();
    setUpdateSimulation(true);
    // Add listeners to variables in the view
    addListener("range", "apply(\"range\")");
    // Every variable name appears in six places: its flag, its listener, its branch in read, its
    // line in propagateValues, blockVariable and reset. A new variable must be added to all six to
    // be synchronised.
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("pi", "apply(\"pi\")");
    addListener("npt", "apply(\"npt\")");
    addListener("nx", "apply(\"nx\")");
    addListener("ny", "apply(\"ny\")");
    addListener("n", "apply(\"n\")");
    addListener("d", "apply(\"d\")");
    addListener("dc", "apply(\"dc\")");
    addListener("dx", "apply(\"dx\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("iy", "apply(\"iy\")");
    addListener("xp", "apply(\"xp\")");
    addListener("yp", "apply(\"yp\")");
    addListener("show", "apply(\"show\")");

  }

  /**
   * Reads the values of the model
   */
  public void read() {}

  /**
   * Reads the values of the variable whose name is passed as argument
   */
  public void read(String _variable) {
    // The tests are independent ifs, so an unknown name matches none of them and changes nothing.
    // A matching name copies the view's value into the model field and then unblocks that
    // variable.
    if("range".equals(_variable)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("xmin".equals(_variable)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_variable)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_variable)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_variable)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("t".equals(_variable)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_variable)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("size".equals(_variable)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("size2".equals(_variable)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if("pi".equals(_variable)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if("npt".equals(_variable)) {
      // Counts such as npt, nx, ny and n are read with getInt, while the real-valued fields use
      // getDouble.
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if("nx".equals(_variable)) {
      _model.nx = getInt("nx");
      __nx_canBeChanged__ = true;
    }
    if("ny".equals(_variable)) {
      _model.ny = getInt("ny");
      __ny_canBeChanged__ = true;
    }
    if("n".equals(_variable)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if("d".equals(_variable)) {
      _model.d = getDouble("d");
      __d_canBeChanged__ = true;
    }
    if("dc".equals(_variable)) {
      _model.dc = getDouble("dc");
      __dc_canBeChanged__ = true;
    }
    if("dx".equals(_variable)) {
      _model.dx = getDouble("dx");
      __dx_canBeChanged__ = true;
    }
    if("x".equals(_variable)) {
      // Arrays are copied element by element into the model's existing array, up to the shorter of
      // the two lengths. For a view array of length 5 and a model array of length 3, three values
      // are copied. If the view array is shorter, the trailing model elements keep their old
      // values. The model array object itself is never replaced.
      double[] val = (double[]) getValue("x").getObject();
    int len = val.length;
    if(len>_model.x.length) len=_model.x.length;
    for(int i=0; i<len; i++)
      _model.x[i] = val[i];
      __x_canBeChanged__ = true;
    }
    if("y".equals(_variable)) {
      // Same truncating copy as for x, into the model's y array.
      double[] val = (double[]) getValue("y").getObject();
    int len = val.length;
    if(len>_model.y.length) len=_model.y.length;
    for(int i=0; i<len; i++)
      _model.y[i] = val[i];
      __y_canBeChanged__ = true;
    }
    if("iy".equals(_variable)) {
      _model.iy = getInt("iy");
      __iy_canBeChanged__ = true;
    }
    if("xp".equals(_variable)) {
      // Same truncating copy, into xp.
      double[] val = (double[]) getValue("xp").getObject();
    int len = val.length;
    if(len>_model.xp.length) len=_model.xp.length;
    for(int i=0; i<len; i++)
      _model.xp[i] = val[i];
      __xp_canBeChanged__ = true;
    }
    if("yp".equals(_variable)) {
      // Same truncating copy, into yp; yp also supplies the segment heights in segmentSet.
      double[] val = (double[]) getValue("yp").getObject();
    int len = val.length;
    if(len>_model.yp.length) len=_model.yp.length;
    for(int i=0; i<len; i++)
      _model.yp[i] = val[i];
      __yp_canBeChanged__ = true;
    }
    if("show".equals(_variable)) {
      _model.show = getBoolean("show");
      __show_canBeChanged__ = true;
    }
  }

  /**
   * Sends the values of the model to the view
   */
  @Override
  public void propagateValues() {
    // Play and pause state are sent on every call, without any flag check.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // A variable whose flag is false is skipped. Its view value is not overwritten by the model
    // until read or reset sets the flag again.
    if(__range_canBeChanged__) setValue("range",_model.range);
    if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__size_canBeChanged__) setValue("size",_model.size);
    if(__size2_canBeChanged__) setValue("size2",_model.size2);
    if(__pi_canBeChanged__) setValue("pi",_model.pi);
    if(__npt_canBeChanged__) setValue("npt",_model.npt);
    if(__nx_canBeChanged__) setValue("nx",_model.nx);
    if(__ny_canBeChanged__) setValue("ny",_model.ny);
    if(__n_canBeChanged__) setValue("n",_model.n);
    if(__d_canBeChanged__) setValue("d",_model.d);
    if(__dc_canBeChanged__) setValue("dc",_model.dc);
    if(__dx_canBeChanged__) setValue("dx",_model.dx);
    if(__x_canBeChanged__) setValue("x",_model.x);
    if(__y_canBeChanged__) setValue("y",_model.y);
    if(__iy_canBeChanged__) setValue("iy",_model.iy);
    if(__xp_canBeChanged__) setValue("xp",_model.xp);
    if(__yp_canBeChanged__) setValue("yp",_model.yp);
    if(__show_canBeChanged__) setValue("show",_model.show);

  }

  /**
   * Stops the model from writing the variable into the view
   */
  public void blockVariable(String _name) {
    // Names that match no variable are ignored. Blocking an already blocked variable changes
    // nothing.
    if("range".equals(_name)) __range_canBeChanged__ = false;
    if("xmin".equals(_name)) __xmin_canBeChanged__ = false;
    if("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if("ymin".equals(_name)) __ymin_canBeChanged__ = false;
    if("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if("t".equals(_name)) __t_canBeChanged__ = false;
    if("dt".equals(_name)) __dt_canBeChanged__ = false;
    if("size".equals(_name)) __size_canBeChanged__ = false;
    if("size2".equals(_name)) __size2_canBeChanged__ = false;
    if("pi".equals(_name)) __pi_canBeChanged__ = false;
    if("npt".equals(_name)) __npt_canBeChanged__ = false;
    if("nx".equals(_name)) __nx_canBeChanged__ = false;
    if("ny".equals(_name)) __ny_canBeChanged__ = false;
    if("n".equals(_name)) __n_canBeChanged__ = false;
    if("d".equals(_name)) __d_canBeChanged__ = false;
    if("dc".equals(_name)) __dc_canBeChanged__ = false;
    if("dx".equals(_name)) __dx_canBeChanged__ = false;
    if("x".equals(_name)) __x_canBeChanged__ = false;
    if("y".equals(_name)) __y_canBeChanged__ = false;
    if("iy".equals(_name)) __iy_canBeChanged__ = false;
    if("xp".equals(_name)) __xp_canBeChanged__ = false;
    if("yp".equals(_name)) __yp_canBeChanged__ = false;
    if("show".equals(_name)) __show_canBeChanged__ = false;
  }

  /**
   * Creates the visible elements
   */
  private void createControl() {
    // A hidden 100 by 100 frame under the name "_TOP_SECRET_", with waitForReset set.
    addElement(new ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset", "true")
      .setProperty("visible", "false")
      .setProperty("background", "green")
      .setProperty("size", "100,100");
    // The visible main window. Closing it exits and runs _model._onExit(). Like every element
    // below, it runs updateAfterModelAction() as its second action.
    drawingFrame = (java.awt.Component) addElement(new ControlFrame(), "drawingFrame")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true")
      .setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true")
      .setProperty("title", "Frame")
      .setProperty("layout", "border")
      .setProperty("visible", "true")
      .setProperty("size", "512,357")
      .getObject();
    // Autoscaling is off, so the axes come only from the view variables xmin, xmax, ymin and ymax
    // that propagateValues fills. square keeps one unit the same length on both axes.
    drawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(), "drawingPanel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "drawingFrame")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("minimumX", "xmin")
      .setProperty("maximumX", "xmax")
      .setProperty("minimumY", "ymin")
      .setProperty("maximumY", "ymax")
      .setProperty("square", "true")
      .getObject();
    // Draws n black filled rectangles, each d by d, centred at the pairs x[i], y[i]. The whole set
    // is shown only while show is true, which the check box toggles.
    shapeSet = (org.opensourcephysics.drawing2d.Set) addElement(new ControlShapeSet2D(), "shapeSet")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("numberOfElements", "n")
      .setProperty("x", "x")
      .setProperty("y", "y")
      .setProperty("sizeX", "d")
      .setProperty("sizeY", "d")
      .setProperty("visible", "show")
      .setProperty("style", "RECTANGLE")
      .setProperty("lineColor", "BLACK")
      .setProperty("fillColor", "BLACK")
      .getObject();
    // Draws ny segments with heights from yp. Their x positions and lengths come from two model
    // methods, and sizeY of 0 makes every segment horizontal, 3 pixels wide.
    segmentSet = (org.opensourcephysics.drawing2d.Set) addElement(new ControlSegmentSet2D(), "segmentSet")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "drawingPanel")
      .setProperty("numberOfElements", "ny")
      .setProperty("x", "%_model._method_for_segmentSet_x()%")
      .setProperty("y", "yp")
      .setProperty("sizeX", "%_model._method_for_segmentSet_sizeX()%")
      .setProperty("sizeY", "0")
      .setProperty("lineColor", "BLACK")
      .setProperty("lineWidth", "3")
      .getObject();
    // The bottom strip of the window, split further into panel2 on the east and panel3 in the
    // centre.
    panel = (javax.swing.JPanel) addElement(new ControlPanel(), "panel")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "south")
      .setProperty("parent", "drawingFrame")
      .setProperty("layout", "border")
      .getObject();
    // "GRID:1,0,0,0" lays panel2 out as a single-row grid.
    panel2 = (javax.swing.JPanel) addElement(new ControlPanel(), "panel2")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "east")
      .setProperty("parent", "panel")
      .setProperty("layout", "GRID:1,0,0,0")
      .getObject();
    // Pressing the button runs _model._method_for_reset_action() and then
    // updateAfterModelAction().
    reset = (javax.swing.JButton) addElement(new ControlButton(), "reset")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "panel2")
      .setProperty("text", "reset")
      .setProperty("action", "_model._method_for_reset_action()")
      .getObject();
    // HBOX places the slider, the label and the check box side by side.
    panel3 = (javax.swing.JPanel) addElement(new ControlPanel(), "panel3")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "panel")
      .setProperty("layout", "HBOX")
      .getObject();
    // The slider edits dc between 0.0 and the current value of d, so its upper end follows d. The
    // format shows dc with two decimals, for example dc=0.25.
    sliderdc = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(), "sliderdc")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "panel3")
      .setProperty("variable", "dc")
      .setProperty("minimum", "0.0")
      .setProperty("maximum", "d")
      .setProperty("format", "dc=0.00")
      .getObject();
    // Fixed red question text placed next to the slider.
    label = (javax.swing.JLabel) addElement(new ControlLabel(), "label")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "panel3")
      .setProperty("text", "Do you see parallel lines?")
      .setProperty("foreground", "RED")
      .getObject();
    // Writes show, the same variable that controls whether shapeSet is visible.
    checkBox = (javax.swing.JCheckBox) addElement(new ControlCheckBox(), "checkBox")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "panel3")
      .setProperty("variable", "show")
      .setProperty("text", "show boxs")
      .getObject();
  }

  /**
   * Resets the GUI
   */
  @Override
  public void reset() {
    // Only properties with constant values are re-applied here. Properties bound to variables,
    // such as minimumX or numberOfElements, are not set again in this method.
    getElement("drawingFrame")
      .setProperty("title", "Frame")
      .setProperty("visible", "true");
    getElement("drawingPanel")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("square", "true");
    getElement("shapeSet")
      .setProperty("style", "RECTANGLE")
      .setProperty("lineColor", "BLACK")
      .setProperty("fillColor", "BLACK");
    getElement("segmentSet")
      .setProperty("sizeY", "0")
      .setProperty("lineColor", "BLACK")
      .setProperty("lineWidth", "3");
    getElement("panel");
    getElement("panel2");
    getElement("reset")
      .setProperty("text", "reset");
    getElement("panel3");
    // Only the slider's fixed minimum and format are restored. Its maximum stays bound to d.
    getElement("sliderdc")
      .setProperty("minimum", "0.0")
      .setProperty("format", "dc=0.00");
    getElement("label")
      .setProperty("text", "Do you see parallel lines?")
      .setProperty("foreground", "RED");
    getElement("checkBox")
      .setProperty("text", "show boxs");
    // Reset variables
    __range_canBeChanged__ = true;
    // With every flag true again, the next propagateValues writes all variables into the view,
    // including any that were blocked.
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __nx_canBeChanged__ = true;
    __ny_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __dc_canBeChanged__ = true;
    __dx_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __iy_canBeChanged__ = true;
    __xp_canBeChanged__ = true;
    __yp_canBeChanged__ = true;
    __show_canBeChanged__ = true;
    // The superclass reset runs last, after the element properties and flags have been restored.
    super.reset();
  }

}
