/*
 * Holds a four-entry int array, ATTRS, with INDEX_FIRST to INDEX_FOURTH naming its positions 0 to
 * 3.
 */
package app.ui.styles;

public final class StyleableAttrs {

    public static final int INDEX_FIRST = 0;
    public static final int INDEX_SECOND = 1;
    public static final int INDEX_THIRD = 2;
    public static final int INDEX_FOURTH = 3;

    public static final int[] ATTRS = {
        2130968859,
        2130968860,
        2130968861,
        2130968862
    };

}
