// Stand-in for the video ad server of the player's ad SDK (kr.co.fensatra.ad.playersdk) and the bundled SDK's VAST loader: VMAP playlist, VAST inline and wrapper replies, trackers and the ads' media, from data/videoads.json.
package stubserver;

import static stubserver.Store.list;
import static stubserver.Store.maps;
import static stubserver.Store.num;
import static stubserver.Store.str;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Paths under the stub server's base URL:
 * GET v1/m/playlist.ads → VMAP of the data's ad breaks, each AdTagURI naming v1/m/vast.ads?ad=ID;
 * GET v1/m/vast.ads ?ad → VAST 3.0 with that inline ad; GET v1/m/wrapper.ads ?ad → VAST 3.0 wrapper
 * whose VASTAdTagURI is that inline ad; GET v1/m/track.ads ?ad&event and v4/m/error.ads → 200, the
 * hit is kept in {@link #hits}; GET ads/media/ID.wav → silent PCM audio as long as the ad (or ?sec).
 */
final class VideoAds {
    private VideoAds() {}

    static Map<String, Object> data;
    /** Tracker and error URLs that clients called, path and query. */
    static final List<String> hits = new CopyOnWriteArrayList<>();

    static boolean handles(String path) {
        return path.endsWith(".ads") || path.startsWith("/ads/media/");
    }

    static void handle(StubServer.Req r) throws IOException {
        if (data == null) data = Store.load("videoads.json");
        String base = StubServer.baseUrl();
        String p = r.path;
        if (p.startsWith("/ads/media/")) {
            Map<String, Object> ad = ad(p.substring("/ads/media/".length()).replace(".wav", ""));
            StubServer.send(r.ex, 200, "audio/wav", wav(ad != null ? num(ad, "duration") : r.i("sec", 30)));
            return;
        }
        String xml;
        if (p.endsWith("/playlist.ads")) {
            StringBuilder b = new StringBuilder("<vmap:VMAP xmlns:vmap=\"http://www.iab.net/videosuite/vmap\" version=\"1.0\">");
            for (Map<String, Object> br : maps(data, "breaks")) {
                for (Object id : list(br, "ads")) {
                    b.append("<vmap:AdBreak timeOffset=\"").append(str(br, "timeOffset")).append("\" breakType=\"linear\" breakId=\"")
                        .append(str(br, "breakId")).append("\"><vmap:AdSource id=\"").append(id).append("\" allowMultipleAds=\"false\">")
                        .append("<vmap:AdTagURI templateType=\"vast3\"><![CDATA[").append(base).append("v1/m/vast.ads?ad=").append(id)
                        .append("]]></vmap:AdTagURI></vmap:AdSource></vmap:AdBreak>");
                }
            }
            xml = b.append("</vmap:VMAP>").toString();
        } else if (p.endsWith("/vast.ads") || p.endsWith("/wrapper.ads")) {
            Map<String, Object> ad = ad(r.s("ad"));
            if (ad == null) xml = "<VAST version=\"3.0\"></VAST>";
            else if (p.endsWith("/wrapper.ads")) xml = wrapper(ad, base);
            else xml = inline(ad, base);
        } else {
            hits.add(p + "?" + r.ex.getRequestURI().getRawQuery());
            xml = "";
        }
        StubServer.send(r.ex, 200, "application/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> ad(String id) {
        for (Map<String, Object> a : maps(data, "ads")) if (str(a, "id").equals(id)) return a;
        return null;
    }

    private static String time(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String tracker(String base, String id, String event) {
        return "<Tracking event=\"" + event + "\"><![CDATA[" + base + "v1/m/track.ads?ad=" + id + "&event=" + event + "]]></Tracking>";
    }

    static String inline(Map<String, Object> ad, String base) {
        String id = str(ad, "id");
        int skip = num(ad, "skipOffset");
        return "<VAST version=\"3.0\"><Ad id=\"" + id + "\" sequence=\"" + num(ad, "sequence") + "\"><InLine>"
            + "<AdSystem version=\"1\">stub</AdSystem><AdTitle>" + str(ad, "title") + "</AdTitle>"
            + "<Description>" + str(ad, "description") + "</Description>"
            + "<Error><![CDATA[" + base + "v4/m/error.ads?ad=" + id + "&code=[ERRORCODE]]]></Error>"
            + "<Impression><![CDATA[" + base + "v1/m/track.ads?ad=" + id + "&event=impression]]></Impression>"
            + "<Creatives><Creative id=\"" + id + "-c\" sequence=\"1\"><Linear" + (skip > 0 ? " skipoffset=\"" + time(skip) + "\"" : "") + ">"
            + "<Duration>" + time(num(ad, "duration")) + "</Duration><TrackingEvents>"
            + tracker(base, id, "start") + tracker(base, id, "firstQuartile") + tracker(base, id, "midpoint")
            + tracker(base, id, "thirdQuartile") + tracker(base, id, "complete") + tracker(base, id, "skip") + "</TrackingEvents>"
            + "<VideoClicks><ClickThrough><![CDATA[" + str(ad, "clickThrough").replace("{base}", base) + "]]></ClickThrough>"
            + "<ClickTracking><![CDATA[" + base + "v1/m/track.ads?ad=" + id + "&event=click]]></ClickTracking></VideoClicks>"
            + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"audio/wav\" width=\"640\" height=\"360\" bitrate=\"64\"><![CDATA["
            + base + "ads/media/" + id + ".wav]]></MediaFile></MediaFiles>"
            + "</Linear></Creative></Creatives></InLine></Ad></VAST>";
    }

    static String wrapper(Map<String, Object> ad, String base) {
        String id = str(ad, "id");
        return "<VAST version=\"3.0\"><Ad id=\"" + id + "-w\"><Wrapper followAdditionalWrappers=\"true\" allowMultipleAds=\"false\">"
            + "<AdSystem>stub-wrapper</AdSystem>"
            + "<VASTAdTagURI><![CDATA[" + base + "v1/m/vast.ads?ad=" + id + "]]></VASTAdTagURI>"
            + "<Impression><![CDATA[" + base + "v1/m/track.ads?ad=" + id + "-w&event=impression]]></Impression>"
            + "<Creatives><Creative><Linear><TrackingEvents>" + tracker(base, id + "-w", "start") + "</TrackingEvents></Linear></Creative></Creatives>"
            + "</Wrapper></Ad></VAST>";
    }

    /** Silent 8 kHz mono G.711 mu-law audio in a WAV container, the given number of seconds long. */
    static byte[] wav(int seconds) throws IOException {
        int rate = 8000, n = rate * Math.max(1, seconds);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + n, 4);
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4); le(out, 7, 2); le(out, 1, 2); le(out, rate, 4); le(out, rate, 4); le(out, 1, 2); le(out, 8, 2);
        out.write("data".getBytes(StandardCharsets.US_ASCII));
        le(out, n, 4);
        byte[] silence = new byte[n];
        java.util.Arrays.fill(silence, (byte) 0xff);
        out.write(silence);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >>> (8 * i)) & 0xff);
    }
}
