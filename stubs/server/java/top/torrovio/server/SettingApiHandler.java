// Backend stand-in: the endpoints of setting's SettingApi.
package top.torrovio.server;

public class SettingApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    SettingApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
