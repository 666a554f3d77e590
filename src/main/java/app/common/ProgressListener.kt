package app.common

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.reflect.KClass

/**
 * Hands download progress on to whoever subscribes: onProgressChanged posts an event, ofType
 * gives the events of one type as they come.
 */
class ProgressListener {
    private val events = PublishSubject.create<Any>().toSerialized()

    fun onProgressChanged(event: Any) {
        events.onNext(event)
    }

    fun <T : Any> ofType(type: KClass<T>): Observable<T> = events.ofType(type.java)
}
