/*
 * Lazily creates one FirebaseAnalytics object for the process and returns that same object from
 * every call. The Firebase receiver is only checked for null, and the instance always comes from
 * the default app's application context.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.ktx.FirebaseKt;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsKt {
    /**
     * Marked volatile so that a thread reading it outside the lock sees either null or a fully
     * built instance.
     */
    private static volatile FirebaseAnalytics instance = null;
    private static final Object lock = new Object();

    // Creates the shared instance once, using double-checked locking.
    public static final FirebaseAnalytics getAnalytics(Firebase firebase) {
        Intrinsics.checkNotNullParameter(firebase, "$this$analytics");
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(FirebaseKt.getApp(Firebase.INSTANCE).getApplicationContext());
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = instance;
        Intrinsics.checkNotNull(firebaseAnalytics);
        return firebaseAnalytics;
    }
}
