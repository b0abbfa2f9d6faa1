// Stand-in box server: game search and the discover tab (hot search, types, categories, rankings, server schedule).
package com.taltaria.box;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.taltaria.box.BoxServer.abc;
import static com.taltaria.box.BoxServer.obj;

class FindApi {
    /** Games (or schedule groups) a page, so the few seed games span pages. */
    static final int PAGE = 4;
    /** The search's "any type". */
    static final String ALL = "全部游戏";

    static void register(BoxServer s) {
        // 热门搜索: the most played games; here game_tag is one text.
        s.on("Generalgame/search", req -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject g : BoxServer.page(byPlayers(s.table("games")), 1, 6)) {
                JsonObject x = g.deepCopy();
                x.addProperty("game_tag", String.join(" ", StartApi.tags(g)));
                hot.add(x);
            }
            return hot;
        });

        s.on("Generalgame/gamestypes", req -> abc("1", "", s.table("types")));

        // Games whose name holds val, of the type typeword ("全部游戏": any).
        s.on("Generalgame/toSearchall", req -> {
            String type = req.get("typeword", ALL);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : s.table("games")) {
                if (g.get("gamename").getAsString().contains(req.get("val"))
                        && (ALL.equals(type) || ofType(g, type))) {
                    found.add(g);
                }
            }
            return found;
        });

        // A category's games page by page; 精选 is every game, best rated first.
        s.on("Generalgame/alltypegame", req -> {
            String type = req.get("gametype", "精选");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : s.table("games")) {
                if ("精选".equals(type) || ofType(g, type)) {
                    list.add(g);
                }
            }
            if ("精选".equals(type)) {
                list.sort(Comparator.comparing((JsonObject g) -> g.get("scoreavg").getAsDouble()).reversed());
            }
            return pageOf(list, req.page());
        });

        // pktype hot: most played first; new: newest first.
        s.on("Generalgame/gamepk", req -> pageOf("new".equals(req.get("pktype"))
                ? StartApi.byNewest(s.table("games")) : byPlayers(s.table("games")), req.page()));

        // Servers grouped by start time. time 3: opening on the server's day (config "today"),
        // 2: later days, 4: earlier days (latest first).
        s.on("Generalgame/getserver", req -> {
            String today = StartApi.config(s).get("today").getAsString();
            String time = req.get("time", "3");
            Map<String, List<Object>> groups = new TreeMap<>();
            for (JsonObject sv : s.table("servers")) {
                String start = sv.get("start_time").getAsString();
                int day = start.substring(0, 10).compareTo(today);
                if ("3".equals(time) ? day == 0 : "2".equals(time) ? day > 0 : day < 0) {
                    JsonObject g = s.find("games", "id", sv.get("gid").getAsString());
                    groups.computeIfAbsent(start, k -> new ArrayList<>()).add(obj("game_id", g.get("id"),
                            "gamename", g.get("gamename"), "pic1", g.get("pic1"), "typeword", g.get("typeword"),
                            "servername", sv.get("servername")));
                }
            }
            List<Object> server = new ArrayList<>();
            groups.forEach((start, games) -> server.add(obj("start_time", start, "game", games)));
            if ("4".equals(time)) {
                Collections.reverse(server);
            }
            return obj("server", BoxServer.page(server, req.page(), PAGE));
        });
    }

    /** A game is of TYPE when its type, one of its type words or one of its tags is TYPE. */
    static boolean ofType(JsonObject g, String type) {
        return type.equals(g.get("gametype").getAsString())
                || Arrays.asList(g.get("typeword_array").getAsString().split(" ")).contains(type)
                || StartApi.tags(g).contains(type);
    }

    static List<JsonObject> byPlayers(List<JsonObject> games) {
        List<JsonObject> list = new ArrayList<>(games);
        list.sort(Comparator.comparing((JsonObject g) -> g.get("downloadnum").getAsInt()).reversed());
        return list;
    }

    static Map<String, Object> pageOf(List<JsonObject> all, int page) {
        return obj("total_number", all.size(), "now_page", page, "total_page", BoxServer.pages(all.size(), PAGE),
                "lists", BoxServer.page(all, page, PAGE));
    }
}
