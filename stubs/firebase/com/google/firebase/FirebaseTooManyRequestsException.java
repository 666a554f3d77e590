package com.google.firebase;

/**
 * Stand-in for Firebase's FirebaseTooManyRequestsException (not served here).
 */
public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
