package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthCredential (not served here).
 */
public abstract class AuthCredential {
}
