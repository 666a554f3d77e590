/*
 * Wraps a Firebase dynamic-link record so callers can read its deep link as a Uri. A null record
 * is allowed. The constructor stamps a missing click time from the system clock before storing the
 * record.
 */
package app.deeplink;

import android.net.Uri;

import com.google.android.gms.common.util.DefaultClock;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class DeepLink {

    private final DynamicLinkData link;

    public DeepLink(DynamicLinkData link) {
        if (link == null) {
            this.link = null;
        } else {
            // Stamp the record with the current time when it has none yet
            if (link.getClickTimestamp() == 0) {
                link.setClickTimestamp(DefaultClock.getInstance().currentTimeMillis());
            }
            this.link = link;
        }
    }

    public Uri getUri() {
        // With no record, or a record without a deep-link string, the result is null rather than
        // an exception.
        if (link == null) {
            return null;
        }

        String u = link.getDeepLink();
        return u == null ? null : Uri.parse(u);
    }
}
