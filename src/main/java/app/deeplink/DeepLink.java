package app.deeplink;

import android.net.Uri;

import links.LinkRecord;

import timing.TimeSource;

public class DeepLink {

    private final LinkRecord link;

    public DeepLink(LinkRecord link) {
        // A null record is kept, and getUri then returns null.
        if (link == null) {
            this.link = null;
        } else {
            // Stamp the record with the current time when it has none yet
            if (link.getTimestamp() == 0) {
                // This changes the caller's record itself, not a copy.
                link.setTimestamp(TimeSource.getInstance().currentTime());
            }
            this.link = link;
        }
    }

    public Uri getUri() {
        if (link == null) {
            return null;
        }

        String u = link.getUrl();
        return u == null ? null : Uri.parse(u);
    }
}
