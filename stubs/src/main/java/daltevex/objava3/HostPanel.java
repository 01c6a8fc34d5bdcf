/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * The top window of a simulator. It owns the off-screen buffer that every window paints into, the
 * AWT panel (the screen) that shows that buffer and holds the controls, and the event publisher.
 */
package daltevex.objava3;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;
import java.awt.image.BufferedImage;

public abstract class HostPanel extends SimWindow {

  private final EventPublisher publisher = new EventPublisher();
  final BufferedImage buffer;
  final Panel screen;

  public HostPanel(HostContainer container, Dimension size) {
    super(null, new Point(), size);
    buffer = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
    screen = new Panel(null) {
      public void update(Graphics g) { paint(g); }
      public void paint(Graphics g) { g.drawImage(buffer, 0, 0, null); }
    };
    screen.setBackground(Color.lightGray);
    screen.setBounds(0, 0, size.width, size.height);
    container.add(screen);
  }

  public EventPublisher getEventPublisher() {
    return publisher;
  }

  /** Called once the host is created and shown. */
  public void onCreate() {
  }

  /** Releases the screen; subclasses stop what they started first. */
  public void destroy() {
    if (screen.getParent() != null) screen.getParent().remove(screen);
  }

  /** Called by the run/stop/reset buttons: 1 run, 2 stop, 3 reset. */
  public void onModeChange(int mode) {
  }
}
