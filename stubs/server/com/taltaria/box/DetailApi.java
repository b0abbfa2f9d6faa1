// Stand-in box server: a game's detail and its tabs, booking, comments and questions, the download and the H5 game auth code.
package com.taltaria.box;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.taltaria.box.BoxServer.Req;
import com.taltaria.box.BoxServer.User;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.taltaria.box.BoxServer.abc;
import static com.taltaria.box.BoxServer.obj;

class DetailApi {
    /** Comments (and questions) a page. */
    static final int PAGE = 5;

    static void register(BoxServer s) {
        s.on("Generalindex/gamedetails", req -> {
            JsonObject g = s.find("games", "id", req.get("gid"));
            return g == null ? obj("code", "0", "msg", "游戏不存在", "c", null) : obj("code", "1", "msg", "", "c", detail(s, g));
        });

        s.on("Generalgame/gamechange", req -> {
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject g : s.table("games")) {
                if (!g.get("id").getAsString().equals(req.get("gid"))) {
                    others.add(g);
                }
            }
            Collections.shuffle(others);
            return others;
        });

        s.on("booking/booking", req -> {
            User u = user(s, req);
            if (u == null) {
                return abc("0", "请先登录", null);
            }
            if (s.find("games", "id", req.get("gid")) == null) {
                return abc("0", "游戏不存在", null);
            }
            for (JsonObject b : s.table("bookings")) {
                if (b.get("username").getAsString().equals(u.username) && b.get("gid").getAsString().equals(req.get("gid"))) {
                    return abc("1", "您已预约过该游戏", null);
                }
            }
            JsonObject b = new JsonObject();
            b.addProperty("username", u.username);
            b.addProperty("gid", req.get("gid"));
            b.addProperty("time", now());
            s.table("bookings").add(b);
            return abc("1", "预约成功", null);
        });

        // The comment tab: the game's scores and its comments, newest first, with their replies.
        s.on("Generalindex/gameshequ", req -> {
            JsonObject g = s.find("games", "id", req.get("gid"));
            if (g == null) {
                return abc("0", "游戏不存在", null);
            }
            JsonObject ex = extra(s, g);
            List<JsonObject> all = thread(s, req.get("gid"), "1", "0");
            return abc("1", "", obj("game", obj("scoreavg", g.get("scoreavg"), "scorenumbertotal", ex.get("scorenumbertotal"),
                    "scorenumber1", ex.get("scorenumber1")), "comments", obj("now_page", req.page(),
                    "total_page", Math.max(1, BoxServer.pages(all.size(), PAGE)), "lists", views(s, req, BoxServer.page(all, req.page(), PAGE)))));
        });

        // Comments (type1 5: questions) and the replies of one (comments_id), as plain JSON.
        for (String p : new String[]{"Comments/", "H5comments/"}) {
            s.onPlain(p + "get", req -> obj("c", obj("lists", views(s, req,
                    BoxServer.page(thread(s, req.get("gid"), type(req), "0"), req.page(), PAGE)))));
            s.onPlain(p + "listscomments", req -> obj("c", obj("lists", views(s, req,
                    BoxServer.page(thread(s, req.get("gid"), type(req), req.get("comments_id")), req.page(), PAGE)))));
            s.on(p + "good", req -> like(s, req));
        }
        s.on("Comments/and_commit", req -> post(s, req));
        s.on("H5comments/commit", req -> post(s, req));

        // A rating, 1 to 5 stars, of a game by the user sent as uid.
        s.on("game/gamescore", req -> {
            if (s.find("games", "id", req.get("gid")) == null) {
                return abc("0", "游戏不存在", null);
            }
            s.table("scores").add(s.gson.toJsonTree(obj("uid", req.get("uid"), "gid", req.get("gid"), "score", req.get("score"))).getAsJsonObject());
            return abc("1", "评分成功", null);
        });

        s.on("Generalindex/new_active", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.table("activities")) {
                if (a.get("gid").getAsString().equals(req.get("gid"))) {
                    list.add(a);
                }
            }
            return abc("1", "", list);
        });

        s.on("Generalindex/gamedetailsfuli", req -> {
            JsonObject g = s.find("games", "id", req.get("gid"));
            if (g == null) {
                return abc("0", "游戏不存在", null);
            }
            JsonObject ex = extra(s, g);
            List<Object> coupons = new ArrayList<>();
            for (JsonObject c : s.table("coupons")) {
                if (c.get("gid").getAsString().equals(req.get("gid"))) {
                    coupons.add(obj("id", c.get("id"), "coupon_money", c.get("coupon_money"), "pay_money", c.get("pay_money"), "time", ""));
                }
            }
            return abc("1", "", obj("fanli", ex.get("fanli"), "box_content", ex.get("box_content"),
                    "card", new ArrayList<>(), "cardpay", new ArrayList<>(), "coupons", coupons));
        });

        // The open-server tab: the game's servers; opened when its day is not after the server's "today".
        s.on("Generalgame/detailserver", req -> {
            String today = StartApi.config(s).get("today").getAsString();
            List<Object> list = new ArrayList<>();
            for (JsonObject sv : s.table("servers")) {
                if (sv.get("gid").getAsString().equals(req.get("gid"))) {
                    String start = sv.get("start_time").getAsString();
                    list.add(obj("sid", sv.get("id"), "gid", sv.get("gid"), "servername", sv.get("servername"), "start_time", start,
                            "servestop", start.substring(0, 10).compareTo(today) <= 0 ? "已开服" : "未开服"));
                }
            }
            return list;
        });

        // The game's package for the agent (cpsuser); served below. A logged-in user's download counts as played.
        s.on("one/game", req -> {
            if (s.find("games", "id", req.get("gid")) == null) {
                return abc("-1", "游戏不存在", null);
            }
            if (req.user != null) {
                MineApi.played(s, req.user, req.get("gid"));
            }
            return abc("1", "", s.baseUrl() + "apk/" + req.get("gid") + "_" + req.get("cpsuser", "0") + ".apk");
        });
        s.on("apk/", req -> {
            Matcher m = Pattern.compile("apk/(\\d+)_\\w+\\.apk").matcher(req.path);
            if (!m.matches() || s.find("games", "id", m.group(1)) == null) {
                return null;
            }
            req.contentType = "application/vnd.android.package-archive";
            // about two seconds, so the progress shows and the task can be paused
            req.rate = 128 * 1024;
            return apk(req.path);
        });

        // The H5 SDK: an auth code for the user of the token. (md5_sign is not checked: the app signs a
        // missing device id as "null" but sends it empty.)
        s.on("app/user/get_auth_code", req -> {
            if (req.user == null || !req.user.id.equals(req.get("user_id"))) {
                return obj("code", 0, "msg", "请先登录", "data", "");
            }
            return obj("code", 200, "msg", "", "data", authCode(req.user));
        });
        // The H5 game pages: the auth check sends the user on to the game when the code is one handed out.
        s.on("h5/", req -> {
            req.contentType = "text/html; charset=utf-8";
            Matcher check = Pattern.compile(".*/auth_code/(.+?)/redirect_url/(.+?)/token/.*", Pattern.DOTALL).matcher(req.path);
            if (check.matches()) {
                String code = new String(Base64.getMimeDecoder().decode(check.group(1)), StandardCharsets.UTF_8);
                for (User u : s.users.values()) {
                    if (u.token != null && authCode(u).equals(code)) {
                        String to = new String(Base64.getMimeDecoder().decode(check.group(2)), StandardCharsets.UTF_8);
                        Matcher played = Pattern.compile(".*/game_id/(\\d+)/.*").matcher(to);
                        if (played.matches()) {
                            MineApi.played(s, u, played.group(1));
                        }
                        return page("<meta http-equiv=\"refresh\" content=\"0;url=" + to + "\">");
                    }
                }
                return page("授权失败");
            }
            Matcher game = Pattern.compile(".*/game_id/(\\d+)/.*", Pattern.DOTALL).matcher(req.path);
            JsonObject g = game.matches() ? s.find("games", "id", game.group(1)) : null;
            return g == null ? null : page(g.get("gamename").getAsString());
        });
    }

    /** The game record with its detail extras, in the shape GameDetail.CBean reads. */
    static JsonObject detail(BoxServer s, JsonObject g) {
        JsonObject c = g.deepCopy();
        for (Map.Entry<String, JsonElement> e : extra(s, g).entrySet()) {
            c.add(e.getKey(), e.getValue());
        }
        String gid = g.get("id").getAsString();
        JsonArray typeword = new JsonArray();
        for (String t : g.get("typeword_array").getAsString().split(" ")) {
            typeword.add(t);
        }
        c.add("typeword", typeword);
        c.addProperty("h5", g.get("h5").getAsString());
        c.add("videolists", s.gson.toJsonTree(obj("url", g.get("video_url"), "pic", g.get("video_cover"))));
        c.addProperty("commentsnum", thread(s, gid, "1", "0").size());
        int num = 0;
        int total = 0;
        for (JsonObject cp : s.table("coupons")) {
            if (cp.get("gid").getAsString().equals(gid)) {
                num++;
                total += cp.get("coupon_money").getAsInt();
            }
        }
        c.addProperty("coupon_num", num);
        c.addProperty("coupon_total", total);
        // The next server to open, else the last one opened.
        String today = StartApi.config(s).get("today").getAsString();
        String start = "";
        for (JsonObject sv : s.table("servers")) {
            String t = sv.get("start_time").getAsString();
            if (sv.get("gid").getAsString().equals(gid) && (start.isEmpty() || start.compareTo(today) < 0)) {
                start = t;
            }
        }
        c.addProperty("start_time", start);
        return c;
    }

    /** The detail extras of a game (details data), with empty values for a game that has none. */
    static JsonObject extra(BoxServer s, JsonObject g) {
        JsonObject ex = s.gson.toJsonTree(obj("gamenotice", g.get("features"), "picheader", g.get("pic1"), "photo", new JsonArray(),
                "vip", new JsonArray(), "box_content", "", "fanli", "", "scorenumbertotal", 0, "scorenumber1", 0,
                "sdk_version", g.get("sdk_version"), "is_h5_mirco", 1, "H5_url", "")).getAsJsonObject();
        JsonObject own = s.find("details", "gid", g.get("id").getAsString());
        if (own != null) {
            for (Map.Entry<String, JsonElement> e : own.entrySet()) {
                ex.add(e.getKey(), e.getValue());
            }
            ex.remove("gid");
        }
        return ex;
    }

    /** TYPE1 ("1" comments, "5" questions) of a game under PID ("0": the top ones), newest first. */
    static List<JsonObject> thread(BoxServer s, String gid, String type1, String pid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.table("comments")) {
            if (c.get("gid").getAsString().equals(gid) && c.get("type1").getAsString().equals(type1)
                    && c.get("pid").getAsString().equals(pid)) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((JsonObject c) -> c.get("id").getAsInt()).reversed());
        return list;
    }

    /** Comments as the lists read them: the replies under "lists" and "listscomments", oldest first. */
    static List<Object> views(BoxServer s, Req req, List<JsonObject> comments) {
        User u = user(s, req);
        List<Object> list = new ArrayList<>();
        for (JsonObject c : comments) {
            List<JsonObject> replies = thread(s, c.get("gid").getAsString(), c.get("type1").getAsString(), c.get("id").getAsString());
            Collections.reverse(replies);
            List<Object> r = new ArrayList<>();
            for (JsonObject x : replies) {
                r.add(obj("full_name", x.get("full_name"), "content", x.get("content")));
            }
            boolean liked = u != null && c.getAsJsonArray("likers").contains(new JsonPrimitive(u.id));
            list.add(obj("id", c.get("id").getAsString(), "full_name", c.get("full_name"), "avatar", c.get("avatar"),
                    "content", c.get("content"), "createtime", c.get("createtime"), "good", c.get("good").getAsString(),
                    "isgood", liked ? 1 : 0, "supermemberlevel", c.get("supermemberlevel"), "score", "0",
                    "number_reply", String.valueOf(r.size()), "lists", r, "listscomments", r));
        }
        return list;
    }

    /** A like, once a user. */
    static Object like(BoxServer s, Req req) {
        User u = user(s, req);
        if (u == null) {
            return abc("0", "请先登录", null);
        }
        JsonObject c = s.find("comments", "id", req.get("comments_id"));
        if (c == null) {
            return abc("0", "评论不存在", null);
        }
        JsonArray likers = c.getAsJsonArray("likers");
        if (likers.contains(new JsonPrimitive(u.id))) {
            return abc("0", "您已经赞过了", null);
        }
        likers.add(u.id);
        c.addProperty("good", c.get("good").getAsInt() + 1);
        return abc("1", "点赞成功", null);
    }

    /** A comment (contents), or with type1 5 a question (content); pid other than "0" replies to that one. */
    static Object post(BoxServer s, Req req) {
        User u = user(s, req);
        if (u == null) {
            return abc("0", "请先登录", null);
        }
        if (s.find("games", "id", req.get("gid")) == null) {
            return abc("0", "游戏不存在", null);
        }
        String text = req.get("contents", req.get("content")).trim();
        if (text.isEmpty()) {
            return abc("0", "内容不能为空", null);
        }
        String type1 = "5".equals(req.get("type1")) ? "5" : "1";
        int id = 0;
        for (JsonObject c : s.table("comments")) {
            id = Math.max(id, c.get("id").getAsInt());
        }
        JsonObject c = s.gson.toJsonTree(obj("id", id + 1, "gid", req.get("gid"), "type1", type1, "pid", req.get("pid", "0"),
                "full_name", u.nicename.isEmpty() ? u.username : u.nicename, "avatar", u.avatar, "content", text,
                "createtime", now(), "good", 0, "supermemberlevel", u.supermemberlevel, "likers", new JsonArray())).getAsJsonObject();
        s.table("comments").add(c);
        return abc("1", "5".equals(type1) ? "提问成功" : "评论成功", null);
    }

    /** The user of the token, else of the username sent. */
    static User user(BoxServer s, Req req) {
        return req.user != null ? req.user : s.users.get(req.get("username"));
    }

    static String type(Req req) {
        return "5".equals(req.get("type1")) ? "5" : "1";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String authCode(User u) {
        return md5(u.token + u.id).substring(0, 16);
    }

    static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    /** A package of 256 KB (a zip like an APK), the same bytes for the same name. */
    static byte[] apk(String name) throws IOException {
        byte[] data = new byte[256 * 1024];
        new Random(name.hashCode()).nextBytes(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"" + name + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(data);
        }
        return out.toByteArray();
    }
}
