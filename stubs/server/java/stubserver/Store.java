// Stub server data and state: loads stubserver/data/*.json, derives dates, games and standings, and keeps what clients change in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

final class Store {
    static final ZoneId ZONE = ZoneId.of("Asia/Seoul");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long GAME_MILLIS = 3 * 3600_000L;

    final Map<String, Object> config, sports, content;
    final long startMillis = System.currentTimeMillis();
    final LocalDate today = LocalDate.now(ZONE);
    final Map<Integer, Map<String, Object>> teams = new LinkedHashMap<>();
    final List<Map<String, Object>> games = new ArrayList<>();
    final List<Map<String, Object>> users = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    // what clients change
    private final Map<String, long[]> accessTokens = new ConcurrentHashMap<>();   // token -> {userSeq, expiresAt}
    private final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    final Map<Integer, List<Map<String, Object>>> cheers = new ConcurrentHashMap<>();
    final Map<Integer, Set<Integer>> cheerReports = new ConcurrentHashMap<>();
    final Map<String, Set<Integer>> likes = new ConcurrentHashMap<>();          // "contentsType:seq" -> userSeqs
    final Map<Integer, Map<Integer, Integer>> pollVotes = new ConcurrentHashMap<>();
    final List<Map<String, Object>> pushClicks = new CopyOnWriteArrayList<>();          // the click logs, as sent
    final Map<String, Map<String, Boolean>> alarms = new ConcurrentHashMap<>();  // user or device -> type -> on
    final Map<String, String> guestAgreements = new ConcurrentHashMap<>();
    final Map<String, Integer> searchCounts = new ConcurrentHashMap<>();
    final Set<String> devices = ConcurrentHashMap.newKeySet();
    private int nextCheerSeq = 90001, nextUserSeq = 100;
    private Boolean maintenance;  // null: use the data flag
    private long maintenanceStart, maintenanceEnd;

    Store() {
        config = load("config.json");
        sports = load("sports.json");
        content = load("content.json");
        List<String> tf = strs(sports.get("teamFields"));
        for (Object row : list(sports, "teams")) {
            Map<String, Object> t = zip(tf, (List<?>) row);
            int seq = num(t, "teamSeq");
            t.put("teamLogoPath", "img/team/" + seq + ".png");
            teams.put(seq, t);
        }
        List<String> gf = strs(sports.get("gameFields"));
        for (Object row : list(sports, "games")) {
            Map<String, Object> g = zip(gf, (List<?>) row);
            String time = str(g, "time");
            long start = time.equals("live") ? Math.max(startMillis - 3600_000L, dayMillis(0))
                    : LocalDateTime.of(today.plusDays(num(g, "dayOffset")), LocalTime.parse(time)).atZone(ZONE).toInstant().toEpochMilli();
            g.put("start", start);
            games.add(g);
        }
        games.sort(Comparator.comparingLong(g -> (Long) g.get("start")));
        for (Map<String, Object> u : maps(content, "users")) {
            Map<String, Object> copy = new LinkedHashMap<>(u);
            copy.put("teams", new ArrayList<>(list(u, "teams")));
            Map<String, String> agreed = new LinkedHashMap<>();
            for (Map<String, Object> a : maps(config, "agreements")) agreed.put(str(a, "agreementId"), strs(u.get("agreed")).contains(str(a, "agreementId")) ? "agree"
                    : strs(u.get("pending")).contains(str(a, "agreementId")) ? "need" : "disagree"); // pending: never answered, asked again
            copy.put("agreements", agreed);
            users.add(copy);
        }
        for (Map<String, Object> p : maps(content, "polls")) {
            Map<Integer, Integer> v = new ConcurrentHashMap<>();
            for (Map<String, Object> o : maps(p, "options")) v.put(num(o, "optionSeq"), num(o, "votes"));
            pollVotes.put(num(p, "pollSeq"), v);
        }
        for (Object kw : list(config, "hotKeywords")) searchCounts.put(String.valueOf(((List<?>) kw).get(0)), ((Number) ((List<?>) kw).get(1)).intValue());
    }

    // ------------------------------------------------------------------ JSON helpers

    static Map<String, Object> load(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/data/" + name)) {
            if (in == null) throw new IllegalStateException("missing data file " + name);
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) plain(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            return m;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** JSON tree to plain maps, lists, Long/Double, String, Boolean. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) m.put(en.getKey(), plain(en.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) l.add(plain(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) ? (Object) (long) d : (Object) d;
        }
        return p.getAsString();
    }

    static Map<String, Object> zip(List<String> keys, List<?> values) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keys.size(); i++) m.put(keys.get(i), values.get(i));
        return m;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Map<String, Object> m, String k) { Object v = m.get(k); return v == null ? "" : String.valueOf(v); }
    static int num(Map<String, Object> m, String k) { Object v = m.get(k); return v instanceof Number ? ((Number) v).intValue() : 0; }
    static boolean bool(Map<String, Object> m, String k) { return Boolean.TRUE.equals(m.get(k)); }
    static List<?> list(Map<String, Object> m, String k) { Object v = m.get(k); return v instanceof List ? (List<?>) v : List.of(); }
    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> m, String k) { Object v = m.get(k); return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>(); }
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Map<String, Object> m, String k) { return (List<Map<String, Object>>) list(m, k); }
    static List<String> strs(Object l) { return l instanceof List ? ((List<?>) l).stream().map(String::valueOf).collect(Collectors.toList()) : List.of(); }
    static List<Integer> ints(Object l) { return l instanceof List ? ((List<?>) l).stream().map(x -> ((Number) x).intValue()).collect(Collectors.toList()) : List.of(); }

    static Map<String, Object> type(int code, String value, String name) { return m("code", code, "value", value, "name", name, "limit", -1); }

    // ------------------------------------------------------------------ time

    long now() { return System.currentTimeMillis(); }
    String date(long millis) { return Instant.ofEpochMilli(millis).atZone(ZONE).format(DATE); }
    String dateTime(long millis) { return Instant.ofEpochMilli(millis).atZone(ZONE).format(DATETIME); }
    String dayOffsetDate(int days) { return today.plusDays(days).format(DATE); }
    String dayOffsetDateTime(int days, int minuteOfDay) { return today.plusDays(days).atStartOfDay().plusMinutes(minuteOfDay).format(DATETIME); }
    /**
     * When an item of the day [days] from today went out: at minuteOfDay of a past day; on the day that is running, at the
     * same share of the part of it gone by, so that at any hour the items keep their order and their day and each is dated
     * before the request.
     */
    String posted(int days, int minuteOfDay) {
        long now = now(), start = dayMillis(days), end = dayMillis(days + 1);
        return dateTime(now >= start && now < end ? start + minuteOfDay * (now - start) / 1440 : start + minuteOfDay * 60_000L);
    }
    long dayMillis(int days) { return today.plusDays(days).atStartOfDay(ZONE).toInstant().toEpochMilli(); }

    // ------------------------------------------------------------------ sports

    Map<String, Object> sport(String welriTia) {
        for (Map<String, Object> s : maps(sports, "sports")) if (str(s, "welriTiaValue").equals(welriTia)) return s;
        return null;
    }

    Map<String, Object> league(String code) {
        for (Map<String, Object> l : maps(sports, "leagues")) if (str(l, "leagueCodeValue").equals(code)) return l;
        return null;
    }

    List<Map<String, Object>> leaguesOf(String welriTia) {
        return maps(sports, "leagues").stream().filter(l -> welriTia.isEmpty() || str(l, "welriTiaValue").equals(welriTia)).collect(Collectors.toList());
    }

    Map<String, Object> game(int seq) {
        for (Map<String, Object> g : games) if (num(g, "seq") == seq) return g;
        return null;
    }

    String sportOfLeague(String league) { Map<String, Object> l = league(league); return l == null ? "" : str(l, "welriTiaValue"); }

    List<Map<String, Object>> gamesOf(String welriTia, String league) {
        return games.stream().filter(g -> (league.isEmpty() || str(g, "leagueCodeValue").equals(league))
                && (welriTia.isEmpty() || sportOfLeague(str(g, "leagueCodeValue")).equals(welriTia))).collect(Collectors.toList());
    }

    /** 1 before, 2 playing, 3 finished. */
    int status(Map<String, Object> g) {
        long start = (Long) g.get("start"), n = now();
        return n < start ? 1 : n < start + GAME_MILLIS ? 2 : 3;
    }

    /** Score now: the final score once finished, part of it while playing, -1 before. */
    int[] score(Map<String, Object> g) {
        int st = status(g);
        if (st == 1) return new int[]{-1, -1};
        int h = num(g, "homeScore"), a = num(g, "awayScore");
        if (st == 3) return new int[]{h, a};
        double part = Math.min(1.0, (now() - (Long) g.get("start")) / (double) GAME_MILLIS);
        return new int[]{(int) Math.floor(h * part), (int) Math.floor(a * part)};
    }

    /** Win/draw/loss table of a league from its finished games, best first. */
    List<Map<String, Object>> standings(String league) {
        Map<Integer, int[]> t = new LinkedHashMap<>();  // w, d, l, for, against
        Map<Integer, StringBuilder> recent = new HashMap<>();
        for (Map<String, Object> tm : teams.values()) if (str(tm, "leagueCodeValue").equals(league)) t.put(num(tm, "teamSeq"), new int[5]);
        for (Map<String, Object> g : gamesOf("", league)) {
            if (status(g) != 3) continue;
            int h = num(g, "homeTeamSeq"), a = num(g, "awayTeamSeq"), hs = num(g, "homeScore"), as = num(g, "awayScore");
            int[] th = t.get(h), ta = t.get(a);
            if (th == null || ta == null) continue;
            th[3] += hs; th[4] += as; ta[3] += as; ta[4] += hs;
            char rh = hs > as ? 'W' : hs < as ? 'L' : 'D', ra = hs > as ? 'L' : hs < as ? 'W' : 'D';
            th[rh == 'W' ? 0 : rh == 'D' ? 1 : 2]++;
            ta[ra == 'W' ? 0 : ra == 'D' ? 1 : 2]++;
            recent.computeIfAbsent(h, k -> new StringBuilder()).append(rh);
            recent.computeIfAbsent(a, k -> new StringBuilder()).append(ra);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, int[]> e : t.entrySet()) {
            int[] r = e.getValue();
            Map<String, Object> tm = teams.get(e.getKey());
            String rec = recent.getOrDefault(e.getKey(), new StringBuilder()).toString();
            String last5 = rec.substring(Math.max(0, rec.length() - 5));
            int streak = 0;
            for (int i = rec.length() - 1; i >= 0 && rec.charAt(i) == rec.charAt(rec.length() - 1); i--) streak++;
            rows.add(m("teamSeq", e.getKey(), "name", tm.get("name"), "fullName", tm.get("fullName"), "teamColor", tm.get("teamColor"),
                    "teamLogoPath", tm.get("teamLogoPath"), "welriTiaValue", tm.get("welriTiaValue"), "leagueCodeValue", league,
                    "win", r[0], "draw", r[1], "lose", r[2], "total", String.valueOf(r[0] + r[1] + r[2]),
                    "points", r[0] * 3 + r[1], "goal", r[3], "against", r[4], "diff", r[3] - r[4],
                    "winRate", r[0] + r[2] == 0 ? "0.000" : String.format("%.3f", r[0] / (double) (r[0] + r[2])),
                    "continues", rec.isEmpty() ? "" : streak + String.valueOf(rec.charAt(rec.length() - 1)), "recent", last5));
        }
        rows.sort(Comparator.<Map<String, Object>>comparingInt(r -> -num(r, "points")).thenComparingInt(r -> -num(r, "diff")).thenComparingInt(r -> num(r, "teamSeq")));
        for (int i = 0; i < rows.size(); i++) { rows.get(i).put("rank", String.valueOf(i + 1)); rows.get(i).put("teamOrder", i + 1); }
        return rows;
    }

    // ------------------------------------------------------------------ maintenance

    synchronized void setMaintenance(boolean on) {
        maintenance = on;
        Map<String, Object> mt = map(config, "maintenance");
        maintenanceStart = now() + num(mt, "startOffsetMinutes") * 60_000L;
        maintenanceEnd = now() + num(mt, "endOffsetMinutes") * 60_000L;
    }

    synchronized boolean maintenanceActive() {
        Map<String, Object> mt = map(config, "maintenance");
        if (maintenance == null) {
            if (!bool(mt, "enabled")) return false;
            maintenanceStart = startMillis + num(mt, "startOffsetMinutes") * 60_000L;
            maintenanceEnd = startMillis + num(mt, "endOffsetMinutes") * 60_000L;
        } else if (!maintenance) return false;
        return now() >= maintenanceStart && now() < maintenanceEnd;
    }

    String maintenanceMessage() { return str(map(config, "maintenance"), "message"); }

    synchronized Map<String, Object> checkInfo() {
        boolean on = maintenanceActive();
        return m("checkType", on ? num(map(config, "maintenance"), "checkType") : 0,
                "checkStartDate", on ? maintenanceStart : 0L, "checkEndDate", on ? maintenanceEnd : 0L, "currentTime", now());
    }

    // ------------------------------------------------------------------ users and tokens

    Map<String, Object> user(int seq) {
        for (Map<String, Object> u : users) if (num(u, "userSeq") == seq) return u;
        return null;
    }

    Map<String, Object> userBySns(int snsType, String snsId) {
        for (Map<String, Object> u : users) if (num(u, "snsType") == snsType && str(u, "snsId").equals(snsId)) return u;
        return null;
    }

    Map<String, Object> userByNickname(String nickname) {
        for (Map<String, Object> u : users) if (str(u, "nickname").equalsIgnoreCase(nickname)) return u;
        return null;
    }

    Map<String, Object> addUser(int snsType, String snsId, String email, String nickname) {
        synchronized (users) {
            Map<String, Object> u = m("userSeq", (long) nextUserSeq++, "snsType", (long) snsType, "snsId", snsId, "email", email,
                    "nickname", nickname, "joinMillis", now(), "teams", new ArrayList<>(), "termsVersion", (long) num(config, "termsVersion"));
            users.add(u);
            return u;
        }
    }

    void removeUser(Map<String, Object> u) {
        users.remove(u);
        int seq = num(u, "userSeq");
        accessTokens.values().removeIf(t -> t[0] == seq);
        refreshTokens.values().removeIf(s -> s == seq);
    }

    String newToken(String prefix) {
        byte[] b = new byte[18];
        random.nextBytes(b);
        return prefix + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** A new access/refresh token pair for the user (AuthToken shape). */
    Map<String, Object> issueTokens(Map<String, Object> u) {
        int seq = num(u, "userSeq");
        long exp = now() + num(config, "tokenTtlSeconds") * 1000L;
        String at = newToken("at-"), rt = newToken("rt-");
        accessTokens.put(at, new long[]{seq, exp});
        refreshTokens.put(rt, seq);
        return m("accessToken", at, "refreshToken", rt, "accessTokenExpireMillis", exp, "ssoToken", ssoToken(u));
    }

    String ssoToken(Map<String, Object> u) { return "sso-" + num(u, "userSeq") + "-" + Long.toHexString(now() / 60_000L); }

    /** The user of a live access token; null when it is unknown or past its expiry. */
    Map<String, Object> userForAccessToken(String token) {
        long[] t = accessTokens.get(token);
        if (t == null || t[1] <= now()) return null;
        return user((int) t[0]);
    }

    Map<String, Object> refresh(String refreshToken) {
        Integer seq = refreshTokens.remove(refreshToken);
        Map<String, Object> u = seq == null ? null : user(seq);
        return u == null ? null : issueTokens(u);
    }

    void logout(String refreshToken) {
        Integer seq = refreshTokens.remove(refreshToken);
        if (seq != null) accessTokens.values().removeIf(t -> t[0] == seq);
    }

    void expireTokens() {
        long past = now() - 1;
        for (long[] t : accessTokens.values()) t[1] = Math.min(t[1], past);
    }

    // ------------------------------------------------------------------ cheer talk

    synchronized List<Map<String, Object>> cheersOf(int gameSeq) {
        return cheers.computeIfAbsent(gameSeq, k -> {
            List<Map<String, Object>> l = new CopyOnWriteArrayList<>();
            Map<String, Object> g = game(gameSeq);
            if (g == null || status(g) == 1) return l;
            for (Map<String, Object> c : maps(content, "cheers")) {
                if (!str(c, "league").equals(str(g, "leagueCodeValue"))) continue;
                long at = Math.max((Long) g.get("start"), Math.min(now(), (Long) g.get("start") + GAME_MILLIS) - num(c, "minutesAgo") * 60_000L);
                l.add(m("seq", (long) nextCheerSeq++, "userSeq", c.get("userSeq"), "text", c.get("text"), "registerMillis", at, "deleted", false));
            }
            return l;
        });
    }

    synchronized Map<String, Object> addCheer(int gameSeq, Map<String, Object> u, String text, int channelType) {
        Map<String, Object> c = m("seq", (long) nextCheerSeq++, "userSeq", u.get("userSeq"), "text", text, "registerMillis", now(),
                "deleted", false, "channelType", (long) channelType);
        cheersOf(gameSeq).add(c);
        return c;
    }

    synchronized Map<String, Object> cheer(int cheerSeq) {
        for (List<Map<String, Object>> l : cheers.values()) for (Map<String, Object> c : l) if (num(c, "seq") == cheerSeq) return c;
        return null;
    }

    int likeCount(int contentsType, int seq) {
        return seq % 37 + likes.getOrDefault(contentsType + ":" + seq, Set.of()).size();
    }

    boolean liked(int contentsType, int seq, int userSeq) {
        return userSeq > 0 && likes.getOrDefault(contentsType + ":" + seq, Set.of()).contains(userSeq);
    }

    /** Flips the user's like; returns the new state. */
    boolean toggleLike(int contentsType, int seq, int userSeq) {
        Set<Integer> s = likes.computeIfAbsent(contentsType + ":" + seq, k -> ConcurrentHashMap.newKeySet());
        if (s.remove(userSeq)) return false;
        s.add(userSeq);
        return true;
    }

    Map<String, Boolean> alarmsOf(String key) {
        return alarms.computeIfAbsent(key, k -> {
            Map<String, Boolean> a = new ConcurrentHashMap<>();
            for (String t : strs(config.get("alarmTypes"))) a.put(t, !t.equals("night") && !t.equals("marketing"));
            return a;
        });
    }

    Set<Integer> reportersOf(int cheerSeq) { return cheerReports.computeIfAbsent(cheerSeq, k -> ConcurrentHashMap.newKeySet()); }
}
