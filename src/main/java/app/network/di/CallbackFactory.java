package app.network.di;

import events.EventEmitter;

import listeners.ListenerRegistry;

final class CallbackFactory implements ListenerRegistry.Listener {
  /**
   * Returns a new listener each time, so no instance is shared.
   */
  public static ListenerRegistry.Listener create(EventEmitter event) {
    return new CallbackFactory(event);
  }

  private CallbackFactory(EventEmitter event) {
  }
}
