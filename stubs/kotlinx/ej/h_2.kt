// Facade: a name the code uses for kotlinx.coroutines.BuildersKt; every call is handed on to it.
package ej

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object h_2 {
    /** launch */
    fun d(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)
}
