/*
 * Energy-level diagram of the shared atom array. Each atom gets its own column and is drawn on the
 * upper line when excited and on the lower line otherwise, with counts beside the lines. Labels,
 * count blocks and arrows are created on the first paint and only updated afterwards. An atom that
 * has changed state since the last Atom.reset shows an arrow pointing to its current level.
 */
package daltevex.objava3sim.laser;

import static daltevex.objava3sim.laser.Data.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import daltevex.controls.CUtil;
import daltevex.objava3.CompositeTextBlock;
import daltevex.objava3.SimMetaTeXBlock;
import daltevex.objava3.SimWindow;
import daltevex.objava3.more.ReliefDecoration;
import daltevex.objava3.more.ThinArrow;

/**
 * Диаграммка, по которой можно визуально определить количество возбуждённых и невозбуждённых атомов.
 *
 */

public class Diagram extends SimWindow {
  /**
   * The same array object Atom keeps, so every paint sees live states; getAtoms creates it if
   * needed.
   */
  private Atom[] atoms = null;

  private SimMetaTeXBlock energyTopMetaTeX = null;
  private SimMetaTeXBlock energyBottomMetaTeX = null;
  private CompositeTextBlock unexcitedCountMetaTeX = null;
  private CompositeTextBlock excitedCountMetaTeX = null;

  private ThinArrow[] arrows = null;

  /**
   * Size captured at construction; later resizing does not move the drawing.
   */
  private int w = 0, h = 0;

  public Diagram(SimWindow parent, Point o, Dimension z) {
    super(parent, o, z);

    new ReliefDecoration(this);

    // Фон
    setBkgColor(DIAGRAM_BACKGROUND);

    // Атомы, отображаемые на диаграмме
    atoms = Atom.getAtoms();

    // Размеры окошка
    w = getSize().width;
    h = getSize().height;
  }

  public void paint(Graphics g) {

    super.paint(g);

    // Общая длина линий
    int lineL = (int)(DIAGRAM_ATOMS_RELATIVE_WIDTH * w);

    // Label rows sit at 3 and at h - 3 with the default insets, and stay there once the blocks
    // exist.
    int energyBottomMetaTeXY = h - 4 - 2 + DIAGRAM_INSETS + 1;
    int energyTopMetaTeXY = DIAGRAM_INSETS + 1;

    // Если метатех с "энергиями"-подписями отсутствует - создадим
    if (energyTopMetaTeX == null) {
      int energyMetaTeXX = lineL + DIAGRAM_INSETS * 2;

      energyTopMetaTeX = new SimMetaTeXBlock(this,
        new Point(energyMetaTeXX - 327, energyTopMetaTeXY),
        DIAGRAM_METATEX_PREFIX + "\\italic{E}_1" + DIAGRAM_METATEX_POSTFIX, 9);

      energyBottomMetaTeX = new SimMetaTeXBlock(this,
        new Point(energyMetaTeXX - 327, energyBottomMetaTeXY),
        DIAGRAM_METATEX_PREFIX + "\\italic{E}_2" + DIAGRAM_METATEX_POSTFIX, 17);
    }

    // Верхняя координата верхней линии
    int l1X1 = DIAGRAM_INSETS;
    int l1X2 = DIAGRAM_INSETS + lineL;
    // With the default constants the upper line lies at y 10 and, for a height of 60, the lower
    // one at y 52.
    int l1Y = DIAGRAM_INSETS + DIAGRAM_ATOM_RADIUS * 2;

    // Координата нижней линии
    int l2Y = h - DIAGRAM_INSETS - 4 - 2;

    // Нарисуем самих линейков (со сдвигом вправо на 21 пиксель)
    g.setColor(DIAGRAM_FOREGROUND);
    g.drawLine(l1X1 + 21, l1Y, l1X2 + 21, l1Y);
    g.drawLine(l1X1 + 21, l2Y, l1X2 + 21, l2Y);

    // Теперь черкнём возбуждённые и невозбуждённые атомы
    int unitD = (lineL / (ATOMS_COUNT + 1));
    // Columns are unitD apart, so atom i is centred at 21 + 2 + (i + 1) * unitD. With unitD 11,
    // atom 0 is at 34 and atom 19 at 243. The excited count gathered in this loop feeds the labels
    // below.
    int excitedAtomsCount = 0;
    for (int i=0; i<atoms.length; i++) {
      if (atoms[i].isExcited()) {
        // Ага, число возбуждённых атомов + 1
        excitedAtomsCount++;
        // Отображение возбуждённого состояния
        g.setColor(EXCITED_COLOR);
        g.fillOval(21 + l1X1 + (i + 1) * unitD - DIAGRAM_ATOM_RADIUS,
                   l1Y - DIAGRAM_ATOM_RADIUS,
                   DIAGRAM_ATOM_RADIUS * 2, DIAGRAM_ATOM_RADIUS * 2);
      }
      else {
        g.setColor(UNEXCITED_COLOR);
        // Отображение невозбуждённого состояния
        g.fillOval(21 + l1X1 + (i + 1) * unitD - DIAGRAM_ATOM_RADIUS,
                   l2Y - DIAGRAM_ATOM_RADIUS,
                   DIAGRAM_ATOM_RADIUS * 2, DIAGRAM_ATOM_RADIUS * 2);
      }
    }

    // Если надо - добавляем метатех с цифрюшками количеств
    if (excitedCountMetaTeX == null) {

      // Counts are placed 53 pixels in from the right edge; n1 shows the excited count and n2 the
      // remaining atoms.
      int n1n2TextX  = w - DIAGRAM_INSETS - 50 - 3;

      excitedCountMetaTeX = new CompositeTextBlock(this,
        new Point(n1n2TextX, energyTopMetaTeXY),
        DIAGRAM_METATEX_PREFIX + "\\italic{n}_1 \\: = \\: " + DIAGRAM_METATEX_POSTFIX, CUtil.fString(excitedAtomsCount, 0), "", 9);

      unexcitedCountMetaTeX = new CompositeTextBlock(this,
        new Point(n1n2TextX, energyBottomMetaTeXY),
        DIAGRAM_METATEX_PREFIX + "\\italic{n}_2 \\: = \\: " + DIAGRAM_METATEX_POSTFIX, CUtil.fString(ATOMS_COUNT - excitedAtomsCount, 0), "", 17);

    } else {
      excitedCountMetaTeX.setString(CUtil.fString(excitedAtomsCount, 0));
      unexcitedCountMetaTeX.setString(CUtil.fString(ATOMS_COUNT - excitedAtomsCount, 0));
    }

    // Если надо - создаём стрелки
    if (arrows == null) {
      // One arrow per atom, created once and reused by index.
      arrows = new ThinArrow[ATOMS_COUNT];
      for (int i=0; i<ATOMS_COUNT; i++) {
        arrows[i] = new ThinArrow(this, new Point(), new Point(), DIAGRAM_FOREGROUND, DIAGRAM_ARROW_LENGTH);
      }
    }

    // Обновим даанные ну и в зависимостишке пошумим стрелочками туда-сюда
    for (int i=0; i<ATOMS_COUNT; i++) {

      // Если всё в порядке с этим атомом - не лезь к нему
      if (!atoms[i].isChanged()) arrows[i].setVisible(false);

      // Иначе рисуемся стрелочкой переходика
      else {

        // Начальные координаты указательной стрелочки и её смещение
        int arrowX = 0, arrowY = 0, arrowV = 0;

        // Переход в возбуждённое состояние
        if (atoms[i].isExcited()) {
          // An excited atom gets an upward arrow above the lower line. With lines at 10 and 52 it
          // starts at 42 with a vector of -24, ending at 18.
          arrowX = l1X1 + (i + 1) * unitD;
          arrowY = l2Y - ATOM_RADIUS - DIAGRAM_ARROW_LENGTH / 2 + 2;
          arrowV = l1Y - l2Y + ATOM_RADIUS * 2 + DIAGRAM_ARROW_LENGTH - 6;
          arrows[i].setColor(Color.blue);
          }

        // Переход на -> в невозбуждённое
        else {
          // A ground-state atom gets a downward arrow below the upper line: with the same lines,
          // from 20 by +24 to 44. Adding 21 below puts it in the same column as its circle.
          arrowX = l1X1 + (i + 1) * unitD;
          arrowY = l1Y + ATOM_RADIUS + DIAGRAM_ARROW_LENGTH / 2 - 2;
          arrowV = -l1Y + l2Y - ATOM_RADIUS * 2 - DIAGRAM_ARROW_LENGTH + 6;
          arrows[i].setColor(Color.red);
         }

        arrows[i].setRefPoint(arrowX + 21, arrowY);
        arrows[i].setVector(0, arrowV);
        arrows[i].setVisible(true);
      }

    }

  }

  public void update() {
    paintAll();
    flushBuffer();
  }

}
