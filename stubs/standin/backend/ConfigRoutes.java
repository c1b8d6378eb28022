// Part of the stand-in for the store's backend (see BackendServer).
package standin.backend;

final class ConfigRoutes {
    private ConfigRoutes() {
    }

    static void register(BackendServer server) {
    }
}
