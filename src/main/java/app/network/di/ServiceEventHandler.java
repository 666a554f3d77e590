package app.network.di;

import events.EventEmitter;
import events.EventHandler;

final class ServiceEventHandler implements EventHandler {
  private final EventStreamProvider module;

  private ServiceEventHandler(EventStreamProvider module) {
    this.module = module;
  }

  public static EventHandler create(EventStreamProvider module) {
    return new ServiceEventHandler(module);
  }

  @Override
  public void onEvent(EventEmitter event) {
    // Forwards every event to the given EventStreamProvider. This handler keeps no state of its
    // own.
    EventStreamProvider.access$1100(this.module, event);
  }
}
