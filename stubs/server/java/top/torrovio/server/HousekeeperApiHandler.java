// Backend stand-in: the endpoints of housekeeper's HousekeeperApi: the stewards of a community's property company.
package top.torrovio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class HousekeeperApiHandler implements BackendServer.Handler {

    private final BackendServer server;

    HousekeeperApiHandler(BackendServer server) {
        this.server = server;
    }

    @Override
    public Object handle(BackendServer.Request request) {
        String[] v;
        if ((v = request.match("GET", "saas/company/steward/list/{communityId}")) != null) {
            server.requireUser(request);
            List<JsonObject> stewards = new ArrayList<>();
            for (JsonElement e : server.data.getAsJsonArray("stewards")) {
                if (e.getAsJsonObject().get("communityId").getAsInt() == Integer.parseInt(v[0])) {
                    stewards.add(e.getAsJsonObject());
                }
            }
            return stewards;
        }
        return UNHANDLED;
    }
}
