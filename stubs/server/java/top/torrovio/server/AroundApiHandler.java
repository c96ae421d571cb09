// Backend stand-in: the endpoints of communityaround's AroundApi.
package top.torrovio.server;

public class AroundApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    AroundApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
