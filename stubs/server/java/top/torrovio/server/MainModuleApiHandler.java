// Backend stand-in: the endpoints of mainmodule's MainModuleApi.
package top.torrovio.server;

public class MainModuleApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    MainModuleApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
