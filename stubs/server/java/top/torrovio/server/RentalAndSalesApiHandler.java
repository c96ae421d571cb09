// Backend stand-in: the endpoints of rentalandsalescenter's RentalAndSalesApi.
package top.torrovio.server;

public class RentalAndSalesApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    RentalAndSalesApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
