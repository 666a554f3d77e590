// Facade: a name the code uses for kotlinx.coroutines.Dispatchers; every call is handed on to it.
package ej

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object z0_2 {
    /** Dispatchers.IO */
    fun b(): CoroutineDispatcher = Dispatchers.IO
}
