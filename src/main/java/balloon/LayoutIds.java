/*
 * Holds two fixed integer ids, one for a layout and one for a text layout.
 */
package balloon;

public final class LayoutIds {
    public static final int layoutResId = 2131558699;
    public static final int textLayoutResId = 2131558700;
}
