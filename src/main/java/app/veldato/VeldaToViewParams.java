/*
 * Holds optional settings for decorating a text view with compound drawables. For each of the
 * start, end, top and bottom sides it keeps a resource id and a Drawable, plus an RTL flag,
 * padding, icon size, tint and size resources. Any field except isRtlLayout may be null, meaning
 * not set, and nothing here applies them to a view. Instances act as value objects: equals,
 * hashCode and toString all cover the same seventeen fields in constructor order.
 */
package app.veldato;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VeldaToViewParams {
    /**
     * This field and the other non-final fields without a setter (tintColor, widthRes, heightRes,
     * squareSizeRes) keep their constructor values for the life of the object.
     */
    private Integer compoundDrawablePaddingRes;
    /**
     * Each side has both a Drawable and a resource id field, and nothing in this class decides
     * which one wins when both are set.
     */
    private Drawable drawableBottom;
    private Integer drawableBottomRes;
    private Drawable drawableEnd;
    private Integer drawableEndRes;
    private Drawable drawableStart;
    private Integer drawableStartRes;
    private Drawable drawableTop;
    private Integer drawableTopRes;
    private Integer heightRes;
    private Integer squareSizeRes;
    private Integer tintColor;
    private Integer widthRes;
    /**
     * compoundDrawablePadding, iconHeight and iconWidth are final, so they are fixed at
     * construction.
     */
    private final Integer compoundDrawablePadding;
    private final Integer iconHeight;
    private final Integer iconWidth;
    private boolean isRtlLayout;

    /**
     * The mask 131071 is 2^17 - 1, so all seventeen default bits are set. Every field therefore
     * ends null, or false for isRtlLayout, whatever values are passed alongside it.
     */
    public VeldaToViewParams() {
        this(null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, 131071, null);
    }

    /**
     * Assigns every argument unchanged without validation. Any field may be null, and a side's
     * Drawable and resource id may both be set.
     */
    public VeldaToViewParams(Integer drawableStartRes, Integer drawableEndRes, Integer drawableBottomRes, Integer drawableTopRes, Drawable drawableStart, Drawable drawableEnd, Drawable drawableBottom, Drawable drawableTop, boolean isRtlLayout, Integer compoundDrawablePadding, Integer iconWidth, Integer iconHeight, Integer compoundDrawablePaddingRes, Integer tintColor, Integer widthRes, Integer heightRes, Integer squareSizeRes) {
        this.drawableStartRes = drawableStartRes;
        this.drawableEndRes = drawableEndRes;
        this.drawableBottomRes = drawableBottomRes;
        this.drawableTopRes = drawableTopRes;
        this.drawableStart = drawableStart;
        this.drawableEnd = drawableEnd;
        this.drawableBottom = drawableBottom;
        this.drawableTop = drawableTop;
        this.isRtlLayout = isRtlLayout;
        this.compoundDrawablePadding = compoundDrawablePadding;
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
        this.compoundDrawablePaddingRes = compoundDrawablePaddingRes;
        this.tintColor = tintColor;
        this.widthRes = widthRes;
        this.heightRes = heightRes;
        this.squareSizeRes = squareSizeRes;
    }

    /**
     * Each bit of i, with value 2^n, replaces the (n+1)-th argument with its default of null or
     * false. Example: i = 256 is 2^8, which forces the ninth argument, isRtlLayout, to false
     * whatever z holds. i = 513 is 1 + 512, which nulls drawableStartRes and
     * compoundDrawablePadding. The marker argument is not read.
     */
    public VeldaToViewParams(Integer num, Integer num2, Integer num3, Integer num4, Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4, boolean z, Integer num5, Integer num6, Integer num7, Integer num8, Integer num9, Integer num10, Integer num11, Integer num12, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : num2, (i & 4) != 0 ? null : num3, (i & 8) != 0 ? null : num4, (i & 16) != 0 ? null : drawable, (i & 32) != 0 ? null : drawable2, (i & 64) != 0 ? null : drawable3, (i & 128) != 0 ? null : drawable4, (i & 256) != 0 ? false : z, (i & 512) != 0 ? null : num5, (i & 1024) != 0 ? null : num6, (i & 2048) != 0 ? null : num7, (i & 4096) != 0 ? null : num8, (i & 8192) != 0 ? null : num9, (i & 16384) != 0 ? null : num10, (i & 32768) != 0 ? null : num11, (i & 65536) != 0 ? null : num12);
    }

    public final Integer getCompoundDrawablePadding() {
        return this.compoundDrawablePadding;
    }

    public final Integer getCompoundDrawablePaddingRes() {
        return this.compoundDrawablePaddingRes;
    }

    public final Drawable getDrawableBottom() {
        return this.drawableBottom;
    }

    public final Integer getDrawableBottomRes() {
        return this.drawableBottomRes;
    }

    public final Drawable getDrawableEnd() {
        return this.drawableEnd;
    }

    public final Integer getDrawableEndRes() {
        return this.drawableEndRes;
    }

    public final Drawable getDrawableStart() {
        return this.drawableStart;
    }

    public final Integer getDrawableStartRes() {
        return this.drawableStartRes;
    }

    public final Drawable getDrawableTop() {
        return this.drawableTop;
    }

    public final Integer getDrawableTopRes() {
        return this.drawableTopRes;
    }

    public final Integer getHeightRes() {
        return this.heightRes;
    }

    public final Integer getIconHeight() {
        return this.iconHeight;
    }

    public final Integer getIconWidth() {
        return this.iconWidth;
    }

    public final Integer getSquareSizeRes() {
        return this.squareSizeRes;
    }

    public final Integer getTintColor() {
        return this.tintColor;
    }

    public final Integer getWidthRes() {
        return this.widthRes;
    }

    public final boolean isRtlLayout() {
        return this.isRtlLayout;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise the other object must be a
        // VeldaToViewParams with all seventeen fields matching, where Intrinsics.areEqual treats
        // two nulls as equal and compares Drawables through their own equals.
        if (this != obj) {
            if (obj instanceof VeldaToViewParams) {
                VeldaToViewParams veldaToViewParams = (VeldaToViewParams) obj;
                if (Intrinsics.areEqual(this.drawableStartRes, veldaToViewParams.drawableStartRes) && Intrinsics.areEqual(this.drawableEndRes, veldaToViewParams.drawableEndRes) && Intrinsics.areEqual(this.drawableBottomRes, veldaToViewParams.drawableBottomRes) && Intrinsics.areEqual(this.drawableTopRes, veldaToViewParams.drawableTopRes) && Intrinsics.areEqual(this.drawableStart, veldaToViewParams.drawableStart) && Intrinsics.areEqual(this.drawableEnd, veldaToViewParams.drawableEnd) && Intrinsics.areEqual(this.drawableBottom, veldaToViewParams.drawableBottom) && Intrinsics.areEqual(this.drawableTop, veldaToViewParams.drawableTop) && this.isRtlLayout == veldaToViewParams.isRtlLayout && Intrinsics.areEqual(this.compoundDrawablePadding, veldaToViewParams.compoundDrawablePadding) && Intrinsics.areEqual(this.iconWidth, veldaToViewParams.iconWidth) && Intrinsics.areEqual(this.iconHeight, veldaToViewParams.iconHeight) && Intrinsics.areEqual(this.compoundDrawablePaddingRes, veldaToViewParams.compoundDrawablePaddingRes) && Intrinsics.areEqual(this.tintColor, veldaToViewParams.tintColor) && Intrinsics.areEqual(this.widthRes, veldaToViewParams.widthRes) && Intrinsics.areEqual(this.heightRes, veldaToViewParams.heightRes) && Intrinsics.areEqual(this.squareSizeRes, veldaToViewParams.squareSizeRes)) {
                    return true;
                }
            }
            // Reached for null and for any object of another type.
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order as h = (h + fieldHash) * 31, with null adding 0
        // and isRtlLayout adding 1 or 0. The last field is added without a final multiply.
        // Example: if only drawableStartRes = 5 is set, the result is 5 * 31^16, wrapped on int
        // overflow.
        Integer num = this.drawableStartRes;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.drawableEndRes;
        int hashCode2 = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.drawableBottomRes;
        int hashCode3 = (hashCode2 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Integer num4 = this.drawableTopRes;
        int hashCode4 = (hashCode3 + (num4 != null ? num4.hashCode() : 0)) * 31;
        Drawable drawable = this.drawableStart;
        int hashCode5 = (hashCode4 + (drawable != null ? drawable.hashCode() : 0)) * 31;
        Drawable drawable2 = this.drawableEnd;
        int hashCode6 = (hashCode5 + (drawable2 != null ? drawable2.hashCode() : 0)) * 31;
        Drawable drawable3 = this.drawableBottom;
        int hashCode7 = (hashCode6 + (drawable3 != null ? drawable3.hashCode() : 0)) * 31;
        Drawable drawable4 = this.drawableTop;
        int hashCode8 = (hashCode7 + (drawable4 != null ? drawable4.hashCode() : 0)) * 31;
        boolean z = this.isRtlLayout;
        int i = z ? 1 : 0;
        int i2 = (hashCode8 + i) * 31;
        Integer num5 = this.compoundDrawablePadding;
        int hashCode9 = (i2 + (num5 != null ? num5.hashCode() : 0)) * 31;
        Integer num6 = this.iconWidth;
        int hashCode10 = (hashCode9 + (num6 != null ? num6.hashCode() : 0)) * 31;
        Integer num7 = this.iconHeight;
        int hashCode11 = (hashCode10 + (num7 != null ? num7.hashCode() : 0)) * 31;
        Integer num8 = this.compoundDrawablePaddingRes;
        int hashCode12 = (hashCode11 + (num8 != null ? num8.hashCode() : 0)) * 31;
        Integer num9 = this.tintColor;
        int hashCode13 = (hashCode12 + (num9 != null ? num9.hashCode() : 0)) * 31;
        Integer num10 = this.widthRes;
        int hashCode14 = (hashCode13 + (num10 != null ? num10.hashCode() : 0)) * 31;
        Integer num11 = this.heightRes;
        int hashCode15 = (hashCode14 + (num11 != null ? num11.hashCode() : 0)) * 31;
        Integer num12 = this.squareSizeRes;
        return hashCode15 + (num12 != null ? num12.hashCode() : 0);
    }

    /**
     * Setters exist only for the eight side drawable fields and the RTL flag. Because these fields
     * feed equals and hashCode, changing one on an instance already stored as a hash key leaves it
     * filed under its old hash.
     */
    public final void setDrawableBottom(Drawable drawable) {
        this.drawableBottom = drawable;
    }

    public final void setDrawableBottomRes(Integer num) {
        this.drawableBottomRes = num;
    }

    public final void setDrawableEnd(Drawable drawable) {
        this.drawableEnd = drawable;
    }

    public final void setDrawableEndRes(Integer num) {
        this.drawableEndRes = num;
    }

    public final void setDrawableStart(Drawable drawable) {
        this.drawableStart = drawable;
    }

    public final void setDrawableStartRes(Integer num) {
        this.drawableStartRes = num;
    }

    public final void setDrawableTop(Drawable drawable) {
        this.drawableTop = drawable;
    }

    public final void setDrawableTopRes(Integer num) {
        this.drawableTopRes = num;
    }

    public final void setRtlLayout(boolean z) {
        this.isRtlLayout = z;
    }

    /**
     * Prints every field in constructor order, with each Drawable shown through its own toString.
     */
    @Override
    public String toString() {
        return "VeldaToViewParams(drawableStartRes=" + this.drawableStartRes + ", drawableEndRes=" + this.drawableEndRes + ", drawableBottomRes=" + this.drawableBottomRes + ", drawableTopRes=" + this.drawableTopRes + ", drawableStart=" + this.drawableStart + ", drawableEnd=" + this.drawableEnd + ", drawableBottom=" + this.drawableBottom + ", drawableTop=" + this.drawableTop + ", isRtlLayout=" + this.isRtlLayout + ", compoundDrawablePadding=" + this.compoundDrawablePadding + ", iconWidth=" + this.iconWidth + ", iconHeight=" + this.iconHeight + ", compoundDrawablePaddingRes=" + this.compoundDrawablePaddingRes + ", tintColor=" + this.tintColor + ", widthRes=" + this.widthRes + ", heightRes=" + this.heightRes + ", squareSizeRes=" + this.squareSizeRes + ")";
    }
}
