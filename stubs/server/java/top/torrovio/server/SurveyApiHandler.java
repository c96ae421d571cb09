// Backend stand-in: the endpoints of survey's SurveyApi.
package top.torrovio.server;

public class SurveyApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    SurveyApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        return UNHANDLED;
    }
}
