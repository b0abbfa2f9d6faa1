// Stand-in box server: the gold mall (goods, exchange for gold, exchange records) and the gold tasks.
package com.taltaria.box;

import com.google.gson.JsonObject;
import com.taltaria.box.BoxServer.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.taltaria.box.BoxServer.abc;
import static com.taltaria.box.BoxServer.obj;

class MallApi {

    static final int PAGE = 4;

    static void register(BoxServer s) {
        s.on("Shop/listgift", req -> {
            List<Object> lists = new ArrayList<>();
            for (JsonObject g : BoxServer.page(s.table("mall"), req.page(), PAGE)) {
                lists.add(obj("gid", g.get("gid"), "name", g.get("name"), "image", g.get("image"),
                        "price", g.get("price"), "quantity", g.get("quantity")));
            }
            return abc("1", "", obj("now_page", req.page(), "total_page", BoxServer.pages(s.table("mall").size(), PAGE), "lists", lists));
        });

        s.on("Shop/gift", req -> {
            JsonObject g = s.find("mall", "gid", req.get("gid"));
            return g == null ? abc("0", "商品不存在", new ArrayList<>()) : abc("1", "", Collections.singletonList(g));
        });

        // Exchange (GetDataImpl, encoded): costs the good's price in gold and one of its stock.
        s.on("Shop/dogift", req -> {
            User u = AccountApi.byId(s, req.get("uid"));
            JsonObject g = s.find("mall", "gid", req.get("gid"));
            String error = u == null ? "请先登录"
                    : g == null ? "商品不存在"
                    : g.get("quantity").getAsInt() <= 0 ? "库存不足"
                    : u.gold < g.get("price").getAsInt() ? "金币不足" : null;
            if (error != null) {
                return abc("0", error, "");
            }
            u.gold -= g.get("price").getAsInt();
            g.addProperty("quantity", g.get("quantity").getAsInt() - 1);
            JsonObject e = new JsonObject();
            e.addProperty("uid", u.id);
            e.add("gid", g.get("gid"));
            e.add("name", g.get("name"));
            e.add("price", g.get("price"));
            e.addProperty("addtime", DetailApi.now());
            s.table("exchanges").add(e);
            return abc("1", "兑换成功", "");
        });

        // The user's exchanges, newest first.
        s.on("Shop/score", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject e : s.table("exchanges")) {
                if (e.get("uid").getAsString().equals(req.get("uid"))) {
                    mine.add(e);
                }
            }
            Collections.reverse(mine);
            return abc("1", "", obj("now_page", req.page(), "total_page", BoxServer.pages(mine.size(), 10),
                    "lists", BoxServer.page(mine, req.page(), 10)));
        });

        s.on("Task/daily", req -> tasks(s, req.get("username"), 1));
        s.on("Task/Junior", req -> tasks(s, req.get("username"), 2));
        s.on("Task/medal", req -> tasks(s, req.get("username"), 3));
    }

    /** Tasks of TYPE; finished "1" once the user has done what the task's done names, else "0". */
    static Object tasks(BoxServer s, String username, int type) {
        User u = s.users.get(username);
        if (u == null) {
            return abc("0", "请先登录", null);
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject t : s.table("tasks")) {
            if (t.get("type").getAsInt() == type) {
                list.add(obj("title", t.get("title"), "content", t.get("content"), "score", t.get("score"),
                        "finished", done(s, u, t.get("done").getAsString()) ? "1" : "0"));
            }
        }
        return abc("1", "", list);
    }

    static boolean done(BoxServer s, User u, String what) {
        switch (what) {
            case "phone":
                return !u.phone.isEmpty();
            case "realname":
                return u.isrealname == 1;
            case "exchange":
                return s.find("exchanges", "uid", u.id) != null;
            case "complaint":
                return s.find("complaints", "uid", u.id) != null;
            case "rebate":
                for (JsonObject r : s.table("rebates")) {
                    if (r.get("username").getAsString().equals(u.username) && !"-1".equals(r.get("state").getAsString())) {
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }
}
