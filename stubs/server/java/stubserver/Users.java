// Stub server accounts: SNS sign-in, sign-up, dormant wake-up, tokens, profile, nickname, agreements, alarms and withdrawal.
package stubserver;

import static stubserver.Store.bool;
import static stubserver.Store.ints;
import static stubserver.Store.m;
import static stubserver.Store.map;
import static stubserver.Store.maps;
import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.Store.strs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

final class Users {
    private Users() {}

    static Store s() { return StubServer.store; }

    static int snsType(String v) {
        Integer n = Api.SNS.get(v.toLowerCase(Locale.ROOT));
        if (n != null) return n;
        try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw Api.err(400, "unknown snsType " + v); }
    }

    /** Signature over an SNS identity and time, so join and wake-up only accept what token handed out. */
    static String fp(Object... parts) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            byte[] h = d.digest((Arrays.stream(parts).map(String::valueOf).collect(Collectors.joining(":")) + ":" + s().startMillis).getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(h, 0, 12);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in sign-in SDKs' access token (or auth code) is the SNS account id. */
    static Object token(StubServer.Req r) {
        int type = snsType(r.s("snsType"));
        String snsId = !r.s("snsAccessToken").isEmpty() ? r.s("snsAccessToken") : r.s("snsAuthCode");
        if (snsId.isEmpty()) throw Api.err(400, "no SNS token");
        Map<String, Object> u = s().userBySns(type, snsId);
        long ts = s().now();
        if (u == null) {
            String email = snsId.replaceAll("[^A-Za-z0-9._-]", "") + "@sns.example";
            Map<String, Object> info = m("snsType", type, "snsId", snsId, "snsToken", type * 1000 + Math.abs(snsId.hashCode() % 1000), "email", email, "ts", ts, "fp", fp(type, snsId, email, ts));
            return m("isNewUser", true, "isCynoTix", false, "newUserInfo", info);
        }
        if (bool(u, "dormant")) {
            Map<String, Object> info = m("userSeq", u.get("userSeq"), "snsTokenSeq", num(u, "snsType") * 1000 + num(u, "userSeq"), "email", u.get("email"), "ts", ts,
                    "fp", fp(u.get("userSeq"), u.get("email"), ts));
            return m("isNewUser", false, "isCynoTix", true, "cynoTixInfo", info);
        }
        Map<String, Object> t = s().issueTokens(u);
        return m("isNewUser", false, "isCynoTix", false, "accessToken", t, "token", t, "refreshToken", t.get("refreshToken"),
                "accessTokenExpireMillis", t.get("accessTokenExpireMillis"), "ssoToken", t.get("ssoToken"), "userSeq", u.get("userSeq"), "accessType", r.s("accessType"));
    }

    static Object refresh(StubServer.Req r) {
        Map<String, Object> t = s().refresh(r.s("refreshToken"));
        if (t == null) throw Api.err(200004, "refresh token is not valid");
        if (!r.s("deviceToken").isEmpty()) s().devices.add(r.s("deviceToken"));
        return t;
    }

    static Object join(StubServer.Req r) {
        int type = r.i("snsType", 0);
        String snsId = r.s("snsId"), email = r.s("email"), nickname = r.s("nickname").trim();
        if (!fp(type, snsId, email, r.s("ts")).equals(r.s("fp"))) throw Api.err(200010, "sign-up data is not valid");
        if (s().userBySns(type, snsId) != null) throw Api.err(200006, "already joined");
        checkNickname(nickname, null);
        List<String> ids = Arrays.stream(r.s("agreementIds").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
        for (Map<String, Object> a : maps(s().config, "agreements"))
            if (bool(a, "required") && !ids.contains(str(a, "agreementId"))) throw Api.err(200011, "required agreement missing: " + a.get("agreementId"));
        Map<String, Object> u = s().addUser(type, snsId, email, nickname);
        Map<String, String> ag = new java.util.LinkedHashMap<>();
        for (Map<String, Object> a : maps(s().config, "agreements")) ag.put(str(a, "agreementId"), ids.contains(str(a, "agreementId")) ? "agree" : "disagree");
        u.put("agreements", ag);
        return s().issueTokens(u);
    }

    static Object wakeup(StubServer.Req r) {
        Map<String, Object> u = s().user(r.i("userSeq", 0));
        if (u == null || !fp(u.get("userSeq"), r.s("email"), r.s("ts")).equals(r.s("fp"))) throw Api.err(200010, "wake-up data is not valid");
        if (r.i("snsTokenSeq", 0) != num(u, "snsType") * 1000 + num(u, "userSeq")) throw Api.err(200010, "wake-up data is not valid");
        u.put("dormant", false);
        return s().issueTokens(u);
    }

    /** 200 free, 200005 taken, 200009 not allowed (length 2-12, letters/digits, no banned words). */
    static Object checkNickname(String nickname, Map<String, Object> me) {
        if (!nickname.matches("[\\p{L}\\p{N}_]{2,12}")) throw Api.err(200009, "nickname not allowed");
        for (String w : strs(s().config.get("banWords"))) if (nickname.toLowerCase(Locale.ROOT).contains(w)) throw Api.err(200009, "nickname not allowed");
        Map<String, Object> other = s().userByNickname(nickname);
        if (other != null && other != me) throw Api.err(200005, "nickname already taken");
        return m("nickname", nickname, "available", true);
    }

    static Object changeNickname(StubServer.Req r) {
        String n = r.s("nickname").trim();
        checkNickname(n, r.user);
        r.user.put("nickname", n);
        r.user.put("nicknameMillis", s().now());
        return profile(r.user);
    }

    /** The nickname may be changed once in 30 days (the profile's nickname/check, isChangeTerm). */
    static boolean nicknameChangeable(Map<String, Object> u) {
        Object at = u.get("nicknameMillis");
        return at == null || s().now() - (Long) at >= 30L * 24 * 3600 * 1000;
    }

    static List<Map<String, Object>> agreements(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> mine = u == null ? null : map(u, "agreements");
        for (Map<String, Object> a : maps(s().config, "agreements")) {
            String id = str(a, "agreementId");
            String st = mine != null ? str(mine, id) : s().guestAgreements.getOrDefault(id, str(a, "defaultStatus"));
            // terms changed since the user agreed: each required one asks for agreement again
            if (u != null && bool(a, "required") && num(u, "termsVersion") < num(s().config, "termsVersion")) st = "need";
            out.add(m("agreementId", id, "agreementName", a.get("agreementName"), "description", a.get("description"),
                    "agreementStatus", st.isEmpty() ? str(a, "defaultStatus") : st, "updateDate", a.get("updateDate"), "required", a.get("required")));
        }
        return out;
    }

    /** Body {"agreements":[{"agreementId","agreementStatus"}], "needNotice"}; required ones cannot be refused. */
    @SuppressWarnings("unchecked")
    static Object agreement(StubServer.Req r) {
        Map<String, Object> body = StubServer.GSON.fromJson(r.body.isEmpty() ? "{}" : r.body, Map.class);
        List<Object> list = body == null || !(body.get("agreements") instanceof List) ? List.of() : (List<Object>) body.get("agreements");
        for (Object o : list) {
            Map<String, Object> a = (Map<String, Object>) o;
            String id = str(a, "agreementId"), st = str(a, "agreementStatus").equals("agree") ? "agree" : "disagree";
            Map<String, Object> def = maps(s().config, "agreements").stream().filter(x -> str(x, "agreementId").equals(id)).findFirst().orElse(null);
            if (def == null) throw Api.err(400, "unknown agreement " + id);
            if (bool(def, "required") && st.equals("disagree")) throw Api.err(200012, "required agreement cannot be refused");
            if (r.user != null) map(r.user, "agreements").put(id, st);
            else s().guestAgreements.put(id, st);
            if (r.user != null && bool(def, "required")) r.user.put("termsVersion", (long) num(s().config, "termsVersion"));
            if (id.equals("marketing") || id.equals("night")) s().alarmsOf(r.user != null ? "u" + r.userSeq() : "guest").put(id, st.equals("agree"));
        }
        return m("agreements", agreements(r.user), "updateDate", s().dateTime(s().now()));
    }

    static Object alarm(StubServer.Req r) {
        String status = r.s("status"), type = r.s("type").isEmpty() ? "all" : r.s("type");
        if (!status.equals("on") && !status.equals("off")) throw Api.err(400, "status is on or off");
        String key = r.user != null ? "u" + r.userSeq() : "d" + r.s("deviceToken");
        Map<String, Boolean> a = s().alarmsOf(key);
        if (type.equals("all")) a.replaceAll((k, v) -> status.equals("on"));
        else a.put(type, status.equals("on"));
        return m("type", type, "status", status, "alarm", a);
    }

    static Object withdraw(StubServer.Req r) {
        s().removeUser(r.user);
        return m("userSeq", r.user.get("userSeq"), "reason", r.i("reason", 0), "memo", r.s("memo"), "withdrawDate", s().dateTime(s().now()));
    }

    /** POST /user/v1/sync: the account's e-mail or mobile number is synced from the sign-in service now. */
    static Object sync(StubServer.Req r) {
        String date = s().dateTime(s().now());
        r.user.put(r.s("type") + "SyncDate", date);
        return m("type", r.s("type"), "syncDate", date);
    }

    static String joinDate(Map<String, Object> u) {
        return s().dateTime(u.containsKey("joinMillis") ? (Long) u.get("joinMillis") : s().dayMillis(num(u, "joinOffsetDays")));
    }

    /** When the scope (email or mobile) was last synced; the join date before any sync. */
    static String syncDate(Map<String, Object> u, String scope) {
        return u.containsKey(scope + "SyncDate") ? str(u, scope + "SyncDate") : joinDate(u);
    }

    /** SyncInfo shape. */
    static Object detail(StubServer.Req r) {
        Map<String, Object> u = r.user;
        return m("scope", r.s("scope"), "loginType", num(u, "snsType"), "email", u.get("email"), "userMobile", "", "nickname", u.get("nickname"),
                "emailSyncDate", syncDate(u, "email"), "mobileSyncDate", syncDate(u, "mobile"));
    }

    /** UserProfile shape; loginType is the SnsType code. alarm: enabled = night pushes allowed, the web pages' switches; the push settings screen shows night, notice, game, team and mykbo as
     *  emailConsent, smsConsent, pushConsent, adConsent and nightConsent. */
    static Object profile(Map<String, Object> u) {
        int seq = num(u, "userSeq");
        Map<String, Boolean> al = s().alarmsOf("u" + seq);
        boolean night = al.getOrDefault("night", false), mykbo = al.getOrDefault("mykbo", true), team = al.getOrDefault("team", true),
                game = al.getOrDefault("game", true), notice = al.getOrDefault("notice", true);
        return m("userSeq", seq, "userId", "user" + seq, "userName", u.get("nickname"), "nickname", u.get("nickname"), "email", u.get("email"),
                "snsType", u.get("snsType"), "loginType", num(u, "snsType"), "snsAccount", u.get("snsId"), "userMobile", "",
                "mobileSyncDate", syncDate(u, "mobile"), "joinDate", joinDate(u), "agreements", agreements(u),
                "alarm", m("enabled", night, "mykbo", mykbo, "team", team, "game", game, "night", night, "notice", notice,
                        "smsConsent", notice, "emailConsent", night, "pushConsent", game, "adConsent", team, "nightConsent", mykbo),
                "isRestrictionUser", false, "needsAgreement", num(u, "termsVersion") < num(s().config, "termsVersion"));
    }
}
