package app.network.di;

import com.google.firebase.events.Event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The Firebase events that its ServiceEventHandler hands on, as one stream.
 */
final class EventStreamProvider {
  private final PublishSubject<Event> events = PublishSubject.create();

  Observable<Event> getEvents() {
    return events;
  }

  static void access$1100(EventStreamProvider module, Event event) {
    module.events.onNext(event);
  }
}
