package backend;

/** Every area's endpoints, registered on a fresh backend stand-in. */
final class Routes {
    private Routes() {
    }

    static void registerAll(Backend b) {
    }
}
