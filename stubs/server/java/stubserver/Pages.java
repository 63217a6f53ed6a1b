// Stub server CDN files (/app/**.json) and the plain HTML web pages that the app's web layers load.
package stubserver;

import static stubserver.Store.m;
import static stubserver.Store.map;
import static stubserver.Store.maps;
import static stubserver.Store.num;
import static stubserver.Store.str;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Pages {
    private Pages() {}

    static Store s() { return StubServer.store; }

    // ------------------------------------------------------------------ CDN

    static Object cdn(StubServer.Req r) {
        Matcher mt = Pattern.compile("/app/(\\w+)/(?:android_\\w+_info_(\\d+)|company)\\.json").matcher(r.path);
        if (!mt.matches()) return null;
        Map<String, Object> out = m("code", 200, "message", "success", "version", mt.group(2) == null ? 1 : Integer.parseInt(mt.group(2)));
        switch (mt.group(1)) {
            case "hometab": {   // home frame: tabs, menus, layouts, url map
                List<Map<String, Object>> tabs = Home.homeItems();
                List<Object> layouts = new ArrayList<>();
                for (Map<String, Object> t : tabs) layouts.add(m("code", t.get("code"), "layoutName", t.get("layoutName"), "subItems", t.get("subItems")));
                out.putAll(m("layerId", "home", "tabs", tabs, "items", tabs, "sectionKey", "home", "sectionName", "Home", "pageType", "home",
                        "banners", maps(s().config, "banners").stream().map(Home::banner).filter(b -> b != null).toArray(),
                        "menus", maps(s().config, "menus").stream().map(x -> { Map<String, Object> y = new java.util.LinkedHashMap<>(x);
                            y.put("mobileLinkType", Store.type(num(x, "mobileLinkType"), "app", "app")); return y; }).toArray(), "layouts", layouts, "urls", s().config.get("urls"), "deepLink", ""));
                out.put("result", m("tabs", tabs, "items", tabs));
                return out;
            }
            case "brimenix": {   // cheer-team setting: leagues with their teams
                List<Map<String, Object>> leagues = new ArrayList<>();
                for (Map<String, Object> lg : s().leaguesOf("")) {
                    List<Map<String, Object>> teams = new ArrayList<>();
                    for (Map<String, Object> t : s().teams.values())
                        if (str(t, "leagueCodeValue").equals(str(lg, "leagueCodeValue"))) teams.add(Home.team(t, 0, m()));
                    leagues.add(m("welriTiaValue", lg.get("welriTiaValue"), "leagueCodeValue", lg.get("leagueCodeValue"), "leagueCodeName", lg.get("leagueCodeName"),
                            "name", lg.get("leagueCodeName"), "teamList", teams));
                }
                out.put("result", m("leagueList", leagues, "maxTeamCount", 5));
                out.put("leagueList", leagues);
                return out;
            }
            case "company": {
                Map<String, Object> c = map(s().config, "company");
                Map<String, Object> res = m("info", c);
                res.putAll(c);
                out.put("result", res);
                return out;
            }
            case "rank": {   // standings table columns per league
                List<Map<String, Object>> sections = new ArrayList<>();
                for (Map<String, Object> lg : s().leaguesOf("")) {
                    boolean soccer = str(lg, "welriTiaValue").equals("soccer");
                    sections.add(m("welriTiaValue", lg.get("welriTiaValue"), "leagueCodeValue", lg.get("leagueCodeValue"), "title", lg.get("leagueCodeName") + " standings",
                            "columns", soccer ? List.of("rank", "name", "total", "win", "draw", "lose", "points", "diff") : List.of("rank", "name", "total", "win", "lose", "winRate", "continues"),
                            "url", "{base}" + lg.get("welriTiaValue") + "/record"));
                }
                out.put("result", sections);
                return out;
            }
            case "promotion": {   // player buttons (PlayerConfigResponse.playerConfig)
                out.put("playerConfig", Api.leagueCodesAll());
                return out;
            }
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ HTML

    static final class Page {
        final int status; final String html;
        Page(int status, String html) { this.status = status; this.html = html; }
    }

    static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Page html(String title, String body) {
        return new Page(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    static Page page(StubServer.Req r) {
        String[] p = r.path.replaceAll("^/+|/+$", "").split("/");
        String a = p[0], b = p.length > 1 ? p[1] : "", c = p.length > 2 ? p[2] : "";
        try {
            if (a.equals("policy")) {
                String key = b.isEmpty() ? "terms" : b;
                @SuppressWarnings("unchecked") List<Object> pol = (List<Object>) map(s().config, "policies").get(key);
                if (pol == null) return notFound(r);
                return html(String.valueOf(pol.get(0)), "<p>" + esc(pol.get(1)) + "</p>");
            }
            if (a.equals("poll") && !b.isEmpty()) return poll(r, Integer.parseInt(b));
            if (a.equals("faq") && !b.isEmpty()) {
                Map<String, Object> f = Api.faq(Api.find(maps(s().content, "faqs"), "seq", Integer.parseInt(b)));
                return html(str(f, "faqSubject"), "<p>" + esc(f.get("contents")) + "</p>");
            }
            if (a.equals("notice") && !b.isEmpty()) {
                Map<String, Object> n = Api.notice(Api.find(maps(s().content, "notices"), "seq", Integer.parseInt(b)));
                return html(str(n, "noticeSubject"), "<p>" + esc(n.get("updateDate")) + "</p><p>" + esc(n.get("contents")) + "</p>");
            }
            if (a.equals("events")) {
                String id = !r.s("id").isEmpty() ? r.s("id") : b.equals("apply") || b.equals("agree") ? c : b;
                if (id.isEmpty()) return list("Events", maps(s().content, "events"), "eventSubject", "events/", "seq");
                Map<String, Object> e = Home.event(Api.find(maps(s().content, "events"), "seq", Integer.parseInt(id)));
                Map<String, Object> raw = Api.find(maps(s().content, "events"), "seq", Integer.parseInt(id));
                String body = "<p>" + esc(e.get("startDate")) + " ~ " + esc(e.get("endDate")) + "</p><img src=\"" + esc(StubServer.baseUrl() + str(e, "imagePath")) + "\" alt=\"\">";
                if (!str(raw, "winners").isEmpty()) body += "<p>" + esc(raw.get("winners")) + "</p>";
                if (b.equals("apply") || b.equals("agree")) body += "<p>Your entry is registered.</p>";
                return html(str(e, "eventSubject"), body);
            }
            if (a.equals("contsgroup") && b.equals("photos")) {
                Map<String, Object> g = Api.groupOf(Integer.parseInt(c));
                StringBuilder sb = new StringBuilder();
                for (Map<String, Object> i : Home.groupItems(g, 0)) {
                    Map<String, Object> d = map(i, "detail");
                    if (r.s("contentId").isEmpty() || r.s("contentId").equals(str(d, "contentId")))
                        sb.append("<figure><img src=\"").append(esc(StubServer.baseUrl() + str(d, "firstPhotoImgPath"))).append("\" alt=\"\"><figcaption>")
                                .append(esc(d.get("title"))).append("</figcaption></figure>");
                }
                return html(str(g, "title"), sb.toString());
            }
            if (a.equals("sso")) return html("Signed in", "<p>SSO token " + esc(r.s("token")) + " accepted for " + esc(r.s("accessType")) + ".</p>");
            if (a.equals("allschedule") || a.equals("schedule")) return schedule(r.s("welriTia"), r.s("date"));
            if (s().sport(a) != null) return sport(r, a, b, c);
        } catch (NumberFormatException | StubServer.ApiError e) {
            return notFound(r);
        }
        return notFound(r);
    }

    static Page notFound(StubServer.Req r) {
        Page p = html("Page not found", "<p>" + esc(r.path) + "</p>");
        return new Page(404, p.html);
    }

    static Page list(String title, List<Map<String, Object>> items, String field, String href, String key) {
        StringBuilder sb = new StringBuilder("<ul>");
        for (Map<String, Object> i : items) sb.append("<li><a href=\"/").append(href).append(i.get(key)).append("\">").append(esc(i.get(field))).append("</a></li>");
        return html(title, sb.append("</ul>").toString());
    }

    static Page poll(StubServer.Req r, int seq) {
        Map<String, Object> raw = Api.find(maps(s().content, "polls"), "pollSeq", seq);
        Map<String, Object> before = Home.poll(raw);
        boolean open = num(map(before, "progressStatus"), "code") == 2;
        String note = "";
        if (r.method.equals("POST")) {
            int opt = r.i("optionSeq", -1);
            Map<Integer, Integer> votes = s().pollVotes.get(seq);
            if (!open) note = "<p>This poll is closed.</p>";
            else if (!votes.containsKey(opt)) note = "<p>Pick one of the options.</p>";
            else { votes.merge(opt, 1, Integer::sum); note = "<p>Thank you for voting.</p>"; }
        }
        Map<String, Object> p = Home.poll(raw);
        StringBuilder sb = new StringBuilder("<p>" + esc(p.get("description")) + "</p>" + note + "<form method=\"post\" action=\"/poll/" + seq + "\"><ul>");
        for (Map<String, Object> o : maps(p, "optionList"))
            sb.append("<li><label><input type=\"radio\" name=\"optionSeq\" value=\"").append(o.get("optionSeq")).append("\"").append(open ? "" : " disabled").append("> ")
                    .append(esc(o.get("text"))).append(" — ").append(o.get("voteCount")).append(" votes (").append(o.get("voteRate")).append("%)</label></li>");
        sb.append("</ul>").append(open ? "<button type=\"submit\">Vote</button>" : "<p>Closed</p>").append("</form><p>Total ").append(p.get("totalVoteCount")).append(" votes</p>");
        return html(str(p, "title"), sb.toString());
    }

    static Page schedule(String sport, String date) {
        StringBuilder sb = new StringBuilder("<table>");
        for (Map<String, Object> g : s().gamesOf(s().sport(sport) == null ? "" : sport, "")) {
            Map<String, Object> x = Home.game(g, false);
            if (!date.isEmpty() && !str(x, "startDate").equals(date.length() == 8 ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) : date)) continue;
            sb.append("<tr><td>").append(x.get("startDate")).append(" ").append(str(x, "startTime"), 0, 5).append("</td><td>").append(esc(x.get("homeTeamName")))
                    .append("</td><td>").append(score(x)).append("</td><td>").append(esc(x.get("awayTeamName"))).append("</td><td>")
                    .append(map(x, "gameStatus").get("value")).append("</td></tr>");
        }
        return html((s().sport(sport) == null ? "All" : str(s().sport(sport), "name")) + " schedule", sb.append("</table>").toString());
    }

    static String score(Map<String, Object> g) {
        return num(g, "homeTeamScore") < 0 ? "vs" : g.get("homeTeamScore") + " : " + g.get("awayTeamScore");
    }

    static Page sport(StubServer.Req r, String sport, String what, String id) {
        String name = str(s().sport(sport), "name");
        switch (what) {
            case "record": {
                StringBuilder sb = new StringBuilder();
                for (Map<String, Object> lg : s().leaguesOf(sport)) {
                    sb.append("<h2>").append(esc(lg.get("leagueCodeName"))).append("</h2><table><tr><th>#</th><th>Team</th><th>G</th><th>W</th><th>D</th><th>L</th><th>Pts</th><th>Recent</th></tr>");
                    for (Map<String, Object> t : s().standings(str(lg, "leagueCodeValue")))
                        sb.append("<tr><td>").append(t.get("rank")).append("</td><td>").append(esc(t.get("name"))).append("</td><td>").append(t.get("total"))
                                .append("</td><td>").append(t.get("win")).append("</td><td>").append(t.get("draw")).append("</td><td>").append(t.get("lose"))
                                .append("</td><td>").append(t.get("points")).append("</td><td>").append(t.get("recent")).append("</td></tr>");
                    sb.append("</table>");
                }
                return html(name + " record", sb.toString());
            }
            case "schedule":
                return schedule(sport, r.s("date"));
            case "team": {
                Map<String, Object> t = s().teams.get(Integer.parseInt(id));
                if (t == null) return notFound(r);
                return html(str(t, "fullName"), "<p>Stadium: " + esc(t.get("stadium")) + "</p><p>Head coach: " + esc(t.get("headCoach")) + "</p>");
            }
            case "news": {
                Map<String, Object> n = Api.find(maps(s().content, "news"), "seq", Integer.parseInt(id));
                Map<String, Object> x = Home.news(n);
                return html(str(n, "title"), "<p>" + esc(x.get("press")) + " · " + esc(x.get("createDate")) + "</p><p>" + esc(n.get("body")) + "</p>");
            }
            case "game": {
                Map<String, Object> g = s().game(Integer.parseInt(id));
                if (g == null) return notFound(r);
                Map<String, Object> x = Home.game(g, true);
                StringBuilder tabs = new StringBuilder("<p>");  // the game's tabs, the one asked for (else its link tab) in bold
                String tab = r.s("tab").isEmpty() ? String.valueOf(map(x, "gameLinkTabType").get("code")) : r.s("tab");
                for (Map<String, Object> t : maps(x, "gameTabList")) tabs.append(String.valueOf(t.get("code")).equals(tab)
                        ? "<b>" + esc(t.get("name")) + "</b> " : "<a href=\"?tab=" + t.get("code") + "\">" + esc(t.get("name")) + "</a> ");
                return html(str(x, "gameTitle"), tabs + "</p><p>" + score(x) + " · " + map(x, "gameStatus").get("value") + "</p><p>" + esc(x.get("stadium")) + "</p>");
            }
            case "":
                return html(name, "<p><a href=\"/" + sport + "/record\">Record</a> · <a href=\"/" + sport + "/schedule\">Schedule</a></p>");
            default:
                return html(name + " " + what, "<p>" + esc(r.path) + "</p>");
        }
    }
}
