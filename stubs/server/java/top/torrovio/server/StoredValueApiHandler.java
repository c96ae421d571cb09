// Backend stand-in: the endpoints of storedvalue's StoredValueApi.
package top.torrovio.server;

public class StoredValueApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    StoredValueApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
