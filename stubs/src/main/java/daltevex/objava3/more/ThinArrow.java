/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * A one-pixel line from the reference point along a vector, with an arrow head at its end.
 */
package daltevex.objava3.more;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import daltevex.objava3.SimObject;
import daltevex.objava3.SimWindow;

public class ThinArrow extends SimObject {

  private int dx, dy;
  private Color color;
  private final int headLength;

  public ThinArrow(SimWindow window, Point start, Point vector, Color color, int headLength) {
    super(window, start.x, start.y);
    this.dx = vector.x;
    this.dy = vector.y;
    this.color = color;
    this.headLength = headLength;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  public void setVector(int dx, int dy) {
    this.dx = dx;
    this.dy = dy;
  }

  protected void draw(Graphics g) {
    int ex = x + dx, ey = y + dy;
    g.setColor(color);
    g.drawLine(x, y, ex, ey);
    double length = Math.hypot(dx, dy);
    if (length == 0) return;
    // The two sides of the head go back from the end, 30 degrees off the line.
    double ux = dx / length, uy = dy / length, c = Math.cos(Math.PI / 6), s = Math.sin(Math.PI / 6);
    g.drawLine(ex, ey, (int)Math.round(ex - headLength * (ux * c - uy * s)), (int)Math.round(ey - headLength * (uy * c + ux * s)));
    g.drawLine(ex, ey, (int)Math.round(ex - headLength * (ux * c + uy * s)), (int)Math.round(ey - headLength * (uy * c - ux * s)));
  }
}
