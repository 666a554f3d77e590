package nk;

import timber.log.Timber;

/**
 * Facade: the name the code uses for Timber (timber.log.Timber); every call is handed on to it.
 */
public final class a_2 {
    private a_2() {
    }

    /** Timber.DebugTree */
    public static class b_2 extends Timber.DebugTree {
    }

    /** Timber.plant */
    public static void f(Timber.Tree tree) {
        Timber.plant(tree);
    }

    /** Timber.d */
    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    /** Timber.e */
    public static void b(String message, Object... args) {
        Timber.e(message, args);
    }

    /** Timber.i */
    public static void h(String message, Object... args) {
        Timber.i(message, args);
    }

    /** Timber.e with a throwable */
    public static void c(Throwable t) {
        Timber.e(t);
    }

    /** Timber.w with a throwable */
    public static void i(Throwable t) {
        Timber.w(t);
    }
}
