// Backend stand-in: the endpoints of propertyinspection's InspectionApi.
package top.torrovio.server;

public class InspectionApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    InspectionApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
