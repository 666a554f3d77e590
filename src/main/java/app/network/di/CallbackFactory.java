/*
 * Makes a ListenerRegistry listener from an event; the constructor discards the event and keeps no
 * state.
 */
package app.network.di;

import com.google.firebase.events.Event;

import listeners.ListenerRegistry;

final class CallbackFactory implements ListenerRegistry.Listener {
  public static ListenerRegistry.Listener create(Event event) {
    return new CallbackFactory(event);
  }

  private CallbackFactory(Event event) {
  }
}
