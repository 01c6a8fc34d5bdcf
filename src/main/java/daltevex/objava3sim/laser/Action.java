/*
 * Animation pane driven by the timer event. While it is active, each event may release a new
 * photon, then advances photons and atoms by one step and repaints. Painting draws atoms before
 * photons, so photons appear on top.
 */
package daltevex.objava3sim.laser;

import static daltevex.objava3sim.laser.Data.*;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import daltevex.objava3.EventSubscriber;
import daltevex.objava3.SimWindow;
import daltevex.objava3.more.ReliefDecoration;

/**
 * Область самой анимации генерации лазерного излучения.
 *
 */

public class Action extends SimWindow implements EventSubscriber {

  private boolean isActive = false;
  private double time = 0;
  private int mode = 0;
  /**
   * Tick count after which the next photon is released; receiveEvent compares it with time.
   */
  private double nextPhotonTime = 0;
  private double w = 0.0d, h = 0.0d;

  public Action(SimWindow parent, Point o, Dimension z) {
    super(parent, o, z);
    new ReliefDecoration(this);
    setBkgColor(ACTION_BACKGROUND);
    subscribe("evtTimer", this);
    w = getSize().width; h = getSize().height;
    mode = INIT_MODE;
    }

  public void paint(Graphics g) {
    super.paint(g);
    Atom.drawAtoms(this, g);
    Photon.drawPhotons(this, g);
  }

  public void receiveEvent(Object event) {

    time += 1.0;

    if (isActive) {

      // Mode 1 injects no photons. In the other modes a photon is released once time passes
      // nextPhotonTime, and the next one is scheduled 0 to MAX_PHOTON_INTERVAL_TIME ticks later.
      if ((mode != 1)&&(nextPhotonTime < time)) {
        new Photon((int)(5 + (h - 10) * Math.random()));
        nextPhotonTime = time + MAX_PHOTON_INTERVAL_TIME * Math.random();
      }

      Photon.tick();
      Atom.tick();

      update();
    }

  }

  public void reset() {
    isActive = false;
    update();
  }

  public void setMode(int m) {
    mode = m;
  }

  public void start() {
    isActive = true;
    update();
  }

  /**
   * Unlike start and reset, this does not repaint.
   */
  public void stop() {
    isActive = false;
  }

  public void update() {
    paintAll();
    flushBuffer();
  }

}
