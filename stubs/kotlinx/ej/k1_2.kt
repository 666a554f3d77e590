// Facade: a name the code uses for kotlinx.coroutines.GlobalScope; it hands on the real one.
package ej

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

object k1_2 {
    /** GlobalScope.INSTANCE */
    @OptIn(DelicateCoroutinesApi::class)
    val h: CoroutineScope = GlobalScope
}
