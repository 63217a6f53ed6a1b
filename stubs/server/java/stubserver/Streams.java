// Stand-in for the CDN's streams: the HLS playlists that the video and game replies name, with silent MP3 segments, from the data set.
package stubserver;

import static stubserver.Store.maps;
import static stubserver.Store.num;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paths under the stub server's base URL (HLS segments can't be WAV, so the segments are MPEG audio, as HLS packs audio):
 * GET vod/{seq}/index.m3u8 → VOD playlist of the video, SEGMENT-second segments as long as its playTimeSec in all;
 * GET live/{seq}/{channelType}/index.m3u8 → live playlist of the game's channel from its liveStartDate to its liveEndDate:
 * the last WINDOW segments on air by now, media sequence counted from the start, no end tag;
 * GET .../{n}.mp3 → segment n, silent audio. 404 for an unknown video, game or channel, a game off air or a segment out of range.
 */
final class Streams {
    private Streams() {}

    static final int SEGMENT = 6, WINDOW = 5;
    private static final Pattern PATH = Pattern.compile("/(vod|live)/(\\d+)(?:/(\\d+))?/(index\\.m3u8|(\\d+)\\.mp3)");

    static boolean handles(String path) {
        return PATH.matcher(path).matches();
    }

    static void handle(StubServer.Req r) throws IOException {
        Matcher m = PATH.matcher(r.path);
        if (!m.matches() || m.group(1).equals("live") == (m.group(3) == null)) throw Api.err(404, "not found: " + r.path);
        int seq = Integer.parseInt(m.group(2));
        long first = 0, count;  // segments: first listed, number on air (all, for a video)
        double last = SEGMENT;  // length of the last segment
        if (m.group(1).equals("vod")) {
            int sec = num(Api.find(maps(StubServer.store.content, "videos"), "seq", seq), "playTimeSec");
            count = (sec + SEGMENT - 1) / SEGMENT;
            last = sec - (count - 1) * SEGMENT;
        } else {
            Map<String, Object> g = StubServer.store.game(seq);
            Api.find(maps(StubServer.store.sports, "channels"), "channelType", Integer.parseInt(m.group(3)));
            long start = g == null ? 0 : (Long) g.get("start") - 600_000L, now = StubServer.store.now();
            if (g == null || now < start || now >= (Long) g.get("start") + Store.GAME_MILLIS) throw Api.err(404, "not on air: " + seq);
            count = (now - start) / 1000 / SEGMENT;
            first = Math.max(0, count - WINDOW);
        }
        if (m.group(5) != null) {
            long n = Long.parseLong(m.group(5));
            if (n < first || n >= count) throw Api.err(404, "no segment " + n);
            StubServer.send(r.ex, 200, "audio/mpeg", mp3(n == count - 1 ? last : SEGMENT));
            return;
        }
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        if (m.group(1).equals("vod")) b.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (long n = first; n < count; n++) b.append("#EXTINF:").append(n == count - 1 ? last : SEGMENT).append(",\n").append(n).append(".mp3\n");
        if (m.group(1).equals("vod")) b.append("#EXT-X-ENDLIST\n");
        StubServer.send(r.ex, 200, "application/vnd.apple.mpegurl", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Silent MPEG-1 Layer III audio, 32 kHz mono at 32 kbit/s: 144-byte frames of 36 ms, each a header and empty side info. */
    static byte[] mp3(double seconds) {
        byte[] b = new byte[(int) Math.ceil(seconds / 0.036) * 144];
        for (int i = 0; i < b.length; i += 144) {
            b[i] = (byte) 0xff; b[i + 1] = (byte) 0xfb; b[i + 2] = 0x18; b[i + 3] = (byte) 0xc0;
        }
        return b;
    }
}
