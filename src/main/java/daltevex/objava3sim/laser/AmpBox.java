/*
 * Panel showing the gain as output photons divided by input photons. The counts are pushed in from
 * outside through the setters, and the ratio is recomputed on every paint.
 */
package daltevex.objava3sim.laser;

import static daltevex.objava3sim.laser.Data.*;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import daltevex.controls.CUtil;
import daltevex.objava3.CompositeTextBlock;
import daltevex.objava3.SimWindow;
import daltevex.objava3.more.ReliefDecoration;

/**
 * Панелька, в которой демонстрируется коэффициент усиления образца.
 *
 */

public class AmpBox extends SimWindow {

  private CompositeTextBlock metaTeX = null;

  private double amp = 0.0d;
  private int inputPhotonsCount = 0;
  private int outputPhotonsCount = 0;

  public AmpBox(SimWindow parent, Point o, Dimension z) {
    super(parent, o, z);
    new ReliefDecoration(this);
    setBkgColor(AMPBOX_BACKGROUND);
  }

  public void paint(Graphics g) {
    super.paint(g);
    // A zero input count yields 0 instead of a division by zero. The ratio is then truncated, not
    // rounded, to two decimals: 7 out of 3 gives 2.333, then 2.33.
    amp = (inputPhotonsCount != 0)?(double)outputPhotonsCount / inputPhotonsCount:0.0d;
    amp = Math.floor(amp * 100) / 100;
    // The text block is built once, centred using the size at the first paint; later paints only
    // replace its number.
    if (metaTeX == null) {
      int w = getSize().width, h = getSize().height;
      metaTeX = new CompositeTextBlock(this, new Point(w / 2, h/2 + 1),
                                       AMPBOX_METATEX_PREFIX + RECOURCE_BUNDLE.getString("AMP") + AMPBOX_METATEX_POSTFIX,
                                       CUtil.fString(amp, 2), "",
                                       36);
    }
    else metaTeX.setString(CUtil.fString(amp, 2));
  }

  /**
   * Clears the counts without repainting; the shown value changes at the next paint.
   */
  public void reset() {
    outputPhotonsCount = inputPhotonsCount = 0;
    amp = 0;
  }

  public void setInputPhotonsCount(int ipc) {
    inputPhotonsCount = ipc;
  }

  public void setOutputPhotonsCount(int opc) {
    outputPhotonsCount = opc;
  }

  public void update() {
    paintAll();
    flushBuffer();
  }

}
