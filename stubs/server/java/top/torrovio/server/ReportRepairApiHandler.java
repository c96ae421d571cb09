// Backend stand-in: the endpoints of reportrepair's ReportRepairApi.
package top.torrovio.server;

public class ReportRepairApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    ReportRepairApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
