/*
 * Drives the simulator as a user would: HostApplet in a Frame, its buttons and radio boxes pressed
 * on the AWT event thread, the real timer left to run. Needs a display (xvfb-run). The whole class
 * runs with the default locale ru, as the README starts it in Russian.
 */
package daltevex.objava3sim.laser;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.*;
import java.awt.event.*;
import java.util.*;
import java.util.List;

import org.junit.jupiter.api.*;

import daltevex.objava3.SpinBox;

/**
 * Each test gets a new Frame and applet, built in start and destroyed in close, and leaves the
 * host stopped with the first mode box selected before the test body runs.
 */
class HostAppletTest {
  static { Locale.setDefault(new Locale("ru")); }

  private Frame frame;
  private HostApplet applet;
  private Host host;

  @BeforeEach
  void start() throws Exception {
    // Building the frame and calling init inside invokeAndWait keeps all AWT work on the event
    // thread, where the buttons and the timer ticks also run; the test thread waits until it is
    // done.
    EventQueue.invokeAndWait(() -> {
      frame = new Frame();
      applet = new HostApplet();
      frame.add(applet);
      frame.setSize(430, 340);
      frame.setVisible(true);
      applet.init();
    });
    // Reflection reads the applet's private host, and the tests reach its private windows and
    // controls the same way.
    host = (Host)field(applet, "host");
    // Reset then mode 0 puts the static atom and photon counts into the state Reset leaves, so no
    // test depends on the one before it.
    press("Reset");
    click(0);
  }

  @AfterEach
  void close() throws Exception {
    // destroy runs before dispose so the host can stop its timer thread first;
    // closingStopsTheTimer checks this.
    EventQueue.invokeAndWait(() -> { applet.destroy(); frame.dispose(); });
  }

  /**
   * Walks the class and then its superclasses, returning the first field whose name or whose
   * type's simple name equals the given text, so a field can be found by its type alone; throws
   * NoSuchFieldException when none matches.
   */
  private static Object field(Object o, String name) throws Exception {
    for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass())
      for (java.lang.reflect.Field f : c.getDeclaredFields())
        if (f.getName().equals(name) || f.getType().getSimpleName().equals(name)) {
          f.setAccessible(true);
          return f.get(o);
        }
    throw new NoSuchFieldException(name);
  }

  /**
   * Depth-first search in component order; a match that is also a Container is searched too, so
   * the minus and plus buttons inside the SpinBox panel are found and counted.
   */
  private <T extends Component> List<T> find(Container c, Class<T> type, List<T> found) {
    for (Component k : c.getComponents()) {
      if (type.isInstance(k)) found.add(type.cast(k));
      if (k instanceof Container) find((Container)k, type, found);
    }
    return found;
  }

  /**
   * Sends the ActionEvent straight to the first button with that label; Run relabels itself Stop,
   * so press("Stop") hits the same button, and a fail on the event thread reaches the test through
   * invokeAndWait.
   */
  private void press(String label) throws Exception {
    EventQueue.invokeAndWait(() -> {
      for (Button b : find(applet, Button.class, new ArrayList<>()))
        if (b.getLabel().equals(label)) { b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, label)); return; }
      fail("no button " + label);
    });
  }

  private void click(int mode) throws Exception {
    EventQueue.invokeAndWait(() -> {
      // setState alone fires no ItemEvent, so the event is dispatched by hand to make the group
      // publish its mode event; mode indexes the four boxes from 0.
      Checkbox box = ((Checkbox[])checkboxes())[mode];
      box.setState(true);
      box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
    });
  }

  /**
   * Turns checked exceptions into unchecked ones so it can be called inside the Runnable lambdas.
   */
  private Object checkboxes() { try { return field(host, "checkboxes"); } catch (Exception e) { throw new RuntimeException(e); } }

  private static int excited() {
    int n = 0;
    for (Atom a : Atom.getAtoms()) if (a.isExcited()) n++;
    return n;
  }

  /**
   * Returns excited atoms, input photons and output photons, read together on the event thread so
   * no timer tick runs between the three reads.
   */
  private static int[] sample() throws Exception {
    int[] s = new int[3];
    EventQueue.invokeAndWait(() -> { s[0] = excited(); s[1] = Photon.getInputPhotonsCount(); s[2] = Photon.getOutputPhotonsCount(); });
    return s;
  }

  @Test
  void startsWithWindowsAndControlsAndPaints() throws Exception {
    for (String w : new String[] {"diagramWindow", "actionWindow", "outputWindow", "ampWindow", "powerControl", "powerMetaTeX"})
      assertNotNull(field(host, w), w);
    assertEquals(4, ((Object[])checkboxes()).length);
    assertEquals(4, find(applet, Button.class, new ArrayList<>()).size());
    Image buffer = (Image)field(host, "buffer");
    java.awt.image.BufferedImage b = (java.awt.image.BufferedImage)buffer;
    assertEquals(Color.black.getRGB(), b.getRGB(10, 100));
    assertNotEquals(Color.black.getRGB(), b.getRGB(10, 200));
  }

  @Test
  void absorptionExcitesAtomsAndCountsPhotons() throws Exception {
    int last = sample()[0];
    assertEquals(0, last);
    press("Run");
    for (int i = 0; i < 30; i++) {
      Thread.sleep(100);
      int[] s = sample();
      // Thirty samples 100 ms apart cover about three seconds of running in mode 0.
      assertTrue(s[0] >= last, "excited count only grows");
      assertTrue(s[2] <= s[1], "N_out <= N_in");
      last = s[0];
    }
    assertTrue(sample()[1] > 0);
  }

  @Test
  void spontaneousEmissionSendsNoInputPhotons() throws Exception {
    click(1);
    assertEquals(Atom.getAtoms().length, excited());
    press("Run");
    Thread.sleep(4000);
    int[] s = sample();
    // In this mode no input photons arrive, yet output photons appear and some atoms lose their
    // excitation.
    assertEquals(0, s[1]);
    assertTrue(s[2] > 0 && s[0] < Atom.getAtoms().length);
  }

  @Test
  void inducedEmissionStartsExcitedAndTakesInputPhotons() throws Exception {
    click(2);
    assertEquals(Atom.getAtoms().length, excited());
    press("Run");
    Thread.sleep(3000);
    assertTrue(sample()[1] > 0);
  }

  @Test
  void amplifierShowsPumpAndGainOnlyInItsMode() throws Exception {
    SpinBox spin = (SpinBox)field(host, "powerControl");
    click(3);
    assertTrue(spin.isVisible() && ((AmpBox)field(host, "ampWindow")).isVisible());
    press("+");
    press("+");
    // Each plus press adds one step through the clamped setValue, so this also needs max to allow
    // the sum.
    assertEquals(Data.POWER_INIT + 20, spin.getValue(), 1e-9);
    press("Run");
    Thread.sleep(3000);
    press("Stop");
    assertFalse(spin.isEnabled());
    // An empty task waits until events already queued on the event thread have run, so the values
    // read next are settled.
    EventQueue.invokeAndWait(() -> {});
    int[] s = sample();
    double amp = (Double)field(field(host, "ampWindow"), "amp");
    // Both sides cut to two decimals, e.g. 7 out of 3 in gives floor(233.33)/100 = 2.33; skipped
    // when nothing came in, to avoid division by zero.
    if (s[1] > 0) assertEquals(Math.floor(100.0 * s[2] / s[1]) / 100, Math.floor(amp * 100) / 100, 1e-9);
    press("Reset");
    assertTrue(spin.isEnabled());
    assertEquals(0.0, (Double)field(field(host, "ampWindow"), "amp"));
    click(0);
    assertFalse(spin.isVisible());
  }

  @Test
  void runLocksAndResetClears() throws Exception {
    press("Run");
    Thread.sleep(1500);
    for (Checkbox b : (Checkbox[])checkboxes()) assertFalse(b.isEnabled());
    press("Stop");
    int[] stopped = sample();
    Thread.sleep(500);
    assertArrayEquals(stopped, sample());
    // A photon made outside the timer must also be cleared by the Reset that follows.
    EventQueue.invokeAndWait(() -> new Photon(50));
    press("Reset");
    assertArrayEquals(new int[] {0, 0, 0}, sample());
    for (Checkbox b : (Checkbox[])checkboxes()) assertTrue(b.isEnabled());
  }

  @Test
  void russianLabelsComeFromResources_ru() throws Exception {
    ResourceBundle ru = new Resources_ru();
    // This holds only because the static block sets the ru locale before any test builds a host.
    assertEquals(ru.getString("MODE1"), ((Checkbox[])checkboxes())[0].getLabel());
  }

  @Test
  void closingStopsTheTimer() throws Exception {
    EventQueue.invokeAndWait(() -> applet.destroy());
    // The pause gives the interrupted timer thread time to end.
    Thread.sleep(300);
    for (Thread t : Thread.getAllStackTraces().keySet()) assertNotEquals("SimTimer", t.getName());
  }
}
