package com.google.firebase.ktx

import com.google.firebase.FirebaseApp

/**
 * Stand-in for Firebase's Kotlin extensions (firebase-common-ktx, not served here): the
 * `Firebase` entry point and its default app.
 */
object Firebase

val Firebase.app: FirebaseApp
    get() = FirebaseApp.getInstance()
