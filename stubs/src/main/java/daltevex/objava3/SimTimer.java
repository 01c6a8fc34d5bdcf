/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * Publishes "evtTimer" every given number of milliseconds, on the AWT event thread, the thread of
 * the buttons, so that a tick never runs in the middle of another event.
 */
package daltevex.objava3;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

public class SimTimer {

  private final EventPublisher publisher;
  private final int period;
  private volatile Thread thread;

  public SimTimer(EventPublisher publisher, int period) {
    this.publisher = publisher;
    this.period = period;
  }

  public synchronized void start() {
    if (thread != null) return;
    thread = new Thread(this::run, "SimTimer");
    thread.setDaemon(true);
    thread.start();
  }

  public synchronized void stop() {
    Thread t = thread;
    thread = null;
    if (t != null) t.interrupt();
  }

  private void run() {
    Thread self = Thread.currentThread();
    try {
      while (thread == self) {
        Thread.sleep(period);
        try {
          EventQueue.invokeAndWait(() -> {
            if (thread == self) publisher.publishEvent("evtTimer", this);
          });
        } catch (InvocationTargetException e) {
          e.getCause().printStackTrace();
        }
      }
    } catch (InterruptedException e) {
      // stopped
    }
  }
}
