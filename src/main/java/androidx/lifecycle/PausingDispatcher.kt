package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs a given [block] in a coroutine when the [Lifecycle] is at least in the [Lifecycle.State.RESUMED] state.
 */
public suspend fun <T> Lifecycle.a(block: suspend CoroutineScope.() -> T): T =
        whenStateAtLeast(Lifecycle.State.RESUMED, block)

/**
 * Runs [block] on a [PausingDispatcher] driven by a [LifecycleController] for [minState];
 * the controller is finished once the block completes or fails.
 */
public suspend fun <T> Lifecycle.whenStateAtLeast(
        minState: Lifecycle.State,
        block: suspend CoroutineScope.() -> T
): T = withContext(Dispatchers.Main.immediate) {
    // Fails fast without a parent job, because the controller is handed this job.
    val job = coroutineContext[Job] ?: error("when[State] methods should have a parent job")
    val dispatcher = PausingDispatcher()
    val controller = LifecycleController(this@whenStateAtLeast, minState, dispatcher.dispatchQueue, job)
    try {
        withContext(dispatcher, block)
    } finally {
        // Runs on normal return, on exception and on cancellation, so the controller is always
        // finished.
        controller.finish()
    }
}
