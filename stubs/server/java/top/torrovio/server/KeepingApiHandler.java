// Backend stand-in: the endpoints of housekeeping's KeepingApi.
package top.torrovio.server;

public class KeepingApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    KeepingApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
