package com.google.firebase

import android.app.ActivityThread
import android.content.Context

/**
 * Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common, not served here): the
 * default app of this process, made from the process's application on first use (the library's
 * own provider makes it as the process starts); its options come from the app's string resources.
 */
class FirebaseApp private constructor(val applicationContext: Context, val options: FirebaseOptions) {
    private val components = HashMap<Class<*>, Any>()

    /**
     * The app's component of the given type: one instance per app, made on first request. Null
     * for a type this app cannot make (an interface or abstract class).
     */
    @Synchronized
    fun <T> get(type: Class<T>): T? {
        val component = components[type] ?: try {
            type.getDeclaredConstructor().newInstance()!!.also { components[type] = it }
        } catch (e: ReflectiveOperationException) {
            return null
        }
        return type.cast(component)
    }

    companion object {
        private var defaultApp: FirebaseApp? = null

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp {
            return defaultApp ?: run {
                val app = context.applicationContext ?: context
                FirebaseApp(app, FirebaseOptions.fromResource(app)).also { defaultApp = it }
            }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseApp = defaultApp ?: initializeApp(ActivityThread.currentApplication())
    }
}
