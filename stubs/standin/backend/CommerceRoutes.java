// Part of the stand-in for the store's backend (see BackendServer).
package standin.backend;

final class CommerceRoutes {
    private CommerceRoutes() {
    }

    static void register(BackendServer server) {
    }
}
