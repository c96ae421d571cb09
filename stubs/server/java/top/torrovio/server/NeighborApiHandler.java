// Backend stand-in: the endpoints of neighbor's NeighborApi.
package top.torrovio.server;

public class NeighborApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    NeighborApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
