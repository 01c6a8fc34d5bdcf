/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * The applet that the applet host runs: init creates the simulator's host, which shows its screen
 * at its size in this applet, paints it and starts it; destroy releases it.
 */
package daltevex.objava3;

import java.applet.Applet;

public abstract class SimApplet extends Applet implements HostContainer {

  private HostPanel host;

  public abstract HostPanel createHost();

  public void init() {
    setLayout(null);
    host = createHost();
    host.paintAll();
    host.flushBuffer();
    host.onCreate();
  }

  public void destroy() {
    if (host != null) host.destroy();
    host = null;
  }
}
