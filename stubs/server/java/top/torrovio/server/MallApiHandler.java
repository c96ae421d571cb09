// Backend stand-in: the endpoints of mall's MallApi.
package top.torrovio.server;

public class MallApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    MallApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
