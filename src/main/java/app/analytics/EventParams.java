/*
 * Collects event parameters in one Android Bundle that callers read back through getBundle. Keys
 * must be non-null, and so must string values. Putting an existing key again replaces its earlier
 * value, whatever its type.
 */
package app.analytics;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class EventParams {
    private final Bundle bundle = new Bundle();

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final void putDouble(String key, double value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.bundle.putDouble(key, value);
    }

    public final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.bundle.putString(key, value);
    }
}
