/*
 * Holds the text content and styling for a balloon label as an immutable value produced by its
 * nested Builder. The Builder starts with empty text and fixed size, colour and gravity defaults.
 * Callers override them through chained setters or the public fields, and build() copies every
 * field into a new BalloonText.
 */
package balloon;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.MovementMethod;

import kotlin.jvm.internal.Intrinsics;

public final class BalloonText {
    private final CharSequence text;
    private final int textColor;
    private final int gravity;
    private final boolean linkable;
    private final float textSize;
    private final int maxLines;
    private final Typeface typeface;
    private final MovementMethod movementMethod;

    /**
     * Copies the builder's current field values. The text, typeface and movement method references
     * are shared rather than duplicated.
     */
    public BalloonText(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        this.text = builder.text;
        this.textSize = builder.textSize;
        this.textColor = builder.textColor;
        this.linkable = builder.linkable;
        this.movementMethod = builder.movementMethod;
        this.maxLines = builder.maxLines;
        this.typeface = builder.typeface;
        this.gravity = builder.gravity;
    }

    public final MovementMethod getMovementMethod() {
        return this.movementMethod;
    }

    public final CharSequence getText() {
        return this.text;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final boolean isLinkable() {
        return this.linkable;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    public static final class Builder {
        public CharSequence text;
        public float textSize;
        public int textColor;
        public int gravity;
        public boolean linkable;
        /**
         * There is no setter for this field; it stays null unless a caller assigns it directly.
         */
        public MovementMethod movementMethod;
        /**
         * Never set in the constructor, so it defaults to 0 until setMaxLines is called.
         */
        public int maxLines;
        public Typeface typeface;

        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Defaults: empty text, size 12f, colour -1, gravity 17. linkable starts false, and
            // typeface and movementMethod start null.
            this.text = "";
            this.textSize = 12.0f;
            this.textColor = -1;
            this.gravity = 17;
        }

        public final BalloonText build() {
            return new BalloonText(this);
        }

        /**
         * Throws on null, so text is never null; pass "" to clear it.
         */
        public final Builder setText(CharSequence value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.text = value;
            return this;
        }

        public final Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public final Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public final Builder setLinkable(boolean linkable) {
            this.linkable = linkable;
            return this;
        }

        public final Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public final Builder setMaxLines(int maxLines) {
            this.maxLines = maxLines;
            return this;
        }

        /**
         * A null typeface is allowed and means none was chosen.
         */
        public final Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }
    }
}
