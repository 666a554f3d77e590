/*
 * Mutable holder for one optional image path, compared, hashed and printed by that path alone.
 */
package app.picture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PictureItemModel {
    private String imagePath;

    public PictureItemModel() {
        // Passing mask 1 makes the three-argument constructor ignore its first argument, so
        // imagePath starts as null.
        this(null, 1, null);
    }

    public PictureItemModel(String imagePath) {
        this.imagePath = imagePath;
    }

    // Default-argument constructor: bit 0 of the mask leaves imagePath at null.
    public PictureItemModel(String imagePath, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : imagePath);
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PictureItemModel)) {
            return false;
        }
        // areEqual treats two null paths as equal, which matches the 0 that hashCode returns for
        // null.
        return Intrinsics.areEqual(this.imagePath, ((PictureItemModel) obj).imagePath);
    }

    @Override
    public int hashCode() {
        String str = this.imagePath;
        if (str == null) {
            return 0;
        }
        // The hash follows imagePath. If setImagePath changes the path while the object is held in
        // a HashSet or as a HashMap key, the object stays filed under its old hash.
        return str.hashCode();
    }

    @Override
    public String toString() {
        return "PictureItemModel(imagePath=" + this.imagePath + ')';
    }
}
