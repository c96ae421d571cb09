// Backend stand-in: the endpoints of integral's IntegralApi.
package top.torrovio.server;

public class IntegralApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    IntegralApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
