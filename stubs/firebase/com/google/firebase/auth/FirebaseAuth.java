package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here), as a sign-in
 * stand-in for phone numbers: a credential signs in only when its code is the one that
 * PhoneAuthProvider sent for its verification.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();
    private String signedInPhoneNumber;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String phoneNumber = PhoneAuthProvider.getInstance().verify(phone.getVerificationId(), phone.getSmsCode());
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        synchronized (this) {
            signedInPhoneNumber = phoneNumber;
        }
        return Tasks.forResult(new AuthResult() {
        });
    }

    public synchronized void signOut() {
        signedInPhoneNumber = null;
    }
}
