package com.google.firebase.auth;

/**
 * Part of the Firebase Auth stand-in, with no Firebase counterpart: the phone's SMS inbox, where
 * the codes PhoneAuthProvider sends arrive. Tests read the last one here, as a user reads an SMS.
 */
public final class SmsInbox {
    private static String lastCode;

    private SmsInbox() {
    }

    static synchronized void receive(String code) {
        lastCode = code;
    }

    /** The last code sent, or null when none was. */
    public static synchronized String lastCode() {
        return lastCode;
    }
}
