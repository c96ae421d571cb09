// Backend stand-in: the endpoints of housebind's HouseBindApi.
package top.torrovio.server;

public class HouseBindApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    HouseBindApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
