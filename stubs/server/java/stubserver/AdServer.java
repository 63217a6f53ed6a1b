// Stand-in for the ad server that the bundled ad SDK calls (ad.mediation.ServerConfig.GFP_SERVER_URL, which reads the
// system property "gartevex.adserver" that StubServer.start sets): SDK initialization and the ad call, which finds no ad.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class AdServer {
    static final String PROPERTY = "gartevex.adserver";
    private static final AtomicInteger SEQ = new AtomicInteger();

    private AdServer() {}

    static boolean handles(String path) {
        return path.equals("/is/v2") || path.equals("/gfp/v1");
    }

    /** POST /is/v2: the SDK's providers echoed as initialized and a user id (an error without a publisher code); GET /gfp/v1: no ad. */
    static Object answer(StubServer.Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (r.path.equals("/gfp/v1")) {
            // The ad call: the ad unit (u) is echoed, and no ad is served.
            out.put("requestId", "req-" + SEQ.incrementAndGet());
            out.put("adUnit", r.s("u"));
            out.put("ads", List.of());
            return out;
        }
        JsonObject body = r.body.isEmpty() ? new JsonObject() : JsonParser.parseString(r.body).getAsJsonObject();
        JsonObject context = body.has("context") ? body.getAsJsonObject("context") : new JsonObject();
        String publisher = context.has("publisherCd") ? context.get("publisherCd").getAsString() : "";
        if (publisher.isEmpty()) {
            out.put("error", Map.of("code", 400, "message", "publisherCd is required"));
            return out;
        }
        List<Map<String, Object>> providers = new ArrayList<>();
        JsonArray asked = body.has("providers") ? body.getAsJsonArray("providers") : new JsonArray();
        asked.forEach(p -> providers.add(Map.of("type", p.getAsJsonObject().get("type").getAsString(), "initPlaceId", "")));
        out.put("uid", publisher + "-" + SEQ.incrementAndGet());
        out.put("providers", providers);
        out.put("logConfig", Map.of("crashReportEnable", false));
        out.put("sdkInitLastUpdateMillis", System.currentTimeMillis());
        out.put("invalidRenderTypes", List.of());
        return out;
    }
}
