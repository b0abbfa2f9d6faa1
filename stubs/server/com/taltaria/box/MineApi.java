// Stand-in box server: my games, past topics, the booking list, account recycle, platform coin and follows/fans.
package com.taltaria.box;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltaria.box.BoxServer.Req;
import com.taltaria.box.BoxServer.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.taltaria.box.BoxServer.abc;
import static com.taltaria.box.BoxServer.obj;

class MineApi {
    static final int PAGE = 10;
    /** A recycled sub-account pays this percent of its recharge, in platform coins (at least 1). */
    static final int RECYCLE_RATE = 10;
    /** Recycle record status: 3 已回收 (can be redeemed), 4 已赎回. */
    static final Map<Integer, String> RECYCLE_STATUS = Map.of(3, "已回收", 4, "已赎回");

    static void register(BoxServer s) {
        // The games the user downloaded or played, last played first; h5mygame the H5 ones.
        s.on("game/mygame", req -> FindApi.pageOf(played(s, req, 0), req.page()));
        s.on("game/h5mygame", req -> FindApi.pageOf(played(s, req, 1), req.page()));

        s.on("topic/indexList", req -> obj("posts", s.table("topics")));

        // The games open for booking, each with whether the user has booked it (booking/booking).
        s.on("booking/yuyuelist", req -> {
            User u = DetailApi.user(s, req);
            List<Object> list = new ArrayList<>();
            for (JsonObject y : s.table("yuyue")) {
                JsonObject g = s.find("games", "id", y.get("gid").getAsString());
                list.add(obj("id", g.get("id").getAsString(), "gamename", g.get("gamename"), "pic1", g.get("pic1"),
                        "typeword", g.get("typeword"), "start_time", y.get("start_time"), "booking", booked(s, u, g) ? 1 : 0));
            }
            return abc(1, "", obj("now_page", req.page(), "total_page", Math.max(1, BoxServer.pages(list.size(), PAGE)),
                    "lists", BoxServer.page(list, req.page(), PAGE)));
        });

        // Platform coins: the balance, and the records (0 income, 1 spending) of the user of the token or of c.
        s.on("user/get_money", req -> {
            User u = DetailApi.user(s, req);
            return u == null ? abc(0, "请先登录", "") : abc(1, "", u.money);
        });
        s.on("Pay/ptbRecord", req -> records(s, req, 0));
        s.on("Pay/gameRecord", req -> records(s, req, 1));

        // Games where the user (uid) has sub-accounts that are neither listed for sale nor recycled.
        s.on("OfficialTrans/gamelists", req -> {
            Map<String, Object> games = new LinkedHashMap<>();
            for (JsonObject x : free(s, req.get("uid"), null)) {
                JsonObject g = s.find("games", "id", x.get("gid").getAsString());
                games.putIfAbsent(g.get("id").getAsString(), obj("id", g.get("id").getAsString(), "gamename", g.get("gamename"),
                        "pic1", g.get("pic1"), "fuli", g.get("fuli")));
            }
            return abc(1, "", new ArrayList<>(games.values()));
        });

        // The user's free sub-accounts of game gid, with what recycling each pays.
        s.on("OfficialTrans/xiaohaoInfo", req -> {
            User u = DetailApi.user(s, req);
            if (u == null) {
                return abc(0, "请先登录", "");
            }
            List<Object> list = new ArrayList<>();
            for (JsonObject x : free(s, u.id, req.get("gid"))) {
                list.add(obj("id", x.get("id"), "nickname", x.get("accountname"), "recharge", x.get("recharge"), "prices", price(x)));
            }
            return abc(1, "", list);
        });

        // A recycle: the sub-account goes to the platform and its price is paid in platform coins.
        // The SMS code (user/yzm3) is checked last, so a refused request keeps it.
        s.on("OfficialTrans/submit", req -> {
            User u = AccountApi.byId(s, req.get("uid"));
            if (u == null) {
                return abc(0, "请先登录", "");
            }
            JsonObject x = null;
            for (JsonObject f : free(s, u.id, req.get("gid"))) {
                if (f.get("id").getAsString().equals(req.get("xiaohao_id"))) {
                    x = f;
                }
            }
            if (x == null) {
                return abc(0, "该小号不可回收", "");
            }
            if (!UserApi.codeOk(s, DealApi.smsKey(u), req.get("yzm"))) {
                return abc(0, "验证码错误", "");
            }
            int id = 0;
            for (JsonObject r : s.table("recycles")) {
                id = Math.max(id, r.get("id").getAsInt());
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", id + 1);
            r.addProperty("uid", u.id);
            r.add("gid", x.get("gid"));
            r.add("xiaohao_id", x.get("id"));
            r.addProperty("prices", price(x));
            r.addProperty("status", 3);
            r.addProperty("time", DetailApi.now());
            s.table("recycles").add(r);
            u.money = new BigDecimal(u.money).add(BigDecimal.valueOf(price(x))).setScale(2).toPlainString();
            ptb(s, u, 0, "小号回收：" + x.get("accountname").getAsString(), price(x));
            return abc(1, "回收成功，" + price(x) + "平台币已到账", String.valueOf(id + 1));
        });

        // The user's recycle records, newest first.
        s.on("OfficialTrans/trades", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject r : s.table("recycles")) {
                if (r.get("uid").getAsString().equals(req.get("uid"))) {
                    JsonObject g = s.find("games", "id", r.get("gid").getAsString());
                    int status = r.get("status").getAsInt();
                    list.add(0, obj("id", r.get("id").getAsString(), "pic1", g.get("pic1"), "gamename", g.get("gamename"),
                            "nickname", account(s, r.get("xiaohao_id").getAsString()).get("accountname"), "title", "小号回收",
                            "prices", r.get("prices").getAsString(), "time", r.get("time"), "status", status,
                            "status_str", RECYCLE_STATUS.get(status)));
                }
            }
            return abc(1, "", obj("now_page", req.page(), "total_page", Math.max(1, BoxServer.pages(list.size(), PAGE)),
                    "lists", BoxServer.page(list, req.page(), PAGE)));
        });

        // Buying a recycled sub-account back for the coins it paid.
        s.on("OfficialTrans/redemption", req -> {
            User u = AccountApi.byId(s, req.get("uid"));
            JsonObject r = s.find("recycles", "id", req.get("id"));
            if (u == null || r == null || !u.id.equals(r.get("uid").getAsString())) {
                return abc(0, "回收记录不存在", "");
            }
            if (r.get("status").getAsInt() != 3) {
                return abc(0, "该小号不可赎回", "");
            }
            BigDecimal left = new BigDecimal(u.money).subtract(r.get("prices").getAsBigDecimal());
            if (left.signum() < 0) {
                return abc(0, "平台币余额不足", "");
            }
            u.money = left.setScale(2).toPlainString();
            r.addProperty("status", 4);
            ptb(s, u, 1, "小号赎回：" + account(s, r.get("xiaohao_id").getAsString()).get("accountname").getAsString(),
                    r.get("prices").getAsInt());
            return abc(1, "赎回成功", "");
        });

        // Follows: Userexpand/collect whom uname follows, Userexpand/fans who follows uname.
        s.on("Userexpand/collect", req -> follows(s, req, true));
        s.on("Userexpand/fans", req -> follows(s, req, false));
        // action 1 follows user_id, 0 stops following; both users' counts follow.
        s.on("Userexpand/attention", req -> {
            User u = req.user != null ? req.user : s.users.get(req.get("uname"));
            User t = AccountApi.byId(s, req.get("user_id"));
            if (u == null) {
                return abc(0, "请先登录", "");
            }
            if (t == null || t == u) {
                return abc(0, "不能关注该用户", "");
            }
            JsonObject f = follow(s, u, t);
            if ("1".equals(req.get("action")) && f == null) {
                f = new JsonObject();
                f.addProperty("from", u.id);
                f.addProperty("to", t.id);
                s.table("follows").add(f);
            } else if (!"1".equals(req.get("action"))) {
                s.table("follows").remove(f);
            }
            count(s, u);
            count(s, t);
            return abc(1, "1".equals(req.get("action")) ? "关注成功" : "已取消关注", "");
        });
    }

    /** Records a game as played by U (a download or an H5 start), as the last one. */
    static void played(BoxServer s, User u, String gid) {
        s.table("played").removeIf(p -> p.get("username").getAsString().equals(u.username) && p.get("gid").getAsString().equals(gid));
        s.table("played").add(s.gson.toJsonTree(obj("username", u.username, "gid", gid, "time", DetailApi.now())).getAsJsonObject());
    }

    /** The games (H5 or not) the user of the token or of username played, last played first. */
    static List<JsonObject> played(BoxServer s, Req req, int h5) {
        User u = DetailApi.user(s, req);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : s.table("played")) {
            JsonObject g = s.find("games", "id", p.get("gid").getAsString());
            if (u != null && p.get("username").getAsString().equals(u.username) && g != null && g.get("h5").getAsInt() == h5) {
                list.add(g);
            }
        }
        Collections.reverse(list);
        return list;
    }

    static boolean booked(BoxServer s, User u, JsonObject game) {
        for (JsonObject b : s.table("bookings")) {
            if (u != null && b.get("username").getAsString().equals(u.username) && b.get("gid").getAsString().equals(game.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Page pagecode of the platform coin records of TYPE, newest first. */
    static Object records(BoxServer s, Req req, int type) {
        User u = req.user != null ? req.user : s.users.get(req.get("c"));
        if (u == null) {
            return abc(0, "请先登录", new ArrayList<>());
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject r : s.table("ptb_records")) {
            if (r.get("username").getAsString().equals(u.username) && r.get("type").getAsInt() == type) {
                list.add(0, obj("title", r.get("title"), "money", (type == 0 ? "+" : "-") + r.get("money").getAsString(), "time", r.get("time")));
            }
        }
        return abc(1, "", BoxServer.page(list, req.page(), PAGE));
    }

    /** Adds a platform coin record of U: type 0 income, 1 spending. */
    static void ptb(BoxServer s, User u, int type, String title, int money) {
        s.table("ptb_records").add(s.gson.toJsonTree(obj("username", u.username, "type", type, "title", title,
                "money", BigDecimal.valueOf(money).setScale(2).toPlainString(), "time", DetailApi.now())).getAsJsonObject());
    }

    /** Sub-accounts of user UID (of game GID, when not null) that are neither listed for sale nor recycled. */
    static List<JsonObject> free(BoxServer s, String uid, String gid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : DealApi.config(s).getAsJsonArray("xiaohao")) {
            JsonObject x = e.getAsJsonObject();
            String id = x.get("id").getAsString();
            if (x.get("uid").getAsString().equals(uid) && (gid == null || x.get("gid").getAsString().equals(gid))
                    && DealApi.listing(s, id) == null && !recycled(s, id)) {
                list.add(x);
            }
        }
        return list;
    }

    static boolean recycled(BoxServer s, String xiaohao) {
        for (JsonObject r : s.table("recycles")) {
            if (r.get("xiaohao_id").getAsString().equals(xiaohao) && r.get("status").getAsInt() == 3) {
                return true;
            }
        }
        return false;
    }

    static JsonObject account(BoxServer s, String xiaohao) {
        for (JsonElement e : DealApi.config(s).getAsJsonArray("xiaohao")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(xiaohao)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int price(JsonObject xiaohao) {
        return Math.max(1, xiaohao.get("recharge").getAsInt() * RECYCLE_RATE / 100);
    }

    /** Page p of the users uname follows (CARE) or who follow uname, each with whether uname follows them. */
    static Object follows(BoxServer s, Req req, boolean care) {
        User u = req.user != null ? req.user : s.users.get(req.get("uname"));
        if (u == null) {
            return abc(0, "请先登录", new ArrayList<>());
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject f : s.table("follows")) {
            User other = AccountApi.byId(s, f.get(care ? "to" : "from").getAsString());
            if (f.get(care ? "from" : "to").getAsString().equals(u.id) && other != null) {
                list.add(obj("uid", other.id, "nicename", other.nicename.isEmpty() ? other.username : other.nicename,
                        "avatar", other.avatar, "care", follow(s, u, other) != null ? 1 : 0));
            }
        }
        return abc(1, "", BoxServer.page(list, Math.max(1, req.getInt("p", 1)), PAGE));
    }

    static JsonObject follow(BoxServer s, User from, User to) {
        for (JsonObject f : s.table("follows")) {
            if (f.get("from").getAsString().equals(from.id) && f.get("to").getAsString().equals(to.id)) {
                return f;
            }
        }
        return null;
    }

    /** Sets U's follow (collect) and fan counts from the follows. */
    static void count(BoxServer s, User u) {
        int collect = 0;
        int fans = 0;
        for (JsonObject f : s.table("follows")) {
            collect += f.get("from").getAsString().equals(u.id) ? 1 : 0;
            fans += f.get("to").getAsString().equals(u.id) ? 1 : 0;
        }
        u.collect = String.valueOf(collect);
        u.fans = String.valueOf(fans);
    }
}
