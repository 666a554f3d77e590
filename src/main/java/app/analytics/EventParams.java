package app.analytics;

import android.os.Bundle;

import vi.l_2;

public final class EventParams {
    /**
     * getBundle returns this same Bundle, so later puts still change it.
     */
    private final Bundle bundle = new Bundle();

    public final Bundle getBundle() {
        return this.bundle;
    }

    public final void putDouble(String key, double value) {
        l_2.e(key, "key");
        this.bundle.putDouble(key, value);
    }

    public final void putString(String key, String value) {
        l_2.e(key, "key");
        l_2.e(value, "value");
        this.bundle.putString(key, value);
    }
}
