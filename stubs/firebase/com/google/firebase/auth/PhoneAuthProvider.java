package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Auth's PhoneAuthProvider (not served here). Verifying a number "sends" it
 * a new six-digit code (to SmsInbox, where tests read it) and reports the code sent; numbers set
 * in FirebaseAuthSettings get their fixed code, retrieved at once. A malformed number fails. The
 * callbacks run on the main thread, as the library's do.
 */
public class PhoneAuthProvider {
    private static PhoneAuthProvider instance;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();
    /**
     * Entries are never removed, so a verification id keeps working for the life of the process,
     * while Firebase expires verification sessions (ERROR_SESSION_EXPIRED).
     */
    private final Map<String, String[]> verifications = new HashMap<>();

    public static synchronized PhoneAuthProvider getInstance() {
        if (instance == null) {
            instance = new PhoneAuthProvider();
        }
        return instance;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    /**
     * Here the activity and the resend token are ignored, while in Firebase the activity scopes
     * the callbacks to its lifecycle and the token forces the code to be sent again for an earlier
     * request.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        String number = normalize(phoneNumber);
        if (!number.matches("\\+[1-9][0-9]{6,14}")) {
            mainThread.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        String autoRetrieved = FirebaseAuth.getInstance().getFirebaseAuthSettings().autoRetrievedCode(number);
        String code = autoRetrieved != null ? autoRetrieved : String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (this) {
            verifications.put(verificationId, new String[]{number, code});
        }
        SmsInbox.receive(code);
        mainThread.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
        if (autoRetrieved != null) {
            mainThread.post(() -> callbacks.onVerificationCompleted(getCredential(verificationId, code)));
        } else {
            mainThread.postDelayed(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId), unit.toMillis(timeout));
        }
    }

    /** The verified phone number when the code is the one sent for this verification, else null. */
    synchronized String verify(String verificationId, String smsCode) {
        String[] sent = verificationId == null ? null : verifications.get(verificationId);
        return sent != null && sent[1].equals(smsCode) ? sent[0] : null;
    }

    static String normalize(String phoneNumber) {
        return phoneNumber == null ? "" : phoneNumber.replaceAll("[\\s()-]", "");
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(com.google.firebase.FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }
}
