/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * A thing drawn inside a window at a reference point, in that window's coordinates. Hidden objects
 * are not drawn.
 */
package daltevex.objava3;

import java.awt.Graphics;

public abstract class SimObject {

  final SimWindow window;
  protected int x, y;
  private boolean visible = true;

  protected SimObject(SimWindow window, int x, int y) {
    this.window = window;
    this.x = x;
    this.y = y;
    if (window != null) window.objects.add(this);
  }

  /** Draws the object; g is in its window's coordinates. */
  protected abstract void draw(Graphics g);

  public boolean isVisible() {
    return visible;
  }

  public void setRefPoint(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
