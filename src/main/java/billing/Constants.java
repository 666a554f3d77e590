/*
 * An eagerly created singleton that returns one fixed integer; the private constructor prevents
 * other instances.
 */
package billing;

public final class Constants {
    public static final Constants INSTANCE;
    private static final int VALUE;

    static {
        INSTANCE = new Constants();
        VALUE = 209;
    }

    private Constants() {
        // Singleton constructor
    }

    public final int getValue() {
        return Constants.VALUE;
    }
}
