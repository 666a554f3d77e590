package app.coroutine

import coroutines.CompletedExceptionally
import coroutines.DebugFlags
import coroutines.JobStates

import kotlinx.coroutines.internal.c0_2
import kotlinx.coroutines.internal.w_2
import kotlinx.coroutines.internal.x_2

import continuations.CoroutineStackFrame
import continuations.DebugProbes

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Starts [block] on [receiver] right away in the caller's thread, with the context of
 * [completion] installed around the call, and resumes [completion] once a result is available.
 */
fun <R, T> startCoroutine(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    // The probed continuation is used for every resume below, so success and failure both complete
    // through it.
    val probedCompletion = DebugProbes.probeCoroutineCreated(completion)
    val completeInvoke: Any? = try {
        val context = completion.context
        // The previous value is kept so the finally block can put it back whether the block
        // returns, suspends or throws.
        val oldValue = c0_2.c(context, null)
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, probedCompletion)
        } finally {
            c0_2.a(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw from the block is reported to completion as a failure instead of reaching the
        // caller.
        probedCompletion.resumeWith(Result.failure(e)) // failed
        return
    }
    // A suspended block resumes probedCompletion itself later, so resuming it here too would
    // complete it twice.
    if (completeInvoke === COROUTINE_SUSPENDED) return
    // We got result -- it is successful
    @Suppress("UNCHECKED_CAST")
    probedCompletion.resumeWith(Result.success(completeInvoke as T))
}

/**
 * Runs [block] on [receiver] directly in the caller's frame with this coroutine as its completion.
 * Returns [COROUTINE_SUSPENDED] while the coroutine has not completed yet, otherwise its result;
 * a failure is thrown.
 */
fun <T, R> w_2<in T>.startUndispatched(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A throw is wrapped so it goes through the same state path below as a returned value.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = o0(result)
    // The body is done but children are still running, so the caller sees this as still suspended.
    if (state === JobStates.COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return if (state is CompletedExceptionally) {
        val finalException = state.cause
        val j = j
        // Stack trace recovery runs only when the flag is on and j is a CoroutineStackFrame;
        // otherwise the cause is thrown unchanged.
        if (DebugFlags.recoverStackTraces() && j is CoroutineStackFrame) {
            throw x_2.a(finalException, j)
        } else {
            throw finalException
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        JobStates.unboxState(state)
    }
}
