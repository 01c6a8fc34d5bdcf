/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * A number with a down and an up button: each press changes it by the step within min..max and
 * publishes the box's event.
 */
package daltevex.objava3;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;

import daltevex.controls.CUtil;

public class SpinBox extends Panel {

  private final Label text = new Label("", Label.CENTER);
  private final double min, max, step;
  private final int accuracy;
  private double value;

  public SpinBox(SimWindow window, Point position, Dimension size, double value, double min,
                 double max, double step, String eventName, int accuracy) {
    super(null);
    this.min = min;
    this.max = max;
    this.step = step;
    this.accuracy = accuracy;
    setFont(SimConfig.CONTROL_FONT);
    int bw = size.height * 3 / 4;
    Button down = new Button("-"), up = new Button("+");
    text.setBackground(Color.white);
    text.setBounds(0, 0, size.width - 2 * bw, size.height);
    down.setBounds(size.width - 2 * bw, 0, bw, size.height);
    up.setBounds(size.width - bw, 0, bw, size.height);
    down.addActionListener(e -> { setValue(this.value - this.step); window.publishEvent(eventName, this); });
    up.addActionListener(e -> { setValue(this.value + this.step); window.publishEvent(eventName, this); });
    add(text);
    add(down);
    add(up);
    setValue(value);
    window.addControl(this, position, size);
  }

  public double getValue() {
    return value;
  }

  private void setValue(double v) {
    value = Math.max(min, Math.min(max, v));
    text.setText(CUtil.fString(value, accuracy));
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    for (Component c : getComponents()) c.setEnabled(enabled);
  }
}
