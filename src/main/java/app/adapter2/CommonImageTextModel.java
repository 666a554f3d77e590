/*
 * Holds one list entry's text, optional bitmap, action and url, built either directly or through a
 * mask constructor that swaps chosen arguments for defaults. Equality and hashing cover all four
 * fields, with the image compared through Bitmap.equals.
 */
package app.adapter2;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonImageTextModel {
    private String action;
    private Bitmap image;
    private String text;
    private String url;

    // Constructor
    public CommonImageTextModel(String text,
                                Bitmap image,
                                String action,
                                String url) {
        this.text = text;
        this.image = image;
        this.action = action;
        this.url = url;
    }

    // Each set bit of the mask replaces its value with the default
    public CommonImageTextModel(String text,
                                Bitmap image,
                                String action,
                                String url,
                                int i,
                                DefaultConstructorMarker marker) {
        // Bit 1 turns text into "", bit 2 makes the image null, and bits 4 and 8 turn action and
        // url into ""; any other bits and the marker argument are ignored.
        this((i & 1) != 0 ? "" : text,
                (i & 2) != 0 ? null : image,
                (i & 4) != 0 ? "" : action,
                (i & 8) != 0 ? "" : url);
    }

    // Secondary constructor with Kotlin-style optional default values
    public CommonImageTextModel() {
        // Mask 15 sets all four bits, so this gives text "", a null image, action "" and url "".
        this(null, null, null, null, 15, null);
    }

    // Getters
    public final String getAction() {
        return this.action;
    }

    public final Bitmap getImage() {
        return this.image;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommonImageTextModel)) {
            return false;
        }
        CommonImageTextModel other = (CommonImageTextModel) o;
        // Intrinsics.areEqual is null-safe: two null fields count as equal, and a null never
        // equals a non-null value.
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(action, other.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String text = this.text;
        // Folds the four field hashes as ((t*31 + i)*31 + a)*31 + u, with null counted as 0; a
        // model whose fields are all null hashes to 0.
        int result = (text == null ? 0 : text.hashCode()) * 31;
        Bitmap image = this.image;
        result = (result + (image == null ? 0 : image.hashCode())) * 31;
        String action = this.action;
        result = (result + (action == null ? 0 : action.hashCode())) * 31;
        String url = this.url;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CommonImageTextModel(text=" + text + ", image=" + image + ", action=" + action + ", url=" + url + ")";
    }
}
