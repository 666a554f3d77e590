/*
 * A span that applies a given Typeface object, both when drawing and when measuring, so measured
 * widths match the drawn text. When the paint's current style asks for bold or italic that the new
 * typeface lacks, it fakes that style.
 */
package utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class StyledTypefaceSpan extends TypefaceSpan {
    private static void applyTypeface(Paint p, Typeface newType) {
        Typeface oldTypeface = p.getTypeface();
        int oldStyle = oldTypeface == null ? Typeface.NORMAL : oldTypeface.getStyle();
        // Keeps the style bits the old typeface had and the new one lacks. For example, old
        // BOLD_ITALIC (3) with a new ITALIC (2) gives 3 & ~2 = 1, so only fake bold is applied.
        int need = oldStyle & ~newType.getStyle();
        if ((need & Typeface.BOLD) != 0) {
            p.setFakeBoldText(true);
        }
        if ((need & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right, standing in for a missing italic
            // face.
            p.setTextSkewX(-0.25f);
        }
        p.setTypeface(newType);
    }

    private final Typeface typeface;

    public StyledTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, this.typeface);
    }
}
