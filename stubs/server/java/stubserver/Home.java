// Stub server shapes: games, teams, news, videos, polls, events, banners, home tabs and home feed modules in the app's model field names.
package stubserver;

import static stubserver.Store.bool;
import static stubserver.Store.ints;
import static stubserver.Store.m;
import static stubserver.Store.map;
import static stubserver.Store.maps;
import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.Store.type;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Home {
    private Home() {}

    static Store s() { return StubServer.store; }

    static final String[] STATUS = {"", "BEFORE", "PLAYING", "RESULT"};

    static String link(String layer, String layout, Object seq) {
        return "gartevex://?layer_name=" + layer + "&layout_name=" + layout + (seq == null ? "" : "&seq=" + seq);
    }

    // ------------------------------------------------------------------ games and teams

    /** GameInfo/MatchSummary shape; detail adds today's other games, tabs and channels. */
    static Map<String, Object> game(Map<String, Object> g, boolean detail) {
        int seq = num(g, "seq"), st = s().status(g);
        int[] sc = s().score(g);
        long start = (Long) g.get("start");
        Map<String, Object> lg = s().league(str(g, "leagueCodeValue")), sp = s().sport(str(lg, "welriTiaValue"));
        Map<String, Object> h = s().teams.get(num(g, "homeTeamSeq")), a = s().teams.get(num(g, "awayTeamSeq"));
        String sport = str(sp, "welriTiaValue");
        List<Map<String, Object>> channels = new ArrayList<>();
        if (st == 2) for (Map<String, Object> c : maps(s().sports, "channels"))
            channels.add(m("channelType", c.get("channelType"), "channelName", c.get("name"), "name", c.get("name"), "broadcast", c.get("broadcast"),
                    "streamUrl", "{base}live/" + seq + "/" + c.get("channelType") + "/index.m3u8", "thumbnailImgPath", "{base}img/live/" + seq + ".png"));
        Map<String, Object> o = m("seq", seq, "gameSeq", seq, "gameCode", "G" + seq, "lmtMatchId", seq, "lmtStatus", type(st, STATUS[st], STATUS[st]),
                "welriTiaValue", sport, "welriTiaName", str(sp, "name"), "leagueCodeValue", lg.get("leagueCodeValue"), "leagueCode", lg.get("leagueCodeValue"),
                "leagueCodeName", lg.get("leagueCodeName"), "gameTitle", h.get("name") + " vs " + a.get("name"), "stadium", h.get("stadium"),
                "startDate", s().date(start), "startTime", s().dateTime(start).substring(11), "endDate", s().date(start + Store.GAME_MILLIS),
                "playTime", st == 3 ? "3:00" : "", "gameStatus", type(st, STATUS[st], STATUS[st]), "playStatus", type(st, STATUS[st], STATUS[st]),
                "homeTeamSeq", h.get("teamSeq"), "homeTeamName", h.get("name"), "homeTeamLogoPath", h.get("teamLogoPath"), "homeTeamColor", h.get("teamColor"), "homeTeamScore", sc[0],
                "awayTeamSeq", a.get("teamSeq"), "awayTeamName", a.get("name"), "awayTeamLogoPath", a.get("teamLogoPath"), "awayTeamColor", a.get("teamColor"), "awayTeamScore", sc[1],
                "homeTeamPenaltyScore", -1, "awayTeamPenaltyScore", -1, "homeTeamStatus", result(sc[0], sc[1], st), "awayTeamStatus", result(sc[1], sc[0], st),
                "homeWinProb", 50 + (num(h, "teamSeq") - num(a, "teamSeq")) * 5, "awayWinProb", 50 - (num(h, "teamSeq") - num(a, "teamSeq")) * 5,
                "broadcast", channels, "broadcastChannels", channels, "broadcastType", type(channels.isEmpty() ? 0 : 1, channels.isEmpty() ? "NONE" : "LIVE", ""),
                "liveStartDate", s().dateTime(start - 600_000L), "liveEndDate", s().dateTime(start + Store.GAME_MILLIS),
                "timeMachineStatus", type(0, "", ""), "timeMachineEndDate", "", "matchType", type(1, "regular", "Regular season"),
                "gameType", type(1, "regular", "Regular season"), "groupType", type(0, "", ""), "weather", type(1, "sunny", "Sunny"),
                "gameImageUrl", "img/game/" + seq + ".png", "leagueIconUrl", "img/league/" + lg.get("leagueCodeValue") + ".png", "gameLinkTabType", type(st == 1 ? 1 : 2, "", ""),
                "inning", "", "quarter", "", "set", "", "topBottomType", type(0, "", ""), "mobileLinkUrl", link("matchdetail", "matchdetail_matchdetail", seq));
        if (st == 2) {
            int part = (int) Math.min(8, (s().now() - start) * 9 / Store.GAME_MILLIS);
            if (sport.equals("kbaseball")) { o.put("inning", (part + 1) + ""); o.put("topBottomType", type(1 + part % 2, part % 2 == 0 ? "top" : "bottom", "")); }
            else if (sport.equals("basketball")) o.put("quarter", Math.min(4, part / 2 + 1) + "");
            else o.put("playTime", Math.min(90, (s().now() - start) / 60_000L) + "'");
        }
        if (detail) {
            String day = s().dayOffsetDate(num(g, "dayOffset"));
            o.put("todayGameList", s().gamesOf(sport, "").stream().filter(x -> num(x, "seq") != seq && s().date((Long) x.get("start")).equals(day))
                    .map(x -> game(x, false)).collect(Collectors.toList()));
            o.put("gameTabList", List.of(type(2, "cheer", "Cheer talk"), type(6, "record", "Record"), type(3, "lineup", "Line-up")));
            o.put("recordUrl", "{base}" + sport + "/game/" + seq);
        }
        return o;
    }

    static Map<String, Object> result(int mine, int other, int st) {
        if (st != 3) return type(0, "", "");
        return mine > other ? type(1, "WIN", "Win") : mine < other ? type(2, "LOSE", "Lose") : type(3, "DRAW", "Draw");
    }

    /** TeamInfo + TeamDetail shape, with standing fields when given. */
    static Map<String, Object> team(Map<String, Object> t, int userSeq, Map<String, Object> standing) {
        int seq = num(t, "teamSeq");
        Map<String, Object> lg = s().league(str(t, "leagueCodeValue")), sp = s().sport(str(t, "welriTiaValue"));
        Map<String, Object> u = userSeq > 0 ? s().user(userSeq) : null;
        boolean sub = u != null && ints(u.get("teams")).contains(seq);
        long fans = s().users.stream().filter(x -> ints(x.get("teams")).contains(seq)).count();
        Map<String, Boolean> al = s().alarmsOf(u == null ? "guest" : "u" + userSeq);
        Map<String, Object> o = m("seq", seq, "teamSeq", seq, "welriTiaValue", t.get("welriTiaValue"), "welriTiaName", sp.get("name"),
                "leagueCodeValue", t.get("leagueCodeValue"), "leagueCodeName", lg.get("leagueCodeName"), "name", t.get("name"), "fullName", t.get("fullName"),
                "status", type(1, "active", "active"), "teamColor", t.get("teamColor"), "headCoach", t.get("headCoach"), "stadium", t.get("stadium"),
                "metaImageUrl", "img/team/meta/" + seq + ".png", "homepage", "{base}" + t.get("welriTiaValue") + "/team/" + seq,
                "facebook", "", "instagram", "", "youtube", "", "blog", "", "twitter", "", "description", t.get("fullName") + " play at " + t.get("stadium") + ".",
                "teamLogoPath", t.get("teamLogoPath"), "teamOrder", standing.getOrDefault("teamOrder", 0), "subscribeCount", fans,
                "subscribeStatus", type(sub ? 1 : 0, sub ? "Y" : "N", ""),
                "newsAlarmStatus", onOff(sub && al.getOrDefault("notice", true)), "gameStartAlarmStatus", onOff(sub && al.getOrDefault("game", true)),
                "gameEndAlarmStatus", onOff(sub && al.getOrDefault("game", true)), "mobileLinkUrl", link("teamdetail", "teamdetail_teamdetail", seq));
        for (String k : new String[]{"rank", "win", "draw", "lose", "total", "points", "goal", "diff", "winRate", "continues", "recent"})
            if (standing.containsKey(k)) o.put(k, standing.get(k));
        return o;
    }

    static Map<String, Object> onOff(boolean on) { return type(on ? 1 : 0, on ? "Y" : "N", on ? "on" : "off"); }

    static List<Map<String, Object>> teamList(Map<String, Object> x) {
        return ints(x.get("teams")).stream().map(t -> {
            Map<String, Object> tm = s().teams.get(t);
            return m("teamSeq", t, "name", tm.get("name"), "leagueCodeValue", tm.get("leagueCodeValue"), "welriTiaValue", tm.get("welriTiaValue"), "teamLogoPath", tm.get("teamLogoPath"));
        }).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ news and videos

    /** News article shape (NewsArticle / Content / ContentsDetail field names), newest first. */
    static List<Map<String, Object>> newsOf(Predicate<Map<String, Object>> p) {
        return maps(s().content, "news").stream().filter(p).sorted(Comparator.comparingInt(n -> -num(n, "dayOffset"))).map(Home::news).collect(Collectors.toList());
    }

    static Map<String, Object> news(Map<String, Object> n) {
        int seq = num(n, "seq");
        Map<String, Object> lg = s().league(str(n, "leagueCodeValue"));
        String created = s().posted(num(n, "dayOffset"), 540 + seq % 600);
        String img = "img/news/" + seq + ".jpg";
        return m("seq", seq, "newsId", seq, "contentId", seq, "contentsSeq", seq, "contentsType", type(1, "news", "News"), "vodType", type(0, "", ""),
                "newsType", type(num(n, "newsType"), "", ""), "title", n.get("title"), "homeTitle", n.get("title"), "summary", n.get("summary"),
                "press", n.get("press"), "pressCode", n.get("pressCode"), "thumbnailImgPath", img, "snsThumbnailImgPath", img, "firstPhotoImgPath", img,
                "createDate", created, "registerDate", created, "welriTiaValue", n.get("welriTiaValue"), "leagueCodeValue", n.get("leagueCodeValue"),
                "leagueCodeName", lg == null ? "" : lg.get("leagueCodeName"), "commentCnt", seq % 23, "likeCnt", s().likeCount(1, seq), "isLike", false,
                "playTimeSec", 0, "photo", bool(n, "photo"), "teamList", teamList(n), "dayOffset", n.get("dayOffset"),
                "mobileLinkType", type(3, "app", "app"), "mobileLinkUrl", link("newsdetail", "newsdetail_newsdetail", seq),
                "url", "{base}" + n.get("welriTiaValue") + "/news/" + seq, "adPlacement", m("placement", "news_detail"));
    }

    static List<Map<String, Object>> videosOf(Predicate<Map<String, Object>> p, int userSeq) {
        return maps(s().content, "videos").stream().filter(p).sorted(Comparator.comparingInt(v -> -num(v, "dayOffset"))).map(v -> video(v, userSeq)).collect(Collectors.toList());
    }

    static Map<String, Object> video(Map<String, Object> v, int userSeq) {
        int seq = num(v, "seq");
        Map<String, Object> lg = s().league(str(v, "leagueCodeValue"));
        String created = s().posted(num(v, "dayOffset"), 600 + seq % 500);
        boolean ext = !str(v, "external").isEmpty();
        String url = ext ? "https://www.youtube.com/watch?v=stub" + seq : "{base}vod/" + seq + "/index.m3u8", img = "img/vod/" + seq + ".jpg";
        return m("seq", seq, "vodSeq", seq, "contentId", seq, "contentsSeq", seq, "contentsType", type(2, "vod", "Video"),
                "vodType", type(num(v, "vodType"), str(v, "tag"), str(v, "tag")), "title", v.get("title"), "homeTitle", v.get("title"), "summary", v.get("title"),
                "firstTag", "#" + v.get("tag"), "playTimeSec", v.get("playTimeSec"), "thumbnailImgPath", img,
                "createDate", created, "registerDate", created, "welriTiaValue", v.get("welriTiaValue"), "leagueCodeValue", v.get("leagueCodeValue"),
                "leagueCodeName", lg == null ? "" : lg.get("leagueCodeName"), "press", "Gartevex", "pressCode", "gv", "availableLocation", true,
                "likeCnt", s().likeCount(2, seq), "isLike", s().liked(2, seq, userSeq), "viewCnt", 1000 + seq % 977, "teamList", teamList(v),
                "themeSeq", v.get("theme"), "dayOffset", v.get("dayOffset"), "isFixed", false, "viewType", 4001,
                "id", seq, "subTitle", lg == null ? "" : lg.get("leagueCodeName"), "url", url, "videoId", ext ? "stub" + seq : "", "imageUrl", img, "thumbnailUrl", img,
                "leagueCode", v.get("leagueCodeValue"), "viewCount", 1000 + seq % 977, "regDate", created, "duration", num(v, "playTimeSec") / 60 + ":" + String.format("%02d", num(v, "playTimeSec") % 60),
                "streamInfo", m("type", 1, "label", ext ? "youtube" : "hls", "url", url),
                "mobileLinkType", type(3, "app", "app"), "mobileLinkUrl", ext ? link("externalvideo", "externalvideo_externalvideo", seq) : link("videodetail", "videodetail_videodetail", seq));
    }

    /** Detail shape: content + related list + reaction (detail.Detail). */
    static Object vodDetail(int seq, int userSeq) {
        Map<String, Object> v = Api.find(maps(s().content, "videos"), "seq", seq);
        Map<String, Object> content = video(v, userSeq);
        List<Map<String, Object>> related = videosOf(x -> str(x, "welriTiaValue").equals(str(v, "welriTiaValue")), userSeq);
        int idx = 0;
        for (int i = 0; i < related.size(); i++) if (num(related.get(i), "seq") == seq) idx = i;
        boolean on = s().liked(2, seq, userSeq);
        return m("content", content, "related", m("relatedTitle", "More " + s().sport(str(v, "welriTiaValue")).get("name") + " videos", "relatedCurrentIdx", idx,
                "relatedTotalCnt", related.size(), "relatedList", related), "reaction", m("reactionType", type(on ? 1 : 0, on ? "like" : "none", ""), "status", onOff(on)));
    }

    static Map<String, Object> contentDetail(int contentsType, int seq, int userSeq) {
        for (Map<String, Object> n : maps(s().content, "news")) if (contentsType != 2 && num(n, "seq") == seq) return news(n);
        for (Map<String, Object> v : maps(s().content, "videos")) if (num(v, "seq") == seq) return video(v, userSeq);
        for (Map<String, Object> g : maps(s().content, "photoGroups"))
            for (Map<String, Object> i : groupItems(g, userSeq)) if (num(map(i, "detail"), "contentId") == seq) return map(i, "detail");
        throw Api.err(404, "unknown contents " + seq);
    }

    /** Items of a photo or video group (app.contents.ListItem shape). */
    static List<Map<String, Object>> groupItems(Map<String, Object> g, int userSeq) {
        List<Map<String, Object>> out = new ArrayList<>();
        int gs = num(g, "groupSeq"), order = 0;
        for (Map<String, Object> p : maps(g, "photos")) {
            int id = num(p, "contentId");
            String img = "img/photo/" + id + ".jpg", date = s().posted(num(p, "dayOffset"), 720 + order);
            Map<String, Object> d = m("seq", id, "contentId", id, "contentsType", type(3, "photo", "Photo"), "vodType", type(0, "", ""), "title", p.get("title"),
                    "homeTitle", p.get("title"), "firstPhotoImgPath", img, "thumbnailImgPath", img, "imageUrl", img, "isLike", s().liked(3, id, userSeq), "likeCnt", s().likeCount(3, id),
                    "welriTiaValue", g.get("welriTiaValue"), "leagueCodeValue", "", "leagueCodeName", "", "playTimeSec", 0, "press", "Gartevex", "pressCode", "gv",
                    "registerDate", date, "summary", p.get("title"), "teamList", teamList(p));
            out.add(m("detail", d, "groupSeq", gs, "itemDisplayOrder", ++order));
        }
        for (int vs : ints(g.get("videos"))) {
            Map<String, Object> v = video(Api.find(maps(s().content, "videos"), "seq", vs), userSeq);
            out.add(m("detail", v, "groupSeq", gs, "itemDisplayOrder", ++order));
        }
        return out;
    }

    // ------------------------------------------------------------------ polls, events, banners

    static Map<String, Object> poll(Map<String, Object> p) {
        int seq = num(p, "pollSeq");
        Map<Integer, Integer> votes = s().pollVotes.get(seq);
        int total = votes.values().stream().mapToInt(Integer::intValue).sum();
        boolean open = num(p, "startOffsetDays") <= 0 && num(p, "endOffsetDays") >= 0;
        List<Map<String, Object>> opts = maps(p, "options").stream().map(o -> {
            int n = votes.getOrDefault(num(o, "optionSeq"), 0);
            return m("optionSeq", o.get("optionSeq"), "text", o.get("text"), "title", o.get("text"), "voteCount", n, "voteRate", total == 0 ? 0 : n * 100 / total);
        }).collect(Collectors.toList());
        return m("seq", seq, "pollSeq", seq, "id", seq, "title", p.get("title"), "description", p.get("description"), "welriTiaValue", p.get("welriTiaValue"),
                "startDate", s().dayOffsetDateTime(num(p, "startOffsetDays"), 0), "endDate", s().dayOffsetDateTime(num(p, "endOffsetDays"), 1439),
                "progressStatus", open ? type(2, "ongoing", "In progress") : type(3, "closed", "Closed"), "totalVoteCount", total, "optionList", opts,
                "thumbnailImgPath", "img/poll/" + seq + ".png", "url", "{base}poll/" + seq, "mobileLinkUrl", link("poll", "poll_detail", seq));
    }

    static Map<String, Object> event(Map<String, Object> e) {
        int seq = num(e, "seq");
        return m("seq", seq, "eventSubject", e.get("eventSubject"), "thumbnailImgPath", "img/event/" + seq + ".png", "imagePath", "img/event/" + seq + "_full.png",
                "linkUrl", "{base}events/" + seq, "linkType", type(2, "web", "web"), "mobileLinkUrl", link("web", "web_web", null) + "&mobileLinkUrl={base}events/" + seq,
                "mobileLinkType", type(3, "app", "app"), "startDate", s().dayOffsetDateTime(num(e, "startOffsetDays"), 0),
                "endDate", s().dayOffsetDateTime(num(e, "endOffsetDays"), 1439), "announceStartDate", s().dayOffsetDateTime(num(e, "announceOffsetDays"), 600),
                "announceEndDate", s().dayOffsetDateTime(num(e, "announceOffsetDays") + 14, 600), "checkLogin", type(num(e, "checkLogin"), "", ""));
    }

    /** Ad channel of the in-house banners (the app: 1 SSP native, 2 Admixer, 4 Ad Manager, 5 SSP view, 6 in-house banner list). */
    static final Map<String, Object> HOUSE = type(6, "house", "house");

    /** BannerItem shape; null when the banner is outside its display period. */
    static Map<String, Object> banner(Map<String, Object> b) {
        if (num(b, "startOffsetDays") > 0 || num(b, "endOffsetDays") < 0) return null;
        return m("bannerDisplaySeq", b.get("bannerDisplaySeq"), "bannerSubject", b.get("bannerSubject"), "imageUrl", b.get("imageUrl"),
                "mobileLinkType", type(num(b, "mobileLinkType"), "app", "app"), "mobileLinkUrl", b.get("mobileLinkUrl"),
                "startDate", s().dayOffsetDateTime(num(b, "startOffsetDays"), 0), "endDate", s().dayOffsetDateTime(num(b, "endOffsetDays"), 1439),
                "checkLogin", type(num(b, "checkLogin"), "", ""), "bannerDisplayAdType", type(1, "house", "house"), "gaName", b.get("bannerSubject"),
                "creatives", List.of(m("imageUrl", "{base}" + b.get("imageUrl"), "width", 720, "height", 240)), "adChannelType", HOUSE);
    }

    // ------------------------------------------------------------------ home tabs and feed

    /** Main tabs (HomeItem) with their sub tabs; "global" first. A sub tab's code is the layout name the app's home pager compares. */
    static List<Map<String, Object>> homeItems() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : maps(s().config, "homeTabs")) {
            String code = str(t, "code");
            List<Map<String, Object>> subs = maps(t, "subItems").stream().map(x -> m("code", x.get("layoutName"), "name", x.get("label"), "label", x.get("label"),
                    "layoutName", x.get("layoutName"), "url", x.containsKey("page") ? "{base}" + code + "/" + x.get("page") : "",
                    "leagues", Api.leagueShapes(code), "action", m("type", 3), "mobileLinkUrl", link(str(t, "layerName"), str(x, "layoutName"), null))).collect(Collectors.toList());
            Map<String, Object> sp = s().sport(code);
            out.add(m("id", code, "code", code, "label", t.get("label"), "title", t.get("label"), "name", t.get("label"), "welriTia", sp == null ? "" : code,
                    "welriTiaValue", sp == null ? "" : code, "layerName", t.get("layerName"), "layoutName", t.get("layoutName"), "layoutKey", "",
                    "subItems", subs, "buttons", new ArrayList<>(), "teamId", 0,
                    "leagueInfo", m("leagueDataList", s().leaguesOf(sp == null ? "-" : code).stream().map(Home::scheduleLeague).collect(Collectors.toList()))));
        }
        return out;
    }

    /** ScheduleLeagueData shape: leagueType "monthly" or "weekly" picks the schedule request. */
    static Map<String, Object> scheduleLeague(Map<String, Object> l) {
        return m("leagueId", l.get("leagueCodeValue"), "leagueCode", l.get("leagueCodeValue"), "leagueName", l.get("leagueCodeName"), "leagueType", l.get("leagueType"));
    }

    static Map<String, Object> module(int viewType, String name, int seq, String title, String sport) {
        return m("moduleType", m("code", viewType, "viewType", viewType, "value", name, "name", name, "limit", -1), "seq", seq, "displayOrder", seq,
                "title", title, "welriTiaValue", sport, "viewAllButtonStatus", type(1, "Y", ""), "viewAllLink", 0, "viewAllWelriTiaValue", sport,
                "viewAllLeagueCodeValue", "", "backgroundColor", "#ffffff", "backgroundImageUrl", "", "logoImageUrl", "", "defaultValue", "",
                "item", new ArrayList<>(), "teamLogoPathList", new ArrayList<>(), "game", new ArrayList<>(), "contentsDisplayType", type(1, "", ""));
    }

    @SuppressWarnings("unchecked")
    static List<Object> items(Map<String, Object> module) { return (List<Object>) module.get("item"); }

    /** The home feed of one sport ("" = all sports), built from the data in display order. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> modules(String sport, int userSeq) {
        List<Map<String, Object>> out = new ArrayList<>();
        Predicate<Map<String, Object>> mine = x -> sport.isEmpty() || str(x, "welriTiaValue").equals(sport);
        int n = 0;
        // the global feed's modules carry "global", the value its holders compare
        String feed = sport.isEmpty() ? "global" : sport;
        // hot keywords
        Map<String, Object> hot = module(1, "hot", ++n, "Hot keywords", feed);
        for (Object w : (List<?>) ((Map<?, ?>) Api.hot()).get("search")) items(hot).add(w);
        out.add(hot);
        // banners
        Map<String, Object> banners = module(13, "banner", ++n, "", feed);
        for (Map<String, Object> b : maps(s().config, "banners")) { Map<String, Object> x = banner(b); if (x != null) items(banners).add(x); }
        out.add(banners);
        // live and today's games
        Map<String, Object> live = module(32, "live", ++n, "Live now", feed);
        String today = s().date(s().now());
        for (Map<String, Object> g : s().gamesOf(sport, ""))
            if (s().date((Long) g.get("start")).equals(today) || s().status(g) == 2) {
                // the live row list reads the module's items (HomeModuleItem is a GameInfo keyed by contentId)
                Map<String, Object> x = game(g, false);
                x.put("contentId", x.get("seq"));
                items(live).add(x);
            }
        out.add(live);
        // news
        Map<String, Object> news = module(8, "news", ++n, "Latest news", feed);
        for (Map<String, Object> x : newsOf(mine).stream().limit(5).collect(Collectors.toList())) items(news).add(x);
        out.add(news);
        // videos
        Map<String, Object> vods = module(5, "video", ++n, "Latest videos", feed);
        for (Map<String, Object> x : videosOf(mine, userSeq).stream().limit(6).collect(Collectors.toList())) items(vods).add(x);
        // "more" opens the Video tab of the newest video's sport on that video's theme
        if (!items(vods).isEmpty()) {
            Map<String, Object> newest = (Map<String, Object>) items(vods).get(0);
            vods.put("viewAllWelriTiaValue", newest.get("welriTiaValue"));
            vods.put("viewAllLink", newest.get("themeSeq"));
        }
        out.add(vods);
        // cheer teams
        if (!sport.isEmpty()) {
            Map<String, Object> cheer = module(24, "cheerteam", ++n, "My cheer teams", sport);
            Map<String, Object> u = userSeq > 0 ? s().user(userSeq) : null;
            for (int t : u == null ? List.<Integer>of() : ints(u.get("teams")))
                if (str(s().teams.get(t), "welriTiaValue").equals(sport)) items(cheer).add(team(s().teams.get(t), userSeq, Store.m()));
            for (Map<String, Object> t : s().teams.values()) if (str(t, "welriTiaValue").equals(sport)) ((List<Object>) cheer.get("teamLogoPathList")).add(t.get("teamLogoPath"));
            out.add(cheer);
            // team rank
            for (Map<String, Object> lg : s().leaguesOf(sport)) {
                Map<String, Object> rank = module(18, "teamrank", ++n, lg.get("leagueCodeName") + " standings", sport);
                rank.put("viewAllLeagueCodeValue", lg.get("leagueCodeValue"));
                // one item per league (its tab): the league and its table in the TeamRank names
                List<Object> table = new ArrayList<>();
                for (Map<String, Object> st : s().standings(str(lg, "leagueCodeValue"))) {
                    Map<String, Object> row = new java.util.LinkedHashMap<>(st);
                    row.put("teamName", st.get("name"));
                    row.put("imageUrl", st.get("teamLogoPath"));
                    table.add(row);
                }
                items(rank).add(m("league", m("codeValue", lg.get("leagueCodeValue"), "codeName", lg.get("leagueCodeName")), "teamRankList", table));
                out.add(rank);
            }
        }
        // content groups
        for (Map<String, Object> g : maps(s().content, "photoGroups")) {
            if (!mine.test(g)) continue;
            Map<String, Object> gm = module(num(g, "contentsListType") == 2 ? 28 : 27, "group", ++n, str(g, "title"), str(g, "welriTiaValue"));
            List<Map<String, Object>> gi = groupItems(g, userSeq);
            items(gm).add(m("seq", g.get("groupSeq"), "group", str(g, "groupSeq"), "groupTitle", g.get("title"), "groupItemCount", gi.size(),
                    "groupItemList", gi.stream().map(i -> map(i, "detail")).collect(Collectors.toList()), "contentsListType", type(num(g, "contentsListType"), "", "")));
            out.add(gm);
        }
        // poll and events
        for (Map<String, Object> p : maps(s().content, "polls")) {
            Map<String, Object> x = poll(p);
            if (mine.test(p) && num(map(x, "progressStatus"), "code") == 2) {
                Map<String, Object> pm = module(39, "poll", ++n, "Poll", feed);
                items(pm).add(m("poll", x, "title", x.get("title"), "mobileLinkUrl", x.get("mobileLinkUrl")));
                out.add(pm);
            }
        }
        Map<String, Object> ev = module(14, "event", ++n, "Events", feed);
        for (Map<String, Object> e : maps(s().content, "events")) if (num(e, "endOffsetDays") >= 0) items(ev).add(event(e));
        out.add(ev);
        // footer with the latest notices
        Map<String, Object> footer = module(1007, "footer", ++n, "", feed);
        for (Map<String, Object> x : maps(s().content, "notices")) items(footer).add(Api.notice(x));
        out.add(footer);
        return out;
    }
}
