// Backend stand-in: the endpoints of housekeeper's HousekeeperApi.
package top.torrovio.server;

public class HousekeeperApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    HousekeeperApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
