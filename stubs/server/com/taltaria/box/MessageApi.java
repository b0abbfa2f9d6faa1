// Stand-in box server: the user's messages (list, read, unread count) and complaints (file, list).
package com.taltaria.box;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.taltaria.box.BoxServer.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.taltaria.box.BoxServer.abc;
import static com.taltaria.box.BoxServer.obj;

class MessageApi {

    static final int PAGE = 10;

    static void register(BoxServer s) {
        // A message's read_or_not is 1 until its user opens it; past the last page a is -1.
        s.on("update/listnews", req -> {
            User u = s.users.get(req.get("username"));
            if (u == null) {
                return abc("-1", "请先登录", new ArrayList<>());
            }
            List<Object> lists = new ArrayList<>();
            for (JsonObject m : BoxServer.page(messages(s, u), req.page(), PAGE)) {
                lists.add(obj("id", m.get("id").getAsString(), "title", m.get("title"), "content", m.get("content"),
                        "read_or_not", read(m, u) ? 0 : 1));
            }
            return lists.isEmpty() ? abc("-1", req.page() == 1 ? "暂无消息" : "没有更多消息了", lists) : abc("1", "", lists);
        });

        s.on("update/news", req -> {
            User u = s.users.get(req.get("username"));
            JsonObject m = s.find("messages", "id", req.get("id"));
            if (u == null) {
                return abc("0", "请先登录", null);
            }
            if (m == null || !messages(s, u).contains(m)) {
                return abc("0", "消息不存在", null);
            }
            if (!read(m, u)) {
                m.getAsJsonArray("readers").add(u.username);
            }
            return abc("1", "已读", null);
        });

        // c: the number of unread messages.
        s.on("update/weidu", req -> {
            User u = s.users.get(req.get("username"));
            return u == null ? abc("0", "请先登录", "0") : abc("1", "", String.valueOf(unread(s, u)));
        });

        // Retrofit form; c must be there, GetDataImpl reads it as text. a -1 keeps the form open.
        s.on("Userexpand/submitproblem", req -> {
            User u = AccountApi.byId(s, req.get("user"));
            JsonObject g = s.find("games", "id", req.get("gid"));
            String error = u == null ? "请先登录"
                    : req.get("gamename").isEmpty() && g == null ? "请输入游戏名"
                    : req.get("description").trim().isEmpty() ? "请输入问题描述"
                    : req.get("contact").trim().isEmpty() ? "请输入qq号,以便我们及时联系" : null;
            if (error != null) {
                return abc("-1", error, "");
            }
            JsonObject c = new JsonObject();
            c.addProperty("uid", u.id);
            c.addProperty("gid", req.get("gid"));
            c.addProperty("gamename", g != null ? g.get("gamename").getAsString() : req.get("gamename"));
            c.addProperty("question", req.get("question", "1"));
            c.addProperty("description", req.get("description"));
            c.addProperty("contact", req.get("contact"));
            c.addProperty("device", req.get("device"));
            JsonArray images = new JsonArray();
            for (String p : req.get("personal_image[]").split(",")) {
                if (!p.isEmpty()) {
                    images.add(p);
                }
            }
            c.add("images", images);
            c.addProperty("addtime", DetailApi.now());
            s.table("complaints").add(c);
            return abc("1", "提交成功，我们会尽快处理", "");
        });

        // The user's complaints, newest first.
        s.on("Userexpand/myquestion", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : s.table("complaints")) {
                if (c.get("uid").getAsString().equals(req.get("user"))) {
                    mine.add(c);
                }
            }
            Collections.reverse(mine);
            return obj("now_page", req.page(), "total_page", BoxServer.pages(mine.size(), PAGE),
                    "lists", BoxServer.page(mine, req.page(), PAGE));
        });
    }

    /** The messages U gets (to everyone or to U), newest first. */
    static List<JsonObject> messages(BoxServer s, User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : s.table("messages")) {
            String to = m.get("username").getAsString();
            if (to.isEmpty() || to.equals(u.username)) {
                list.add(m);
            }
        }
        Collections.reverse(list);
        return list;
    }

    static boolean read(JsonObject m, User u) {
        return m.getAsJsonArray("readers").contains(new JsonPrimitive(u.username));
    }

    static int unread(BoxServer s, User u) {
        int n = 0;
        for (JsonObject m : messages(s, u)) {
            if (!read(m, u)) {
                n++;
            }
        }
        return n;
    }
}
