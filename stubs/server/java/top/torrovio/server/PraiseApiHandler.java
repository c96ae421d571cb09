// Backend stand-in: the endpoints of praise's PraiseApi.
package top.torrovio.server;

public class PraiseApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    PraiseApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
