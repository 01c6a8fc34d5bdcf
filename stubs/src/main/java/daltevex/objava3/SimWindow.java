/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * A rectangular window inside its parent window. paint fills the background and draws the
 * decorations; paintAll paints the window, then its visible objects and child windows, into the
 * host's off-screen buffer, and flushBuffer puts that buffer on the screen. Events go through the
 * host's one publisher.
 */
package daltevex.objava3;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import daltevex.objava3.more.ReliefDecoration;

public class SimWindow extends SimObject {

  final List<SimObject> objects = new ArrayList<>();
  private final HostPanel host;
  private final Dimension size;
  private Color bkgColor = Color.lightGray;

  public SimWindow(SimWindow parent, Point origin, Dimension size) {
    super(parent, origin.x, origin.y);
    this.host = (parent == null) ? (HostPanel)this : parent.host;
    this.size = new Dimension(size);
  }

  public Dimension getSize() {
    return new Dimension(size);
  }

  public void setBkgColor(Color color) {
    bkgColor = color;
  }

  public void paint(Graphics g) {
    g.setColor(bkgColor);
    g.fillRect(0, 0, size.width, size.height);
    for (int i = 0; i < objects.size(); i++)
      if (objects.get(i) instanceof ReliefDecoration) objects.get(i).draw(g);
  }

  protected void draw(Graphics g) {
    Graphics wg = g.create(x, y, size.width, size.height);
    paint(wg);
    // Paint may create objects, so the list is read by index as it grows.
    for (int i = 0; i < objects.size(); i++) {
      SimObject o = objects.get(i);
      if (o.isVisible() && !(o instanceof ReliefDecoration)) o.draw(wg);
    }
    wg.dispose();
  }

  public void paintAll() {
    for (SimWindow w = this; w != null; w = w.window)
      if (!w.isVisible()) return;
    Graphics g = host.buffer.createGraphics();
    for (SimWindow w = window; w != null; w = w.window) g.translate(w.x, w.y);
    draw(g);
    g.dispose();
  }

  public void flushBuffer() {
    Graphics g = host.screen.getGraphics();
    if (g == null) return;
    g.drawImage(host.buffer, 0, 0, null);
    g.dispose();
    host.screen.getToolkit().sync();
  }

  public void subscribe(String event, EventSubscriber subscriber) {
    host.getEventPublisher().subscribe(event, subscriber);
  }

  public void publishEvent(String event, Object sourceObject) {
    host.getEventPublisher().publishEvent(event, sourceObject);
  }

  HostPanel getHost() {
    return host;
  }

  /** Puts an AWT control on the host's screen at a point of this window. */
  void addControl(Component control, Point position, Dimension size) {
    int ax = position.x, ay = position.y;
    for (SimWindow w = this; w != null; w = w.window) {
      ax += w.x;
      ay += w.y;
    }
    control.setBounds(ax, ay, size.width, size.height);
    host.screen.add(control);
  }
}
