/*
 * Contract for a keyed bitmap cache that reports its current and maximum size.
 */
package media.cache;

import android.graphics.Bitmap;

public interface ImageCache {
    void put(String key, Bitmap bitmap);
    Bitmap get(String key);
    int maxSize();
    int size();
}
