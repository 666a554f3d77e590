package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthResult (not served here): the result of a sign-in.
 */
public interface AuthResult {
}
