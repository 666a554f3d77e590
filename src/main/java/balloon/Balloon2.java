/*
 * Holds the size, corner radius, arrow placement, icon and background colour for a balloon, as an
 * immutable value built by its nested Builder. The Builder starts with density-scaled defaults
 * taken from the system display metrics. Callers override those through chained setters or the
 * public fields, then call build(), which copies every field into a new Balloon2.
 */
package balloon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class Balloon2 {
    private final int width;
    private final int height;
    private final int cornerRadius;
    private final int arrowOffset;
    private final Drawable iconDrawable;
    /**
     * Nullable, and null unless a caller assigned the Builder's public backgroundColor field,
     * since the Builder has no setter for it.
     */
    private Integer backgroundColor;
    private final com.skydoves.balloon.IconGravity arrowAlignment;

    /**
     * Takes a snapshot of the builder's fields, so later builder changes do not affect this
     * object. The Drawable reference itself is shared, not cloned.
     */
    public Balloon2(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.iconDrawable = builder.iconDrawable;
        this.backgroundColor = builder.backgroundColor;
        this.arrowAlignment = builder.arrowAlignment;
        this.width = builder.width;
        this.height = builder.height;
        this.cornerRadius = builder.cornerRadius;
        this.arrowOffset = builder.arrowOffset;
    }

    public final Drawable getIconDrawable() {
        return this.iconDrawable;
    }

    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    public final int getArrowOffset() {
        return this.arrowOffset;
    }

    public final com.skydoves.balloon.IconGravity getArrowAlignment() {
        return this.arrowAlignment;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getCornerRadius() {
        return this.cornerRadius;
    }

    public final int getWidth() {
        return this.width;
    }

    public static final class Builder {
        public Drawable iconDrawable;
        public Integer backgroundColor;
        public int width;
        public int height;
        public int cornerRadius;
        public com.skydoves.balloon.IconGravity arrowAlignment;
        public int arrowOffset;

        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Defaults to START; setArrowAlignment rejects null.
            this.arrowAlignment = com.skydoves.balloon.IconGravity.START;
            float size = 28;
            // Metrics come from Resources.getSystem(), not from the passed context, so the
            // defaults follow the device's overall density.
            Resources system = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
            // applyDimension with unit 1 converts 28 dp to pixels, and the result is rounded.
            // Example: at density 2.0, 28 dp gives 56 px; at 1.5 it gives 42 px.
            this.width = MathKt.roundToInt(TypedValue.applyDimension(1, size, system.getDisplayMetrics()));
            Resources system2 = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(system2, "Resources.getSystem()");
            this.height = MathKt.roundToInt(TypedValue.applyDimension(1, size, system2.getDisplayMetrics()));
            Resources system3 = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(system3, "Resources.getSystem()");
            // Same conversion for an 8 dp radius: 16 px at density 2.0, 12 px at 1.5.
            this.cornerRadius = MathKt.roundToInt(TypedValue.applyDimension(1, 8, system3.getDisplayMetrics()));
            // -1 is the default offset when no offset is set.
            this.arrowOffset = -1;
        }

        public final Balloon2 build() {
            return new Balloon2(this);
        }

        /**
         * Null is accepted and leaves the balloon without an icon.
         */
        public final Builder setIconDrawable(Drawable drawable) {
            this.iconDrawable = drawable;
            return this;
        }

        public final Builder setArrowAlignment(com.skydoves.balloon.IconGravity value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.arrowAlignment = value;
            return this;
        }

        public final Builder setArrowOffset(int arrowOffset) {
            this.arrowOffset = arrowOffset;
            return this;
        }

        /**
         * Stored as given, with no dp conversion, so pass pixels to match the defaults. The same
         * holds for setCornerRadius and setWidth.
         */
        public final Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public final Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public final Builder setWidth(int width) {
            this.width = width;
            return this;
        }
    }
}
