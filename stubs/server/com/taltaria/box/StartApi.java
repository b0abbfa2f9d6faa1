// Stand-in box server: endpoints of the start and the home page (splash, update check, home data, new games, logo).
package com.taltaria.box;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.taltaria.box.BoxServer.abc;
import static com.taltaria.box.BoxServer.obj;

class StartApi {

    static void register(BoxServer s) {
        s.on("user/cpsinfo", req -> abc(1, "", obj("advert", config(s).get("advert"), "global_config", config(s).get("global_config"))));
        s.on("Coupon/vopen", req -> abc(1, "", config(s).get("vopen")));
        s.on("site/get", req -> abc(1, "", obj("logo", config(s).get("logo"))));

        s.on("update/versionCode", req -> {
            JsonObject u = config(s).getAsJsonObject("update");
            boolean newer = u.get("version_code").getAsInt() > req.getInt("android_version", 0);
            return abc(1, "", obj("update", newer ? "Yes" : "No", "new_version", u.get("new_version"),
                    "apk_file_url", u.get("apk_file_url"), "update_log", u.get("update_log"),
                    "target_size", u.get("target_size"), "new_md5", u.get("new_md5"), "constraint", u.get("constraint")));
        });

        s.on("Generalindex/gameindex", req -> {
            JsonObject home = config(s).getAsJsonObject("home");
            List<JsonObject> games = s.table("games");
            List<JsonObject> slide = new ArrayList<>();
            for (JsonObject g : games) {
                if (!g.get("slide_pic").getAsString().isEmpty()) {
                    JsonObject x = g.deepCopy();
                    x.add("game_id", g.get("id"));
                    slide.add(x);
                }
            }
            List<Object> servers = new ArrayList<>();
            for (JsonObject sv : s.table("servers")) {
                JsonObject g = s.find("games", "id", sv.get("gid").getAsString());
                servers.add(obj("gid", sv.get("gid"), "h5", g.get("h5"), "pic1", g.get("pic1"), "gamename", g.get("gamename"),
                        "game_tag", String.join(" ", tags(g)), "servername", sv.get("servername"), "start_time", sv.get("start_time")));
            }
            List<List<JsonObject>> editor = new ArrayList<>();
            for (int p = 1; p <= BoxServer.pages(games.size(), 3); p++) {
                editor.add(BoxServer.page(games, p, 3));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("slide", slide);
            r.put("day", games.subList(0, 1));
            r.put("collection1", home.get("collection1"));
            r.put("collection2", home.get("collection2"));
            r.put("homegamelists_title", home.get("homegamelists_title"));
            r.put("jp_title", home.get("jp_title"));
            r.put("newgamelist_title", home.get("newgamelist_title"));
            r.put("jp", games);
            r.put("homegamelists", games);
            r.put("newgame", byNewest(games));
            r.put("getserver", servers);
            r.put("editor", editor);
            r.put("getrecommendation", List.of(obj("name", home.get("recommendation"), "games", games)));
            r.put("gamestypesall", s.table("types"));
            r.put("coupons", s.table("coupons"));
            return r;
        });

        // New games grouped by release day, newest first, three days a page.
        s.on("Game/getNewGameList", req -> {
            Map<String, List<Object>> days = new LinkedHashMap<>();
            for (JsonObject g : byNewest(s.table("games"))) {
                days.computeIfAbsent(g.get("newdate").getAsString(), d -> new ArrayList<>()).add(obj("id", g.get("id"),
                        "icon", g.get("pic1"), "game_names", g.get("gamename"), "game_type_name", g.get("gametype"),
                        "dow_num", g.get("downloadnum"), "tag_name", g.get("game_tag")));
            }
            List<Object> groups = new ArrayList<>();
            days.forEach((day, list) -> groups.add(obj("title", day, "list", list)));
            return abc(1, "", obj("data", BoxServer.page(groups, req.page(), 3)));
        });
    }

    static JsonObject config(BoxServer s) {
        return s.json("config").getAsJsonObject();
    }

    static List<String> tags(JsonObject game) {
        List<String> tags = new ArrayList<>();
        for (JsonElement t : game.getAsJsonArray("game_tag")) {
            tags.add(t.getAsString());
        }
        return tags;
    }

    static List<JsonObject> byNewest(List<JsonObject> games) {
        List<JsonObject> list = new ArrayList<>(games);
        list.sort(Comparator.comparing((JsonObject g) -> g.get("newdate").getAsString()).reversed());
        return list;
    }
}
