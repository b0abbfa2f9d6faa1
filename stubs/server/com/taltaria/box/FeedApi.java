// Stand-in box server: the short-video feed and its likes, the event news tabs, the H5 ranking and the game hall.
package com.taltaria.box;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltaria.box.BoxServer.Req;
import com.taltaria.box.BoxServer.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.taltaria.box.BoxServer.abc;
import static com.taltaria.box.BoxServer.obj;

class FeedApi {
    /** Videos (and news) a page, so the seed spans pages. */
    static final int PAGE = 3;

    static void register(BoxServer s) {
        s.on("video/index", req -> abc(1, "", pageOf(videos(s, s.table("videos")), req.page())));

        // The videos the user liked, the latest like first.
        s.on("video/my_foot", req -> {
            User u = user(s, req);
            List<JsonObject> liked = new ArrayList<>();
            for (JsonObject l : s.table("video_likes")) {
                if (u != null && l.get("uid").getAsString().equals(u.id)) {
                    liked.add(0, s.find("videos", "id", l.get("vid").getAsString()));
                }
            }
            return abc(1, "", pageOf(videos(s, liked), req.page()));
        });

        // One like a user and video; c is the new count.
        s.on("video/good", req -> {
            User u = user(s, req);
            JsonObject v = s.find("videos", "id", req.get("resource_id"));
            if (u == null) {
                return abc("0", "请先登录", null);
            }
            if (v == null) {
                return abc("0", "视频不存在", null);
            }
            for (JsonObject l : s.table("video_likes")) {
                if (l.get("uid").getAsString().equals(u.id) && l.get("vid").getAsString().equals(req.get("resource_id"))) {
                    return abc("0", "已经点过赞了", v.get("good").getAsString());
                }
            }
            JsonObject like = new JsonObject();
            like.addProperty("uid", u.id);
            like.addProperty("vid", req.get("resource_id"));
            s.table("video_likes").add(like);
            v.addProperty("good", v.get("good").getAsInt() + 1);
            return abc("1", "点赞成功", v.get("good").getAsString());
        });

        // The four tabs of the events screen; each item opens its page below.
        for (String type : new String[]{"news", "activitys", "raiders", "beauty"}) {
            s.on("Information/" + type, req -> {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject n : s.table("news")) {
                    if (type.equals(n.get("type").getAsString())) {
                        JsonObject x = n.deepCopy();
                        x.addProperty("openurl", s.baseUrl() + "Information/show?id=" + n.get("id").getAsString());
                        list.add(x);
                    }
                }
                return FindApi.pageOf(list, req.page());
            });
        }
        s.on("Information/show", req -> {
            JsonObject n = s.find("news", "id", req.get("id"));
            if (n == null) {
                return null;
            }
            req.contentType = "text/html; charset=utf-8";
            return ("<html><body><h3>" + n.get("post_title").getAsString() + "</h3><p>" + n.get("post_date").getAsString()
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        });

        // H5 games only: pktype hot, most played first; new, newest first.
        s.on("game/h5gamepk", req -> {
            List<JsonObject> h5 = new ArrayList<>();
            for (JsonObject g : s.table("games")) {
                if (g.get("h5").getAsInt() == 1) {
                    h5.add(g);
                }
            }
            return FindApi.pageOf("new".equals(req.get("pktype")) ? StartApi.byNewest(h5) : FindApi.byPlayers(h5), req.page());
        });

        // The game hall: the games of gametype, most played first; 云游戏 are the games of cloud.json.
        // pic4 is the banner the hall's top item shows.
        s.on("gameindex/alltypegame", req -> {
            String type = req.get("gametype");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : FindApi.byPlayers(s.table("games"))) {
                if (type.isEmpty() || FindApi.ofType(g, type) || "云游戏".equals(type) && cloud(s, g)) {
                    JsonObject x = g.deepCopy();
                    x.addProperty("pic4", g.get("slide_pic").getAsString().isEmpty() ? g.get("pic1").getAsString() : g.get("slide_pic").getAsString());
                    list.add(x);
                }
            }
            return FindApi.pageOf(list, req.page());
        });
    }

    static boolean cloud(BoxServer s, JsonObject g) {
        for (JsonElement id : s.json("cloud").getAsJsonArray()) {
            if (id.getAsString().equals(g.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The user of the token, else of the uid sent. */
    static User user(BoxServer s, Req req) {
        return req.user != null ? req.user : AccountApi.byId(s, req.get("uid"));
    }

    /** Videos as the feed shows them: with the game's name and icon; the share page is the video itself. */
    static List<JsonObject> videos(BoxServer s, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : list) {
            JsonObject x = v.deepCopy();
            JsonObject g = s.find("games", "id", v.get("gameid").getAsString());
            x.add("gamename", g.get("gamename"));
            x.add("pic1", g.get("pic1"));
            x.add("share_page", v.get("url"));
            out.add(x);
        }
        return out;
    }

    static Object pageOf(List<JsonObject> all, int page) {
        return obj("now_page", page, "total_page", BoxServer.pages(all.size(), PAGE), "lists", BoxServer.page(all, page, PAGE));
    }
}
