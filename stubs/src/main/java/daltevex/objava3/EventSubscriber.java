/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * Receives the events that it subscribed to by name.
 */
package daltevex.objava3;

public interface EventSubscriber {
  void receiveEvent(Object sourceObject);
}
