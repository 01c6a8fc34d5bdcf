/*
 * Constants shared by the laser simulation: layout fractions and insets, colours, event names,
 * MetaTeX wrappers, atom positions and the probabilities that drive the atom model. Most are
 * final. POWER_INIT is read only when the atoms are first created, and INIT_MODE when the
 * animation pane is built. The resource bundle is loaded when this class is first initialised.
 */
package daltevex.objava3sim.laser;

import java.awt.Color;
import java.awt.Font;
import java.util.ResourceBundle;

import daltevex.objava3.SimConfig;

/**
 * Вся информация, необходимая для работы физического объекта: насколько области велики, какого цвета
 * всякие квазштучки и всё такое.
 *
 */

public class Data {

  /**
  * Локализованные ресурсы апплета
  */
  public static final ResourceBundle RECOURCE_BUNDLE = ResourceBundle.getBundle("daltevex.objava3sim.laser.Resources");

  public static final int WINDOW_INSETS = 3; // Расстояние от рамки окошка до его областей

  // Доли высот
  public static final double DIAGRAM_RELATIVE_HEIGHT = 0.15;
  public static final double ACTION_RELATIVE_HEIGHT = 0.44;

  // Доли ширин
  public static final double OUTPUTBOX_RELATIVE_WIDTH = 0.55;

  /**
   * Мощность по возбуждению атомов.
   */
  public static int POWER_INIT = 10;

  /**
   * Power limits in percent. setPower turns 10 into an exciting chance of 0.0008 per tick and 100
   * into 0.008, equal to MAX_EXCITING_PROBABILITY.
   */
  public static final int POWER_MIN = 10;
  public static final int POWER_MAX = 100;
  public static final int POWER_STEP = 10;
  public static final int POWER_ACCUR = 0; // Количество знаков после запятой

  // События
  public static final String EVENT_POWER = "POWER EVENT";
  public static final String EVENT_MODE = "MODE";
  public static final String EVENT_PHOTONS = "PHOTONS COUNT";

  // Область усиления
  public static final Color AMPBOX_BACKGROUND = Color.white;
  public static final String AMPBOX_METATEX_PREFIX = " \\color{black}{ \\plain{   { ";
  public static final String AMPBOX_METATEX_POSTFIX = " } } } ";

  // Область вывода информации
  public static final String OUTPUTBOX_METATEX_PREFIX = " \\color{black}{ \\plain{   { ";
  public static final String OUTPUTBOX_METATEX_POSTFIX = " } } } ";
  public static final Color OUTPUTBOX_BACKGROUND = Color.white;
  public static final int OUTPUT_INSETS = 8;

  // Область диаграммы

  // События
  public static final String EVENT_ATOMS = "ATOMS EVENT";

  // Количество атомов
  public static final int ATOMS_COUNT = 20;

  // Фон
  public static final Color DIAGRAM_BACKGROUND = Color.white;

  // Радиус атома
  public static final int ATOM_RADIUS = 10;

  // Цвет возбуждённого атома
  public static final Color EXCITED_COLOR = Color.red;

  // Ну а если атом придуркнуто не возбуждён, то цвет тогда такой
  public static final Color UNEXCITED_COLOR = Color.blue;

  // Местоположение атомов в пределах области возбуждения
  public static final double[] ATOMS_RELATIVE_X = {

     0.05,
     0.07,
     0.1,
     0.15,
     0.21,
     0.23,
     0.3,
     0.34,
     0.39,
     0.44,
     0.5,
     0.51,
     0.577,
     0.6,
     0.63,
     0.71,
     0.78,
     0.86,
     0.92,
     0.94

  };

  /**
   * Paired with ATOMS_RELATIVE_X by index, as fractions of the pane size. Both arrays must hold at
   * least ATOMS_COUNT entries, since drawAtoms indexes them up to the atom count. For example,
   * height 200 puts atom 1 at y 172.
   */
  public static final double[] ATOMS_RELATIVE_Y = {

    0.18,
    0.86,
    0.09,
    0.31,
    0.63,
    0.86,
    0.36,
    0.2,
    0.45,
    0.63,
    0.22,
    0.77,
    0.13,
    0.5,
    0.77,
    0.4,
    0.27,
    0.18,
    0.45,
    0.81

  };

  // Цвет фона области, в которой разворачиваются основные события
  public static final Color ACTION_BACKGROUND = Color.black;

  // Скорость движения фотонов по экрану
  public static final double PHOTON_SPEED = 8.0d;

  // Длина фотона
  public static final int PHOTON_LENGTH = 30;

  // Цвет фотона
  public static final Color PHOTON_COLOR = Color.yellow;

  // Длина уголка фотона
  public static final int PHOTON_ARROW_LENGTH = 8;

  // "Ширина" фотона
  public static final int PHOTON_WIDTH = 5;

  // Длина уголков стрелок, отображающих состояние возбуждённого/невозбуждённого атома
  public static final int ACTION_ARROW_LENGTH = 5;

  // Шаг времени
  public static final double TIME_STEP = 1.0;

  // Максимально допустимое время между вылетом фотонов
  public static final double MAX_PHOTON_INTERVAL_TIME = 40.0d;

  // Расстояние между фотонами при вынужденном излучении
  public static final int INDUCED_PHOTONS_DISTANCE = 6;

  /**
   * Share of the diagram width used by the level lines. A width of 300 gives 240 pixels and a
   * column step of 240 / 21 = 11 for 20 atoms.
   */
  public static final double DIAGRAM_ATOMS_RELATIVE_WIDTH = 0.8d;
  public static final int DIAGRAM_INSETS = 2; // Теньки или там отступчики

  // Ну а здесь у нас прически-причиндалы для метатеха
  public static final String DIAGRAM_METATEX_PREFIX = " \\color{black}{ \\plain{    { ";
  public static final String DIAGRAM_METATEX_POSTFIX = " } } } ";

  // Всё прочее - как ниже
  public static final int DIAGRAM_ATOM_RADIUS = 4;
  /**
   * Colour of the level lines and of newly created arrows; each arrow is then recoloured for its
   * transition.
   */
  public static final Color DIAGRAM_FOREGROUND = Color.black;
  /**
   * Head length of the transition arrows, also used in their start and length offsets.
   */
  public static final int DIAGRAM_ARROW_LENGTH = 4;

  // 1. Вероятность того, что невозбуждённый атом поглотит попавший в него фотон
  public static final double ATOM_EXCITING_PROBABILITY = 0.8d;

  // 2. Вероятность того, что попавший в возбуждённый атом фотон вызовет вынужденное излучение
  public static final double ATOM_EMISSION_PROBABILITY = 0.8d;

  // 3. Вероятность того, что в пределах своего цикла в данной точки экрана в данном состоянии атом
  // излучит фотон
  public static final double EMISSION_PROBABILITY = 0.008d;

  // Мин/макс вероятности возбуждения атомов с выч-им фотона излучения - аналог "мощности накачки"
  public static final double MAX_EXCITING_PROBABILITY = 0.008d;

  public static final Font NORMAL_FONT = new Font("Arial", Font.BOLD, SimConfig.CONTROL_FONT.getSize());

  public static final String METATEX_PREFIX = " \\color{#black}{ \\plain{   { ";
  public static final String METATEX_POSTFIX = " } } } ";

  // Начальный режим - 0: поглощение, 1: спонт. излучение, 2: вынужд. излучение,
  // 3: усиление
  public static int INIT_MODE = 0;

}
