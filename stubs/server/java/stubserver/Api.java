// Stub server API: every endpoint the app's Retrofit interfaces name (see ../../ENDPOINTS.md), answered from Store in the app's response shapes.
package stubserver;

import static stubserver.StubServer.Auth.NONE;
import static stubserver.StubServer.Auth.OPTIONAL;
import static stubserver.StubServer.Auth.REQUIRED;
import static stubserver.Store.bool;
import static stubserver.Store.ints;
import static stubserver.Store.list;
import static stubserver.Store.m;
import static stubserver.Store.map;
import static stubserver.Store.maps;
import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.Store.strs;
import static stubserver.Store.type;
import static stubserver.StubServer.route;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.crypto.Cipher;

final class Api {
    private Api() {}

    static Store s() { return StubServer.store; }

    static StubServer.ApiError err(int code, String msg) { return new StubServer.ApiError(code, msg); }

    static final Map<String, Integer> SNS = Map.of("google", 1, "kakao", 2, "naver", 3, "apple", 4);
    private static KeyPair goKeys;

    static void register() {
        // ---- system
        route("GET", "/sys/v1/config/{platform}", NONE, Api::config);
        route("GET", "/sys/v1/player/config/{platform}", OPTIONAL, r -> s().config.get("playback"));
        route("POST", "/sys/v1/cookie/{platform}", OPTIONAL, r -> m("SGID", r.s("SGID").isEmpty() ? s().newToken("sg-") : r.s("SGID"),
                "SGDE", r.s("SGDE"), "SGRS", "ok", "SGSC", "1", "SGDT", s().now(), "registerPlatform", r.s("platform"), "registerDate", s().dateTime(s().now())));
        route("GET", "/sys/go", NONE, Api::goKey);
        route("POST", "/sys/go", NONE, Api::goVerify);
        route("POST", "/push/v1/click", NONE, Api::pushClick);
        // ---- display
        route("GET", "/display/v1/code/sports", NONE, r -> sportCodes());
        route("GET", "/display/v1/code/sports/{welriTiaValue}/league", NONE, Api::leagueCodes);
        route("GET", "/display/v1/home/{welriTiaValue}", OPTIONAL, r -> m("moduleList", Home.modules(sportOrAll(r), r.userSeq())));
        route("GET", "/display/v1/groups/{welriTiaValue}", OPTIONAL, Api::groupList);
        route("GET", "/display/v1/ad", NONE, Api::ads);
        // ---- sports
        route("GET", "/sports/v1/{welriTiaValue}/schedule/monthly", OPTIONAL, r -> schedule(r, ""));
        route("GET", "/sports/v1/{welriTiaValue}/schedule/weekly", OPTIONAL, r -> schedule(r, r.s("leagueCodeValue")));
        route("GET", "/sports/v1/team/list/{welriTiaValue}/{leagueCodeValue}", OPTIONAL, Api::teamList);
        route("GET", "/sports/v1/team/info/{teamSeq}", OPTIONAL, Api::teamInfo);
        route("POST", "/sports/v1/team/subscribe/gamePopup", OPTIONAL, Api::gamePopup);
        route("POST", "/sports/v1/team/subscribe/info", OPTIONAL, Api::subscribeInfo);
        route("GET", "/sports/v1/game/inquiry", OPTIONAL, Api::gameInquiry);
        route("GET", "/sports/v1/game/{seq}", OPTIONAL, r -> gameDetail(r.i("seq", 0), -1));
        route("GET", "/sports/v1/{welriTiaValue}/game/{seq}", OPTIONAL, r -> gameDetail(r.i("seq", 0), r.i("channelType", -1)));
        // ---- cheer talk
        route("GET", "/cheer/v1/recent", OPTIONAL, r -> cheerList(r, false));
        route("GET", "/cheer/v1/previous", OPTIONAL, r -> cheerList(r, true));
        route("POST", "/cheer/v1/create", REQUIRED, Api::cheerCreate);
        route("DELETE", "/cheer/v1/delete", REQUIRED, Api::cheerDelete);
        route("POST", "/cheer/v1/report", REQUIRED, Api::cheerReport);
        // ---- search
        route("GET", "/search/v1/hot", OPTIONAL, r -> hot());
        route("GET", "/search/v1/result", OPTIONAL, Api::searchAll);
        route("GET", "/search/v1/result/news", OPTIONAL, r -> searchMore(r, true));
        route("GET", "/search/v1/result/vod", OPTIONAL, r -> searchMore(r, false));
        // ---- contents
        route("GET", "/contents/v1/groups/{groupSeq}/check", OPTIONAL, Api::groupCheck);
        route("GET", "/contents/v1/groups/{groupSeq}", OPTIONAL, Api::groupContents);
        route("GET", "/contents/v1/reaction", OPTIONAL, r -> reaction(r, false));
        route("POST", "/contents/v1/reaction", REQUIRED, r -> reaction(r, true));
        // ---- user
        route("GET", "/user/v1/token/{snsType}", NONE, Users::token);
        route("GET", "/user/v1/refresh", NONE, Users::refresh);
        route("GET", "/user/v1/logout", NONE, r -> { s().logout(r.s("refreshToken")); return null; });
        route("GET", "/user/v2/me", REQUIRED, r -> Users.profile(r.user));
        route("GET", "/user/v1/me/detail", REQUIRED, Users::detail);
        route("POST", "/user/v1/sync", REQUIRED, Users::sync);
        route("GET", "/user/v1/nickname/search", OPTIONAL, r -> Users.checkNickname(r.s("nickname"), r.user));
        route("GET", "/user/v1/nickname/check", REQUIRED, r -> m("isChangeTerm", Users.nicknameChangeable(r.user)));
        route("PUT", "/user/v1/nickname/change", REQUIRED, Users::changeNickname);
        route("POST", "/user/v2/join", NONE, Users::join);
        route("POST", "/user/v1/wakeup", NONE, Users::wakeup);
        route("POST", "/user/v1/agreement", OPTIONAL, Users::agreement);
        route("POST", "/user/v1/withdraw", REQUIRED, Users::withdraw);
        route("GET", "/user/v2/device/alarm/{status}", OPTIONAL, Users::alarm);
        route("GET", "/user/v1/device/info/{platform}", OPTIONAL, r -> { s().devices.add(r.s("deviceToken")); return m("deviceToken", r.s("deviceToken"), "platform", r.s("platform")); });
        route("GET", "/user/v1/sso", REQUIRED, r -> { String t = s().ssoToken(r.user); return m("ssoToken", t, "token", t, "url", "{base}sso?token=" + t + "&accessType=" + r.s("accessType")); });
        // ---- videos (vod.* interfaces)
        route("GET", "/vod/v1/detail/{vodSeq}", OPTIONAL, r -> Home.vodDetail(r.i("vodSeq", 0), r.userSeq()));
        route("GET", "/vod/v1/comment/{vodSeq}", OPTIONAL, r -> Home.vodDetail(r.i("vodSeq", 0), r.userSeq()));
        route("GET", "/vod/v1/info/{vodSeq}", OPTIONAL, r -> Home.vodDetail(r.i("vodSeq", 0), r.userSeq()));
        route("GET", "/vod/v1/recommend", OPTIONAL, Api::recommend);
        route("GET", "/vod/v1/list/{welriTia}", OPTIONAL, Api::newsList);
        route("GET", "/vod/v1/league/{welriTia}/{leagueCode}", OPTIONAL, Api::vodList);
        route("GET", "/vod/v1/league/{welriTia}", OPTIONAL, Api::vodList);
        route("GET", "/vod/v1/theme/{welriTia}/{themeSeq}", OPTIONAL, Api::themeContents);
        route("GET", "/vod/v1/theme/{welriTia}", OPTIONAL, Api::themes);
        // ---- board (app.board.api.*)
        route("GET", "/board/v1/event", OPTIONAL, Api::events);
        route("GET", "/board/v1/event/{eventSeq}", OPTIONAL, r -> m("content", Home.event(find(maps(s().content, "events"), "seq", r.i("eventSeq", 0)))));
        route("GET", "/board/v1/faq/category", NONE, r -> maps(s().content, "faqCategories").stream().map(c -> type(num(c, "code"), str(c, "name"), str(c, "name"))).collect(Collectors.toList()));
        route("GET", "/board/v1/faq", NONE, Api::faqs);
        route("GET", "/board/v1/faq/{seq}", NONE, r -> m("content", faq(find(maps(s().content, "faqs"), "seq", r.i("seq", 0)))));
        route("GET", "/board/v1/notice/home", NONE, Api::notices);
        route("GET", "/board/v1/notice", NONE, Api::notices);
        route("GET", "/board/v1/notice/{seq}", NONE, r -> m("content", notice(find(maps(s().content, "notices"), "seq", r.i("seq", 0)))));
        route("GET", "/board/v1/poll", OPTIONAL, Api::polls);
        route("GET", "/board/v1/poll/{pollSeq}", OPTIONAL, r -> m("poll", Home.poll(find(maps(s().content, "polls"), "pollSeq", r.i("pollSeq", 0)))));
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, Object> find(List<Map<String, Object>> l, String key, int value) {
        for (Map<String, Object> x : l) if (num(x, key) == value) return x;
        throw err(404, "not found: " + key + " " + value);
    }

    static String sportOrAll(StubServer.Req r) {
        String w = r.s("welriTiaValue").isEmpty() ? r.s("welriTia") : r.s("welriTiaValue");
        return s().sport(w) == null ? "" : w;
    }

    /** page params and the slice offset..offset+limit of a list. */
    static <T> List<T> slice(List<T> l, StubServer.Req r, int defLimit) {
        int off = Math.max(0, r.i("offset", 0)), lim = Math.max(1, r.i("limit", defLimit));
        return off >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(off, Math.min(l.size(), off + lim)));
    }

    static Map<String, Object> page(StubServer.Req r, int total, int defLimit) {
        int off = Math.max(0, r.i("offset", 0)), lim = Math.max(1, r.i("limit", defLimit));
        return m("offset", off, "limit", lim, "totalCount", total, "total", total, "hasNext", off + lim < total);
    }

    // ------------------------------------------------------------------ system

    static Object config(StubServer.Req r) {
        Map<String, Object> app = new LinkedHashMap<>(map(s().config, "app"));
        app.put("cdnDomain", "{base}");
        app.put("agreements", Users.agreements(null));
        app.put("items", Home.homeItems());
        app.put("info", m("items", s().leaguesOf("").stream().map(l -> l.get("leagueCodeValue")).collect(Collectors.toList())));
        app.put("velviTroConfig", s().config.get("cheer"));
        app.put("serverTime", s().now());
        return app;
    }

    static Object goKey(StubServer.Req r) throws Exception {
        synchronized (Api.class) {
            if (goKeys == null) { KeyPairGenerator g = KeyPairGenerator.getInstance("RSA"); g.initialize(1024); goKeys = g.generateKeyPair(); }
        }
        String pub = Base64.getEncoder().encodeToString(goKeys.getPublic().getEncoded());
        return m("url", java.net.URLEncoder.encode(pub, java.nio.charset.StandardCharsets.UTF_8), "publicKey", pub, "stat", "go-" + s().now(), "value", "");
    }

    /** Decrypts "data" (RSA, PKCS#1, base64) with the key from GET /sys/go and answers the decrypted value. */
    @SuppressWarnings("unchecked")
    static Object goVerify(StubServer.Req r) throws Exception {
        Map<String, Object> body = StubServer.GSON.fromJson(r.body.isEmpty() ? "{}" : r.body, Map.class);
        if (goKeys == null || body == null || body.get("data") == null) throw err(400, "no data");
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, goKeys.getPrivate());
        String value = new String(c.doFinal(Base64.getDecoder().decode(String.valueOf(body.get("data")))), java.nio.charset.StandardCharsets.UTF_8);
        return m("value", value, "stat", body.get("stat"), "identifier", body.get("identifier"));
    }

    /** Keeps a push-click log (JSON: uid, pushType, platform[, userId]); a log without a uid is refused. */
    @SuppressWarnings("unchecked")
    static Object pushClick(StubServer.Req r) throws Exception {
        Map<String, Object> body = StubServer.GSON.fromJson(r.body.isEmpty() ? "{}" : r.body, Map.class);
        if (body == null || body.get("uid") == null) throw err(400, "no uid");
        s().pushClicks.add(body);
        return m("received", true);
    }

    // ------------------------------------------------------------------ display

    static Object sportCodes() {
        List<Map<String, Object>> l = maps(s().sports, "sports").stream().map(x -> m("code", x.get("code"), "name", x.get("name"),
                "welriTiaValue", x.get("welriTiaValue"), "codeValue", x.get("welriTiaValue"), "codeName", x.get("name"))).collect(Collectors.toList());
        return m("welriTiaList", l, "sportsCodes", l);
    }

    static List<Map<String, Object>> leagueShapes(String w) {
        return s().leaguesOf(w).stream().map(l -> m("codeValue", l.get("leagueCodeValue"), "codeName", l.get("leagueCodeName"),
                "leagueCodeValue", l.get("leagueCodeValue"), "leagueCodeName", l.get("leagueCodeName"), "welriTiaValue", l.get("welriTiaValue"),
                "leagueLogoPath", "img/league/" + l.get("leagueCodeValue") + ".png")).collect(Collectors.toList());
    }

    /** Player buttons (ButtonData) enabled for the given leagues. */
    static List<Map<String, Object>> buttons(List<Map<String, Object>> leagues) {
        List<Map<String, Object>> buttons = new ArrayList<>();
        for (Map<String, Object> b : maps(s().config, "playerButtons")) {
            List<Map<String, Object>> en = leagues.stream().filter(l -> strs(b.get("enableLeagues")).contains(str(l, "leagueCodeValue"))).collect(Collectors.toList());
            if (!en.isEmpty()) buttons.add(m("buttonKey", b.get("buttonKey"), "enableLeagueList", en));
        }
        return buttons;
    }

    static Map<String, Object> leagueCodesAll() { return m("buttonList", buttons(leagueShapes(""))); }

    static Object leagueCodes(StubServer.Req r) {
        String w = r.s("welriTiaValue");
        // "global" (the all-sports home tab) lists every league
        if (s().sport(w) == null && !w.equals("global")) throw err(404, "unknown sport " + w);
        List<Map<String, Object>> leagues = leagueShapes(w.equals("global") ? "" : w);
        return m("leagueCodeList", leagues, "buttonList", buttons(leagues));
    }

    static Object groupList(StubServer.Req r) {
        String w = sportOrAll(r); int module = r.i("moduleSeq", -1);
        return maps(s().content, "photoGroups").stream()
                .filter(g -> (w.isEmpty() || str(g, "welriTiaValue").equals(w)) && (module < 0 || num(g, "moduleSeq") == module))
                .map(g -> m("seq", g.get("groupSeq"), "groupSeq", g.get("groupSeq"), "groupTitle", g.get("title"), "groupItemCount", Home.groupItems(g, 0).size(),
                        "thumbnailImgPath", "img/group/" + g.get("groupSeq") + ".png", "contentsListType", type(num(g, "contentsListType"), "", "")))
                .collect(Collectors.toList());
    }

    /** Placements of one ad type; each carries its in-house banner list as channel 6 (the app's in-house banner code). */
    static Object ads(StubServer.Req r) {
        String t = r.s("adType");
        List<Map<String, Object>> placements = new ArrayList<>(); List<Map<String, Object>> banners = new ArrayList<>();
        List<Map<String, Object>> ads = maps(s().config, "ads");
        for (Map<String, Object> a : ads) {
            if (!t.isEmpty() && !str(a, "adType").equals(t)) continue;
            List<Map<String, Object>> mine = ints(a.get("banners")).stream().map(b -> Home.banner(find(maps(s().config, "banners"), "bannerDisplaySeq", b)))
                    .filter(b -> b != null).collect(Collectors.toList());
            if (mine.isEmpty()) continue;
            banners.addAll(mine);
            placements.add(m("adType", type(ads.indexOf(a) + 1, str(a, "adType"), str(a, "adType")), "placement", a.get("placement"),
                    "adList", List.of(m("adDetails", m("placementPrefix", a.get("placement"), "mediaKey", "stub", "adunitId", "stub-" + a.get("adType"),
                            "bannerList", mine.stream().map(b -> m("mobileLinkType", b.get("mobileLinkType"), "mobileLinkUrl", b.get("mobileLinkUrl"), "imageUrl", b.get("imageUrl")))
                                    .collect(Collectors.toList())), "channelType", Home.HOUSE))));
        }
        return m("adPlacementList", placements, "bannerList", banners);
    }

    // ------------------------------------------------------------------ sports

    static Object schedule(StubServer.Req r, String league) {
        String w = sportOrAll(r);
        LocalDate first = LocalDate.of(r.i("year", s().today.getYear()), Math.min(12, Math.max(1, r.i("month", s().today.getMonthValue()))), 1);
        LocalDate last = first.plusMonths(1).minusDays(1);
        List<Map<String, Object>> days = new ArrayList<>(); List<Map<String, Object>> weeks = new ArrayList<>();
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            String ds = d.format(Store.DATE);
            List<Map<String, Object>> gl = s().gamesOf(w, league).stream().filter(g -> s().date((Long) g.get("start")).equals(ds)).map(g -> Home.game(g, false)).collect(Collectors.toList());
            int week = (d.getDayOfMonth() + first.getDayOfWeek().getValue() % 7 - 1) / 7 + 1;
            Map<String, Object> wk = weeks.isEmpty() || num(weeks.get(weeks.size() - 1), "week") != week ? null : weeks.get(weeks.size() - 1);
            if (wk == null) { wk = m("week", week, "month", first.getMonthValue(), "dateList", new ArrayList<String>()); weeks.add(wk); }
            @SuppressWarnings("unchecked") List<String> dl = (List<String>) wk.get("dateList");
            dl.add(ds);
            if (!gl.isEmpty()) days.add(m("date", ds, "weekOfMonth", m("week", week, "month", first.getMonthValue()), "gameList", gl));
        }
        // prev and next are the nearest months with games of the sport or league, -1 when there is none
        List<LocalDate> months = s().gamesOf(w, league).stream().map(g -> LocalDate.parse(s().date((Long) g.get("start"))).withDayOfMonth(1)).distinct().sorted().collect(Collectors.toList());
        LocalDate prev = months.stream().filter(x -> x.isBefore(first)).reduce((x, y) -> y).orElse(null), next = months.stream().filter(x -> x.isAfter(first)).findFirst().orElse(null);
        return m("prev", m("year", prev == null ? -1 : prev.getYear(), "month", prev == null ? -1 : prev.getMonthValue()),
                "next", m("year", next == null ? -1 : next.getYear(), "month", next == null ? -1 : next.getMonthValue()),
                "gameSchedule", days, "weekOfMonthList", weeks, "leagueList", s().leaguesOf(w));
    }

    static Object teamList(StubServer.Req r) {
        String league = r.s("leagueCodeValue");
        if (s().league(league) == null) throw err(404, "unknown league " + league);
        List<Map<String, Object>> rows = s().standings(league).stream().map(st -> Home.team(s().teams.get(num(st, "teamSeq")), r.userSeq(), st)).collect(Collectors.toList());
        return new StubServer.Top(m("teamList", rows, "teams", rows), m("teams", rows, "teamLeagueList", rows));
    }

    static Object teamInfo(StubServer.Req r) {
        Map<String, Object> t = s().teams.get(r.i("teamSeq", 0));
        if (t == null) throw err(404, "unknown team");
        Map<String, Object> st = s().standings(str(t, "leagueCodeValue")).stream().filter(x -> num(x, "teamSeq") == num(t, "teamSeq")).findFirst().orElse(m());
        Map<String, Object> team = Home.team(t, r.userSeq(), st);
        int seq = num(t, "teamSeq");
        List<Map<String, Object>> gl = s().games.stream().filter(g -> num(g, "homeTeamSeq") == seq || num(g, "awayTeamSeq") == seq).map(g -> Home.game(g, false)).collect(Collectors.toList());
        List<Map<String, Object>> news = Home.newsOf(n -> ints(n.get("teams")).contains(seq));
        List<Map<String, Object>> videos = Home.videosOf(v -> ints(v.get("teams")).contains(seq), r.userSeq());
        return m("teamInfo", team, "teamDetail", team, "team", team, "gameList", gl, "newsList", news, "vodList", videos, "rank", st);
    }

    /** Today's games of the signed-in user's cheer teams (empty when signed out). */
    static Object gamePopup(StubServer.Req r) {
        if (r.user == null) return List.of();
        List<Integer> mine = ints(r.user.get("teams"));
        String today = s().date(s().now());
        return s().games.stream().filter(g -> (mine.contains(num(g, "homeTeamSeq")) || mine.contains(num(g, "awayTeamSeq"))) && s().date((Long) g.get("start")).equals(today))
                .map(g -> Home.game(g, false)).collect(Collectors.toList());
    }

    static Object subscribeInfo(StubServer.Req r) {
        List<Integer> mine = r.user == null ? List.of() : ints(r.user.get("teams"));
        List<Map<String, Object>> l = mine.stream().map(t -> Home.team(s().teams.get(t), r.userSeq(), m())).collect(Collectors.toList());
        return m("teamList", l, "subscribeCount", l.size());
    }

    static Object gameInquiry(StubServer.Req r) {
        String code = r.s("gameCode");
        for (Map<String, Object> g : s().games) if (("G" + num(g, "seq")).equals(code) || String.valueOf(num(g, "seq")).equals(code)) return Home.game(g, true);
        throw err(404, "unknown game " + code);
    }

    static Object gameDetail(int seq, int channelType) {
        Map<String, Object> g = s().game(seq);
        if (g == null) throw err(404, "unknown game " + seq);
        Map<String, Object> out = Home.game(g, true);
        if (channelType >= 0) out.put("channelType", channelType);
        return out;
    }

    // ------------------------------------------------------------------ cheer talk

    static Map<String, Object> talk(Map<String, Object> c, int me) {
        Map<String, Object> u = s().user(num(c, "userSeq"));
        boolean deleted = bool(c, "deleted");
        return m("seq", c.get("seq"), "cheerSeq", c.get("seq"), "text", deleted ? "" : c.get("text"), "userSeq", c.get("userSeq"),
                "userName", u == null ? "(left)" : u.get("nickname"), "registerDate", s().dateTime((Long) c.get("registerMillis")),
                "isMine", me > 0 && num(c, "userSeq") == me, "isReport", s().reportersOf(num(c, "seq")).contains(me), "endOfList", false,
                "reportTalkShowStatus", s().reportersOf(num(c, "seq")).size() < 3,
                "status", deleted ? type(2, "deleted", "deleted") : type(1, "normal", "normal"), "restriction", m("restrictionType", -1, "restrictionRangeHour", -1));
    }

    static Object cheerList(StubServer.Req r, boolean previous) {
        int gameSeq = r.i("gameSeq", 0), limit = Math.max(1, r.i("limit", 20));
        if (s().game(gameSeq) == null) throw err(404, "unknown game " + gameSeq);
        List<Map<String, Object>> all = new ArrayList<>(s().cheersOf(gameSeq));
        all.sort(Comparator.comparingInt(c -> -num(c, "seq")));   // newest first
        List<Map<String, Object>> picked;
        if (previous) {
            int base = r.i("baseCheerSeq", Integer.MAX_VALUE);
            picked = all.stream().filter(c -> num(c, "seq") < base).limit(limit).collect(Collectors.toList());
        } else picked = slice(all, r, 20);
        List<Map<String, Object>> items = picked.stream().map(c -> talk(c, r.userSeq())).collect(Collectors.toList());
        boolean end = picked.isEmpty() || num(picked.get(picked.size() - 1), "seq") == num(all.get(all.size() - 1), "seq");
        if (!items.isEmpty()) items.get(items.size() - 1).put("endOfList", end);
        return m("items", items, "list", items, "totalCount", all.size(), "endOfList", end, "velviTroConfig", s().config.get("cheer"));
    }

    static Object cheerCreate(StubServer.Req r) {
        int gameSeq = r.i("gameSeq", 0);
        Map<String, Object> g = s().game(gameSeq);
        if (g == null) throw err(404, "unknown game " + gameSeq);
        String text = r.s("text").trim();
        if (text.isEmpty()) throw err(600001, "empty message");
        if (text.length() > num(map(s().config, "cheer"), "maxLength")) throw err(600002, "message too long");
        if (!r.s("validateBanWords").equals("false"))
            for (String w : strs(s().config.get("banWords"))) if (text.toLowerCase(Locale.ROOT).contains(w)) throw err(600005, "banned word");
        return talk(s().addCheer(gameSeq, r.user, text, r.i("channelType", 0)), r.userSeq());
    }

    static Object cheerDelete(StubServer.Req r) {
        Map<String, Object> c = s().cheer(r.i("cheerSeq", 0));
        if (c == null) throw err(404, "unknown cheer");
        if (num(c, "userSeq") != r.userSeq()) throw err(600007, "not your message");
        if (bool(c, "deleted")) throw err(600003, "already deleted");
        c.put("deleted", true);
        return talk(c, r.userSeq());
    }

    static Object cheerReport(StubServer.Req r) {
        int seq = r.i("cheerSeq", 0);
        if (s().cheer(seq) == null) throw err(404, "unknown cheer");
        synchronized (s()) {
            if (!s().reportersOf(seq).add(r.userSeq())) throw err(600006, "already reported");
        }
        return m("targetCheerSeq", seq, "reportType", type(r.i("reportType", 0), "", ""), "status", type(1, "reported", "reported"));
    }

    // ------------------------------------------------------------------ search

    static Object hot() {
        List<Map.Entry<String, Integer>> e = new ArrayList<>(s().searchCounts.entrySet());
        e.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<Map<String, Object>> words = new ArrayList<>();
        for (int i = 0; i < Math.min(10, e.size()); i++) words.add(m("displayOrder", String.valueOf(i + 1), "word", e.get(i).getKey(), "count", e.get(i).getValue()));
        return m("search", words, "items", words);
    }

    static String keyword(StubServer.Req r) {
        String k = r.s("keyword").trim();
        for (String w : strs(s().config.get("banWords"))) if (k.toLowerCase(Locale.ROOT).contains(w)) throw err(800001, "banned keyword");
        return k;
    }

    static Predicate<Map<String, Object>> matches(String k) {
        String kl = k.toLowerCase(Locale.ROOT);
        return x -> !kl.isEmpty() && (str(x, "title").toLowerCase(Locale.ROOT).contains(kl) || str(x, "summary").toLowerCase(Locale.ROOT).contains(kl)
                || ints(x.get("teams")).stream().anyMatch(t -> str(s().teams.get(t), "name").toLowerCase(Locale.ROOT).contains(kl)));
    }

    /** SearchSection shape: the first 20 hits, their count and whether more follow. */
    static Map<String, Object> section(List<Map<String, Object>> all, List<Map<String, Object>> shown) {
        return m("total", all.size(), "hasMore", shown.size() < all.size(), "list", shown);
    }

    /** SuggestResponse: articles = news (NewsArticle), contents = videos (Content). */
    static Object searchAll(StubServer.Req r) {
        String k = keyword(r);
        if (!k.isEmpty()) s().searchCounts.merge(k, 1, Integer::sum);
        List<Map<String, Object>> vods = Home.videosOf(matches(k), r.userSeq()), news = Home.newsOf(matches(k));
        return m("articles", section(news, news.stream().limit(20).collect(Collectors.toList())),
                "contents", section(vods, vods.stream().limit(20).collect(Collectors.toList())), "keyword", k);
    }

    static Object searchMore(StubServer.Req r, boolean news) {
        String k = keyword(r);
        Predicate<Map<String, Object>> p = matches(k);
        if (news && r.s("isExceptionPhoto").equals("true")) p = p.and(n -> !bool(n, "photo"));
        List<Map<String, Object>> all = news ? Home.newsOf(p) : Home.videosOf(p, r.userSeq());
        List<Map<String, Object>> sl = slice(all, r, 20);
        Map<String, Object> pg = page(r, all.size(), 20);
        Map<String, Object> info = section(all, sl);
        info.put("hasMore", pg.get("hasNext"));
        return m("pageInfo", info, "page", pg, "list", sl, "search", sl, "hasNext", pg.get("hasNext"), "totalCount", all.size());
    }

    // ------------------------------------------------------------------ contents (photo and video groups)

    static Map<String, Object> groupOf(int seq) { return find(maps(s().content, "photoGroups"), "groupSeq", seq); }

    static Object groupContents(StubServer.Req r) {
        Map<String, Object> g = groupOf(r.i("groupSeq", 0));
        List<Map<String, Object>> items = Home.groupItems(g, r.userSeq());
        List<Map<String, Object>> sl = slice(items, r, 20);
        return m("group", m("seq", g.get("groupSeq"), "title", g.get("title"), "contentsListType", type(num(g, "contentsListType"), "", "")),
                "itemList", sl, "page", page(r, items.size(), 20));
    }

    static Object groupCheck(StubServer.Req r) {
        Map<String, Object> g = groupOf(r.i("groupSeq", 0));
        int c = r.i("contentsSeq", -1);
        boolean exist = Home.groupItems(g, 0).stream().anyMatch(i -> num(map(i, "detail"), "contentId") == c);
        return m("isExist", exist, "refreshing", !exist);
    }

    static Object reaction(StubServer.Req r, boolean post) {
        int seq = r.i("contentsSeq", 0), ct = r.i("contentsType", 0);
        boolean on = post ? s().toggleLike(ct, seq, r.userSeq()) : s().liked(ct, seq, r.userSeq());
        Map<String, Object> detail = Home.contentDetail(ct, seq, r.userSeq());
        Map<String, Object> fav = type(on ? 1 : 0, on ? "like" : "none", on ? "like" : "none");
        return m("contentId", seq, "contentsSeq", seq, "contents", type(ct, "", ""), "detail", detail, "reactionType", fav, "status", fav,
                "favorite", fav, "isLike", on, "likeCnt", s().likeCount(ct, seq));
    }

    // ------------------------------------------------------------------ videos and news lists

    static Object recommend(StubServer.Req r) {
        int ex = r.i("excludeVodSeq", 0);
        String w = r.s("welriTia");
        List<Map<String, Object>> l = Home.videosOf(v -> num(v, "seq") != ex && (w.isEmpty() || str(v, "welriTiaValue").equals(w)), r.userSeq());
        return m("content", l, "page", m("offset", 0, "limit", l.size(), "totalCount", l.size()));
    }

    /** News list of the News tab (sortType 1 latest, 2 most read; baseDate filters one day). */
    static Object newsList(StubServer.Req r) {
        String w = r.s("welriTia"), d = r.s("baseDate");
        boolean noPhoto = r.s("isExceptionPhoto").equals("true");
        List<Map<String, Object>> l = Home.newsOf(n -> (s().sport(w) == null || str(n, "welriTiaValue").equals(w)) && !(noPhoto && bool(n, "photo"))
                && (d.isEmpty() || s().dayOffsetDate(num(n, "dayOffset")).equals(d)));
        if (r.i("sortType", 1) == 2) l.sort(Comparator.comparingInt(n -> -num(n, "commentCnt")));
        return m("content", slice(l, r, 20), "page", page(r, l.size(), 20));
    }

    /** Video list (listType 1 latest, 2 by date, 3 by theme; sortType 1 newest, 2 most liked). */
    static Object vodList(StubServer.Req r) {
        String w = r.s("welriTia"), lg = r.s("leagueCode"), d = r.s("baseDate");
        int listType = r.i("listType", 1);
        List<Map<String, Object>> l = Home.videosOf(v -> (s().sport(w) == null || str(v, "welriTiaValue").equals(w)) && (lg.isEmpty() || str(v, "leagueCodeValue").equals(lg))
                && (listType != 2 || d.isEmpty() || s().dayOffsetDate(num(v, "dayOffset")).equals(d)), r.userSeq());
        if (r.i("sortType", 1) == 2) l.sort(Comparator.comparingInt(v -> -num(v, "likeCnt")));
        return m("content", slice(l, r, 20), "page", page(r, l.size(), 20));
    }

    static Object themes(StubServer.Req r) {
        String w = r.s("welriTia");
        return m("vodThemeList", maps(s().content, "themes").stream().filter(t -> str(t, "welriTiaValue").equals(w)).map(t -> {
            List<Map<String, Object>> vs = Home.videosOf(v -> num(v, "theme") == num(t, "seq"), r.userSeq());
            return m("seq", t.get("seq"), "title", t.get("title"), "name", t.get("title"), "welriTiaValue", w, "leagueCodeValue", t.get("leagueCodeValue"),
                    "vodCount", vs.size(), "firstVodSeq", vs.isEmpty() ? 0 : vs.get(0).get("seq"), "thumbnailImgPath", "img/theme/" + t.get("seq") + ".png", "isFixed", false);
        }).collect(Collectors.toList()));
    }

    static Object themeContents(StubServer.Req r) {
        Map<String, Object> t = find(maps(s().content, "themes"), "seq", r.i("themeSeq", 0));
        List<Map<String, Object>> vs = Home.videosOf(v -> num(v, "theme") == num(t, "seq"), r.userSeq());
        if (r.i("sortType", 1) == 2) vs.sort(Comparator.comparingInt(v -> -num(v, "likeCnt")));
        return m("page", page(r, vs.size(), 20), "vodThemeContents", m("title", t.get("title"), "welriTiaValue", t.get("welriTiaValue"),
                "leagueCodeValue", t.get("leagueCodeValue"), "content", slice(vs, r, 20)));
    }

    // ------------------------------------------------------------------ board

    static Object events(StubServer.Req r) {
        int st = r.i("searchType", 0);   // 0 all, 1 ongoing, 2 closed, 3 winners announced
        List<Map<String, Object>> l = maps(s().content, "events").stream().filter(e -> {
            boolean open = num(e, "startOffsetDays") <= 0 && num(e, "endOffsetDays") >= 0;
            return st == 0 || (st == 1 && open) || (st == 2 && !open) || (st == 3 && num(e, "announceOffsetDays") <= 0);
        }).map(Home::event).collect(Collectors.toList());
        if (r.i("orderType", 1) == 2) l.sort(Comparator.comparing(e -> str(e, "endDate")));
        return m("page", page(r, l.size(), 20), "content", slice(l, r, 20));
    }

    static Map<String, Object> faq(Map<String, Object> f) {
        Map<String, Object> c = find(maps(s().content, "faqCategories"), "code", num(f, "faqType"));
        return m("seq", f.get("seq"), "faqSubject", f.get("faqSubject"), "faqType", type(num(c, "code"), str(c, "name"), str(c, "name")),
                "contents", f.get("contents"), "url", "{base}faq/" + f.get("seq"));
    }

    static Object faqs(StubServer.Req r) {
        String q = r.s("searchValue").toLowerCase(Locale.ROOT);
        int t = r.i("searchType", 0);
        List<Map<String, Object>> l = maps(s().content, "faqs").stream().filter(f -> (t <= 0 || num(f, "faqType") == t || t > 100)
                && (q.isEmpty() || str(f, "faqSubject").toLowerCase(Locale.ROOT).contains(q) || str(f, "contents").toLowerCase(Locale.ROOT).contains(q)))
                .map(Api::faq).collect(Collectors.toList());
        List<Map<String, Object>> sl = slice(l, r, 20);
        return m("page", page(r, l.size(), 20), "content", sl, "items", sl);
    }

    static Map<String, Object> notice(Map<String, Object> n) {
        return m("seq", n.get("seq"), "noticeSubject", n.get("noticeSubject"), "contents", n.get("contents"), "welriTiaName", n.get("welriTiaName"),
                "updateDate", s().posted(num(n, "dayOffset"), 600), "url", "{base}notice/" + n.get("seq"));
    }

    static Object notices(StubServer.Req r) {
        List<Map<String, Object>> l = maps(s().content, "notices").stream().sorted(Comparator.comparingInt(n -> -num(n, "dayOffset"))).map(Api::notice).collect(Collectors.toList());
        return m("page", page(r, l.size(), 20), "content", slice(l, r, 20));
    }

    static Object polls(StubServer.Req r) {
        int status = r.i("progressStatus", 0);   // 2 in progress, 3 completed (app.shared.PollStatus)
        List<Map<String, Object>> l = maps(s().content, "polls").stream().map(Home::poll)
                .filter(p -> status != 2 && status != 3 || num(map(p, "progressStatus"), "code") == status).collect(Collectors.toList());
        return m("page", page(r, l.size(), 20), "content", slice(l, r, 20));
    }
}
