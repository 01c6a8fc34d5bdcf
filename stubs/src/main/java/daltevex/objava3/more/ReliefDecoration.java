/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * A bevelled border on the edges of its window, drawn by the window's paint.
 */
package daltevex.objava3.more;

import java.awt.Color;
import java.awt.Graphics;

import daltevex.objava3.SimObject;
import daltevex.objava3.SimWindow;

public class ReliefDecoration extends SimObject {

  private final SimWindow window;

  public ReliefDecoration(SimWindow window) {
    super(window, 0, 0);
    this.window = window;
  }

  protected void draw(Graphics g) {
    int w = window.getSize().width, h = window.getSize().height;
    g.setColor(Color.gray);
    g.draw3DRect(0, 0, w - 1, h - 1, false);
    g.setColor(Color.lightGray);
    g.draw3DRect(1, 1, w - 3, h - 3, false);
  }
}
