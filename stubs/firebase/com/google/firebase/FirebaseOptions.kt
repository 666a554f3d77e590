package com.google.firebase

import android.content.Context

/**
 * Stand-in for Firebase's FirebaseOptions (not served here): the project settings that the app's
 * string resources hold (google_api_key), read the way the library reads them.
 */
class FirebaseOptions private constructor(val apiKey: String?) {
    companion object {
        @JvmStatic
        fun fromResource(context: Context): FirebaseOptions =
            FirebaseOptions(string(context, "google_api_key"))

        private fun string(context: Context, name: String): String? {
            val id = context.resources.getIdentifier(name, "string", context.packageName)
            return if (id == 0) null else context.getString(id)
        }
    }
}
