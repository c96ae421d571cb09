// Backend stand-in: the endpoints of videomonitor's VideoMonitorApi.
package top.torrovio.server;

public class VideoMonitorApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    VideoMonitorApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
