/*
 * Forwards each event it handles to its EventStreamProvider through the static access$1100 method,
 * holding no state besides that provider.
 */
package app.network.di;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

final class ServiceEventHandler implements EventHandler {
  private final EventStreamProvider module;

  private ServiceEventHandler(EventStreamProvider module) {
    this.module = module;
  }

  public static EventHandler create(EventStreamProvider module) {
    return new ServiceEventHandler(module);
  }

  @Override
  public void handle(Event event) {
    EventStreamProvider.access$1100(this.module, event);
  }
}
