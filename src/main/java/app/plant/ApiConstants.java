package app.plant;

/**
 * Settings shared by the network clients.
 */
public final class ApiConstants {
    /** Connect and read timeout of the API clients, in seconds. */
    public static final int TIMEOUT_API_SERVICE = 60;

    private ApiConstants() {
    }
}
