package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public abstract class LifecycleCoroutineScope : CoroutineScope {
    /**
     * The [Lifecycle] instance that is used by this [LifecycleCoroutineScope].
     */
    public abstract fun e(): Lifecycle

    /**
     * Launches new [Job] and runs the given [block] in a [Lifecycle.State.RESUMED] state.
     */
    public fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job =
            launch {
                // The block runs as a child of the launched coroutine, so cancelling the returned
                // Job cancels it.
                e().a(block)
            }
}
