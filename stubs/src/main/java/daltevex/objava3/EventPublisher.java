/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * The one publisher of a host: hands each named event to its subscribers in the order they came.
 */
package daltevex.objava3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventPublisher {

  private final Map<String, List<EventSubscriber>> subscribers = new HashMap<>();

  public synchronized void subscribe(String event, EventSubscriber subscriber) {
    subscribers.computeIfAbsent(event, e -> new ArrayList<>()).add(subscriber);
  }

  public void publishEvent(String event, Object sourceObject) {
    List<EventSubscriber> list;
    synchronized (this) {
      list = new ArrayList<>(subscribers.getOrDefault(event, List.of()));
    }
    for (EventSubscriber subscriber : list) subscriber.receiveEvent(sourceObject);
  }
}
