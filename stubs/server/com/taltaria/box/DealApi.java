// Stand-in box server: account trading (market, listing, sell/modify/take down, records, uploads, payment orders that stay unpaid).
package com.taltaria.box;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltaria.box.BoxServer.Req;
import com.taltaria.box.BoxServer.Upload;
import com.taltaria.box.BoxServer.User;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.taltaria.box.BoxServer.abc;
import static com.taltaria.box.BoxServer.obj;

class DealApi {

    static final int PAGE = 6;
    /** Listing status: 0 审核中, -1 审核未通过, 1 出售中, -2 已下架, 2 已出售. */
    static final Map<Integer, String> STATUS = Map.of(0, "审核中", -1, "审核未通过", 1, "出售中", -2, "已下架", 2, "已出售");

    static void register(BoxServer s) {
        // The market: listings for sale (sell=0) or sold (sell=1) whose game name holds gamename;
        // order 0 newest first, 1 price high to low, 2 price low to high.
        BoxServer.Handler market = req -> {
            int status = "1".equals(req.get("sell")) ? 2 : 1;
            String key = req.get("gamename").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject d : s.table("deals")) {
                if (d.get("status").getAsInt() == status && game(s, d).get("gamename").getAsString().contains(key)) {
                    found.add(d);
                }
            }
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(d -> Double.parseDouble(d.get("prices").getAsString()));
            found.sort("1".equals(req.get("order")) ? byPrice.reversed() : "2".equals(req.get("order")) ? byPrice
                    : Comparator.comparing((JsonObject d) -> time(d)).reversed());
            List<Object> lists = new ArrayList<>();
            for (JsonObject d : BoxServer.page(found, req.page(), PAGE)) {
                JsonObject g = game(s, d);
                lists.add(obj("id", d.get("id"), "pic1", d.getAsJsonArray("pic").get(0), "gamename", g.get("gamename"),
                        "title", d.get("title"), "prices", d.get("prices"), "sell", status == 2 ? 1 : 0, "time", time(d),
                        "gamepic", g.get("pic1"), "hint", d.get("hint")));
            }
            return abc(1, "", obj("now_page", req.page(), "total_page", BoxServer.pages(found.size(), PAGE), "lists", lists));
        };
        s.on("transaction/transactionlists", market);
        s.on("transaction/searchxiaohaogamelists", market);
        s.on("gameindex/h5transactionlists", market);

        // The second password shows to the seller and the buyer only.
        s.on("transaction/details", req -> {
            JsonObject d = deal(s, req.get("transaction_id"));
            if (d == null) {
                return abc(0, "商品不存在", null);
            }
            JsonObject g = game(s, d);
            String uid = req.get("uid");
            boolean own = uid.equals(d.get("uid").getAsString()) || uid.equals(d.get("buyer").getAsString());
            return abc(1, "", obj("gameinfo", obj("id", g.get("id").getAsString(), "gamename", g.get("gamename"),
                    "gamesize", g.get("gamesize"), "gametype", g.get("gametype"), "device_type2", d.get("device")),
                    "transaction_info", obj("id", d.get("id").getAsString(), "xiaohao_id", d.get("xiaohao_id"),
                            "nickname", d.get("nickname"), "server", d.get("server"), "title", d.get("title"),
                            "describe", d.get("describe"), "prices", d.get("prices"), "gathering", d.get("gathering"),
                            "hint", d.get("hint"), "day", String.valueOf(ChronoUnit.DAYS.between(LocalDate.parse(d.get("created").getAsString()), LocalDate.now())),
                            "deviceinfo", d.get("device"), "secondary_code", own ? d.get("secondary_code").getAsString() : "",
                            "pic", d.get("pic"), "status", d.get("status"))));
        });

        // A user's trades: model 0 all, 1 bought, 2 on sale, 3 sold; newest first.
        s.on("transaction/trades", req -> {
            String uid = req.get("uid");
            int model = req.getInt("model", 0);
            List<Object> lists = new ArrayList<>();
            List<JsonObject> deals = new ArrayList<>(s.table("deals"));
            deals.sort(Comparator.comparing((JsonObject d) -> d.get("id").getAsInt()).reversed());
            for (JsonObject d : deals) {
                boolean bought = uid.equals(d.get("buyer").getAsString());
                boolean mine = uid.equals(d.get("uid").getAsString());
                int status = d.get("status").getAsInt();
                if (model == 0 ? bought || mine : model == 1 ? bought : model == 2 ? mine && status == 1 : mine && status == 2) {
                    lists.add(obj("id", d.get("id"), "status", bought ? "已购买" : STATUS.get(status), "pic1", d.getAsJsonArray("pic").get(0),
                            "title", d.get("title"), "gamename", game(s, d).get("gamename"), "prices", d.get("prices")));
                }
            }
            return abc(1, "", obj("now_page", req.page(), "total_page", BoxServer.pages(lists.size(), PAGE),
                    "lists", BoxServer.page(lists, req.page(), PAGE)));
        });

        s.on("transaction/off", req -> {
            JsonObject d = deal(s, req.get("transaction_id"));
            if (d == null || !req.get("uid").equals(d.get("uid").getAsString())) {
                return abc(-1, "只能下架自己的商品", "");
            }
            if (d.get("status").getAsInt() != 0 && d.get("status").getAsInt() != 1) {
                return abc(-1, "该商品不在出售中", "");
            }
            d.addProperty("status", -2);
            return abc(1, "下架成功", "");
        });

        // The seller's sub-accounts that are not on sale or sold, by game, and the fee terms.
        s.on("Transaction/game_xiaohao_lists", req -> {
            User u = AccountApi.byId(s, req.get("uid"));
            if (u == null) {
                return abc(-1, "请先登录", null);
            }
            Map<String, Map<String, Object>> games = new LinkedHashMap<>();
            for (JsonElement e : config(s).getAsJsonArray("xiaohao")) {
                JsonObject x = e.getAsJsonObject();
                if (x.get("uid").getAsString().equals(u.id) && listing(s, x.get("id").getAsString()) == null) {
                    JsonObject g = s.find("games", "id", x.get("gid").getAsString());
                    Map<String, Object> game = games.computeIfAbsent(g.get("id").getAsString(), id -> obj("gid", id,
                            "gamename", g.get("gamename"), "pic", g.get("pic1"), "acconut", new ArrayList<>()));
                    ((List<Object>) game.get("acconut")).add(obj("id", x.get("id"), "accountname", x.get("accountname")));
                }
            }
            return abc(1, "", obj("xiaohao_list", games.values(), "transaction_config", obj("fee", config(s).get("fee"),
                    "min_dfee", config(s).get("min_dfee"), "min_price", config(s).get("min_price"))));
        });

        s.on("Transaction/tran_instructions", req -> abc(1, "", obj("fee", config(s).get("fee"), "min_dfee", config(s).get("min_dfee"))));

        // The SMS code that confirms a sale goes to the user of val (a user id).
        s.on("user/yzm3", req -> {
            User u = AccountApi.byId(s, req.get("val"));
            if (u == null) {
                return abc(0, "请先登录", "");
            }
            s.sendSms(smsKey(u));
            return abc(1, "验证码已发送", "");
        });

        // New listing, or with id the change of one (its game and sub-account stay; no pictures
        // keeps the old ones). The SMS code is checked last, so a rejected form keeps it.
        s.on("transaction/submit", req -> {
            User u = AccountApi.byId(s, req.get("uid"));
            if (u == null) {
                return abc(0, "请先登录", "");
            }
            JsonObject d = req.get("id").isEmpty() ? null : deal(s, req.get("id"));
            JsonObject x = null;
            for (JsonElement e : config(s).getAsJsonArray("xiaohao")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(req.get("xiaohao_id"))) {
                    x = e.getAsJsonObject();
                }
            }
            List<String> pics = new ArrayList<>();
            for (String p : req.get("personal_image[]").split(",")) {
                if (!p.isEmpty()) {
                    pics.add(p);
                }
            }
            double price;
            try {
                price = Double.parseDouble(req.get("prices"));
            } catch (NumberFormatException e) {
                price = -1;
            }
            String error = null;
            if (!req.get("id").isEmpty() && (d == null || !u.id.equals(d.get("uid").getAsString()))) {
                error = "只能修改自己的商品";
            } else if (d != null && d.get("status").getAsInt() == 2) {
                error = "已出售的商品无法修改";
            } else if (d == null && (x == null || !x.get("uid").getAsString().equals(u.id) || !x.get("gid").getAsString().equals(req.get("gid")))) {
                error = "请选择小号";
            } else if (d == null && listing(s, x.get("id").getAsString()) != null) {
                error = "该小号已在出售中";
            } else if (req.get("server").isEmpty()) {
                error = "请填写游戏区服";
            } else if (price < config(s).get("min_price").getAsDouble()) {
                error = "出售价不能低于" + config(s).get("min_price").getAsString() + "元";
            } else if (req.get("title").isEmpty()) {
                error = "请设置标题";
            } else if (pics.size() > 9 || (d == null || !pics.isEmpty()) && pics.size() < 3) {
                error = "游戏截图为3到9张";
            } else if (!UserApi.codeOk(s, smsKey(u), req.get("yzm"))) {
                error = "验证码错误";
            }
            if (error != null) {
                return abc(0, error, "");
            }
            if (d == null) {
                d = new JsonObject();
                int id = 0;
                for (JsonObject o : s.table("deals")) {
                    id = Math.max(id, o.get("id").getAsInt());
                }
                d.addProperty("id", id + 1);
                d.addProperty("uid", u.id);
                d.add("gid", x.get("gid"));
                d.add("xiaohao_id", x.get("id"));
                d.add("nickname", x.get("accountname"));
                d.add("hint", x.get("recharge"));
                d.add("created", x.get("created"));
                d.addProperty("buyer", "");
                d.addProperty("deal_time", "");
                s.table("deals").add(d);
            }
            if (!pics.isEmpty()) {
                JsonArray pic = new JsonArray();
                pics.forEach(pic::add);
                d.add("pic", pic);
            }
            d.addProperty("device", req.get("deviceType"));
            d.addProperty("server", req.get("server"));
            d.addProperty("prices", req.get("prices"));
            d.addProperty("gathering", req.get("gathering"));
            d.addProperty("title", req.get("title"));
            d.addProperty("describe", req.get("describe"));
            d.addProperty("secondary_code", req.get("secondary_code"));
            d.addProperty("status", 1);
            d.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            return abc(1, "提交成功", d.get("id").getAsString());
        });

        // The upload URL handed out, and the upload itself: part "file" is kept and served.
        s.on("File/uploadiamge", req -> abc(1, "", s.baseUrl() + "File/upload"));
        s.on("File/upload", req -> {
            Upload f = req.files.get("file");
            return f == null ? obj("code", 0, "msg", "没有文件") : obj("code", 1, "data", obj("filepath", s.store(f)));
        });

        // Orders for a listing on sale; they stay unpaid (no payment ever reaches this stand-in).
        s.on("Alipay/and_alipay", req -> {
            Object error = order(s, req, "zfb");
            return error != null ? error : abc(1, "", "out_trade_no=" + req.get("x") + "&total_amount=" + req.get("b")
                    + "&subject=" + req.get("l"));
        });
        s.on("Wxpay/and_wxpay", req -> {
            Object error = order(s, req, "wx");
            return error != null ? error : abc(1, "", obj("mweb_url", s.baseUrl() + "Wxpay/mweb?orderid=" + req.get("x"),
                    "orderid", req.get("x")));
        });
        s.on("Wxpay/result", req -> {
            JsonObject o = s.find("deal_orders", "orderid", req.get("orderid"));
            return o == null ? abc(0, "订单不存在", "") : abc(1, "", o.get("paid").getAsBoolean() ? "1" : "0");
        });
    }

    /** Stores an unpaid order of c (user name) for listing tt at price b; answers the refusal, or null. */
    static Object order(BoxServer s, Req req, String way) {
        User u = s.users.get(req.get("c"));
        JsonObject d = deal(s, req.get("tt"));
        if (u == null) {
            return abc(0, "请先登录", "");
        }
        if (d == null || d.get("status").getAsInt() != 1) {
            return abc(0, "该商品已下架或已出售", "");
        }
        if (u.id.equals(d.get("uid").getAsString())) {
            return abc(0, "不能购买自己的商品", "");
        }
        if (req.get("x").isEmpty() || Double.parseDouble(req.get("b", "0")) != Double.parseDouble(d.get("prices").getAsString())) {
            return abc(0, "订单信息有误", "");
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderid", req.get("x"));
        o.addProperty("deal", d.get("id").getAsString());
        o.addProperty("username", u.username);
        o.addProperty("price", req.get("b"));
        o.addProperty("way", way);
        o.addProperty("paid", false);
        s.table("deal_orders").add(o);
        return null;
    }

    static JsonObject config(BoxServer s) {
        return s.json("deal_config").getAsJsonObject();
    }

    static JsonObject deal(BoxServer s, String id) {
        return s.find("deals", "id", id);
    }

    static JsonObject game(BoxServer s, JsonObject deal) {
        return s.find("games", "id", deal.get("gid").getAsString());
    }

    /** The listing of sub-account XIAOHAO that is in review, on sale or sold, or null. */
    static JsonObject listing(BoxServer s, String xiaohao) {
        for (JsonObject d : s.table("deals")) {
            if (d.get("xiaohao_id").getAsString().equals(xiaohao) && d.get("status").getAsInt() >= 0) {
                return d;
            }
        }
        return null;
    }

    /** Listed time, or the trade's time once sold. */
    static String time(JsonObject deal) {
        return deal.get("status").getAsInt() == 2 ? deal.get("deal_time").getAsString() : deal.get("time").getAsString();
    }

    /** Where a user's SMS codes go: the phone, or the user id when there is none. */
    static String smsKey(User u) {
        return u.phone.isEmpty() ? u.id : u.phone;
    }
}
