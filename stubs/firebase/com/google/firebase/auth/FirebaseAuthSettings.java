package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Auth's settings (not served here): test phone numbers whose code is
 * retrieved without an SMS.
 */
public class FirebaseAuthSettings {
    private final Map<String, String> autoRetrievedCodes = new HashMap<>();

    public synchronized void setAutoRetrievedSmsCodeForPhoneNumber(String phoneNumber, String smsCode) {
        autoRetrievedCodes.put(PhoneAuthProvider.normalize(phoneNumber), smsCode);
    }

    synchronized String autoRetrievedCode(String phoneNumber) {
        return autoRetrievedCodes.get(phoneNumber);
    }
}
