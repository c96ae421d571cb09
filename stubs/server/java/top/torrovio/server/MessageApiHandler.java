// Backend stand-in: the endpoints of message's MessageApi.
package top.torrovio.server;

public class MessageApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    MessageApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
