// Part of the stand-in for the store's backend (see BackendServer).
package standin.backend;

final class ReviewRoutes {
    private ReviewRoutes() {
    }

    static void register(BackendServer server) {
    }
}
