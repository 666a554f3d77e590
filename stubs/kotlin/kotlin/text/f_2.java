// Facade: a name the code uses for kotlin.text.StringsKt; every call is handed on to it.
package kotlin.text;

public final class f_2 {
    private f_2() {
    }

    /** StringsKt.trimIndent */
    public static String f(String text) {
        return StringsKt.trimIndent(text);
    }

    /** StringsKt.startsWith with its defaults (bit 2 of mask: ignoreCase left out) */
    public static boolean G(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) != 0 ? false : ignoreCase);
    }

    /** StringsKt.replace with its defaults (bit 4 of mask: ignoreCase left out) */
    public static String x(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) != 0 ? false : ignoreCase);
    }
}
