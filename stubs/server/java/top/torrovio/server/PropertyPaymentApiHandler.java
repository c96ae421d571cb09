// Backend stand-in: the endpoints of propertypayment's PropertyPaymentApi.
package top.torrovio.server;

public class PropertyPaymentApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    PropertyPaymentApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
