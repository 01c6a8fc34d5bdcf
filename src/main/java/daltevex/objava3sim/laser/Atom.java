/*
 * All-static model of the sample: one shared atom array, the process flags chosen by setMode, and
 * the window that receives change events. drawAtoms or getAtoms creates the atoms. Only drawAtoms
 * sets their positions and the event window, so it must run before any state change that publishes
 * an event. Each tick lets atoms emit or be pumped, and photons call check(Photon) to be absorbed
 * or to trigger induced emission.
 */
package daltevex.objava3sim.laser;

import static daltevex.objava3sim.laser.Data.*;

import java.awt.Color;
import java.awt.Graphics;

import daltevex.objava3.SimWindow;

/**
 * Собственно - образец.
 *
 */

public class Atom {

  private static boolean spontaneousEmission = false; // Признак процесса спонтанного излучения
  private static boolean inducedEmission = false; // Признак процесса вынужденного излучения
  private static boolean absorption = false; // Признак процесса поглощения
  private static boolean outerExciter = false; // Признак внешнего возбуждения атомов

  private static Atom[] atoms = null;

  private static double time = 0.0d;
  private static SimWindow window = null;

  /**
   * Per-tick chance that the outer exciter excites an unexcited atom; setPower sets it.
   */
  private static double excitingProbability = 0.0d;

  private int x = 0, y = 0;

  private boolean excited = false;

  /**
   * Set on every change of excitation and cleared only by reset, so it stays true after the first
   * transition.
   */
  private boolean changed = false;

  private Atom() {
    }

  /**
   * One random draw serves both cases. An excited atom either emits or stays, and only unexcited
   * atoms can be pumped, so the same draw never decides twice.
   */
  private void check() {

    double rand = Math.random();

    // Если возможно спонтанное излучение -
    // Вероятность испустить фотон в одном цикле - EMISSION_PROBABILITY
    if (spontaneousEmission && excited) {
      if (rand < EMISSION_PROBABILITY) {
        new Photon(this);
        setUnexcited();
        return;
      }
    }

    // Если происходит постоянное внешнее возбуждение атомов
    if (outerExciter && (!excited)) {

      if (rand < excitingProbability)
        setExcited();

    }

  }

  /**
   * Looks for the first atom, other than the photon's parent atom, whose centre lies strictly
   * within ATOM_RADIUS of the photon. A cheap box test runs first, then the squared distance:
   * offsets 6 and 7 give 85 < 100, a hit. Only that one atom is struck per call.
   */
  public static void check(Photon p) {

    // Проверка - сталкивался ли фотон с атомом, удара ли фотона
    // достоин пока неизвестно образец
    int px = p.getX(), py = p.getY();

    for (int i=0; i<atoms.length; i++) {
        if (
          (p.getParentAtom() != atoms[i])
          &&
          (atoms[i].x > px - ATOM_RADIUS) && (atoms[i].x < px + ATOM_RADIUS)
          &&
          (atoms[i].y > py - ATOM_RADIUS) && (atoms[i].y < py + ATOM_RADIUS)
          &&
          ((atoms[i].x - px)*(atoms[i].x - px) + (atoms[i].y - py)*(atoms[i].y - py) < ATOM_RADIUS*ATOM_RADIUS)
          ) {
            atoms[i].strike(p);
            return;
          }
        }

  }

  private static void createAtoms() {
    setPower(POWER_INIT);
    atoms = new Atom[ATOMS_COUNT];
    for (int i=0; i<ATOMS_COUNT; i++) {
      atoms[i] = new Atom();
    }
  }

  public static void drawAtoms(SimWindow w, Graphics g) {

    if (atoms == null) createAtoms();

    // Если окно сменилось - пересчитываем всё
    if (window != w) {
      // Positions are recomputed only when a different window is passed, which also sets the
      // window for EVENT_ATOMS. For example, width 400 puts atom 0 at x 20.
      window = w;

      int width = w.getSize().width;
      int height = w.getSize().height;

      // Расставляем атомы по окну
      for (int i=0; i<atoms.length; i++) {
        atoms[i].x = (int)(width * ATOMS_RELATIVE_X[i]);
        atoms[i].y = (int)(height * ATOMS_RELATIVE_Y[i]);
      }

    }

    // Отобразимся
    Color c = g.getColor();
    for (int i=0; i<atoms.length; i++) {
      if (atoms[i].excited) g.setColor(EXCITED_COLOR);
      else g.setColor(UNEXCITED_COLOR);
      g.fillOval(atoms[i].x - ATOM_RADIUS, atoms[i].y - ATOM_RADIUS, ATOM_RADIUS * 2, ATOM_RADIUS * 2);
    }
    g.setColor(c);
  }

  public static Atom[] getAtoms() {
    if (atoms == null) createAtoms();
    return atoms;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public boolean isChanged() { return changed; }

  public boolean isExcited() { return excited; }

  /**
   * Needs the atoms to exist already. Absorption mode starts with every atom in the ground state
   * and any other mode with all of them excited. No events are sent, and the change flags are
   * cleared.
   */
  public static void reset() {

    if (absorption) {
      for (int i=0; i<atoms.length; i++) atoms[i].setUnexcitedWithNoEvent();
    } else {
      for (int i=0; i<atoms.length; i++) atoms[i].setExcitedWithNoEvent();
    }

    for (int i=0; i<atoms.length; i++) {
      atoms[i].changed = false;
      }

    }

  public static void setAbsorption() {
    outerExciter = inducedEmission = spontaneousEmission = false;
    absorption = true;
  }

  public static void setAmplifying() {
    absorption = inducedEmission = spontaneousEmission = outerExciter = true;
  }

  private void setExcited() {
    setExcitedWithNoEvent();
    window.publishEvent(EVENT_ATOMS, "nothing");
  }

  private void setExcitedWithNoEvent() {
    if (excited) return;
    excited = true;
    changed = true;
  }

  public static void setInducedEmission() {
    outerExciter = absorption = spontaneousEmission = false;
    inducedEmission = true;
  }

  public static void setMode(int m) {
    // Values outside 0 to 3 leave the flags as they are.
    switch (m) {
      // Режим поглощения
      case 0:
        setAbsorption(); break;
      case 1:
        setSpontaneousEmission(); break;
      case 2:
        setInducedEmission(); break;
      case 3:
        setAmplifying(); break;
    }
  }

  public static void setPower(int p) {
    // Pumping power in percent scales the maximum exciting chance: 10 gives 0.0008 per tick, 100
    // gives 0.008.
    excitingProbability = MAX_EXCITING_PROBABILITY * p / 100;
  }

  public static void setSpontaneousEmission() {
    outerExciter = absorption = inducedEmission = false;
    spontaneousEmission = true;
  }

  private void setUnexcited() {
    setUnexcitedWithNoEvent();
    window.publishEvent(EVENT_ATOMS, "nothing");
  }

  private void setUnexcitedWithNoEvent() {
    if (!excited) return;
    excited = false;
    changed = true;
  }

  private void strike(Photon p) {

    // Если образец поглощает фотоны си фотон попал на невозбуждённый атом - происходит
    // поглощение фотона: вероятность - ATOM_EXCITING_PROBABILITY
    if (absorption && (!excited)) {
      double rand = Math.random();
      // The photon is absorbed when the draw is at most ATOM_EXCITING_PROBABILITY. Otherwise
      // setParent is called with this atom and the photon goes on.
      if (rand > ATOM_EXCITING_PROBABILITY) {
        // Нет - продолжай путь
        p.setParent(this);
      } else {
        // Да - поглощайся
        setExcited();
        p.disappear();
      }
      return;
    }

    // Если образец в состоянии испускать фотоны - с вероятностью ATOM_EMISSION_PROBABILITY фотон
    // излучается
    if (inducedEmission && excited) {
      double rand = Math.random();
      if (rand > ATOM_EMISSION_PROBABILITY) {
        // "Нет - продолжай путь"
        p.setParent(this);
      } else {
        // "Да - испусти,..."
        p.copy(this);
        // ... и возвращайся в основное состояние
        setUnexcited();
      }
      return;
    }

  }

  public static void tick() {

    time += TIME_STEP;

    // В каждом цикле проверяется - стоит ли повозиться с каждым атомом
    if (spontaneousEmission || outerExciter) {
      // Atoms are visited only when a per-tick process is on; absorption and induced emission act
      // only through photon hits.
      for (int i=0; i<atoms.length; i++) {
        atoms[i].check();
      }
    }

  }

}
