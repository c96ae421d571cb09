// Backend stand-in: the endpoints of activity's ActivityApi.
package top.torrovio.server;

public class ActivityApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    ActivityApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
