// Backend stand-in: the endpoints of accesscontrol's AccessControlApi.
package top.torrovio.server;

public class AccessControlApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    AccessControlApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
