// Part of the stand-in for the store's backend (see BackendServer).
package standin.backend;

final class ChatRoutes {
    private ChatRoutes() {
    }

    static void register(BackendServer server) {
    }
}
