// Stand-in box server: 648 cards and gift codes, coupons (hall, claim, my coupons), gold exchange, vouchers and the money card.
package com.taltaria.box;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltaria.box.BoxServer.User;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static com.taltaria.box.BoxServer.abc;
import static com.taltaria.box.BoxServer.obj;

class CouponApi {

    private static final int PAGE = 10;

    static void register(BoxServer s) {
        // The 648 page: the cards (one per account), the games that have coupons, and the rules.
        s.on("gameindex/index648", req -> {
            User u = s.users.get(req.get("username"));
            List<Object> cards = new ArrayList<>();
            int status = 0;
            for (JsonObject g : s.table("gifts")) {
                if (g.get("card648").getAsInt() == 1) {
                    cards.add(gameItem(s, g.get("id"), g.get("gid").getAsString()));
                    if (u != null && codeOf(s, u.id, g.get("id").getAsString()) != null) {
                        status = 1;
                    }
                }
            }
            List<Object> games = new ArrayList<>();
            for (JsonObject g : s.table("games")) {
                if (couponTotal(s, g.get("id").getAsString()) > 0) {
                    games.add(gameItem(s, g.get("id"), g.get("id").getAsString()));
                }
            }
            return obj("card", obj("status", status, "list", cards), "rules", benefits(s).get("rules648"), "games", games);
        });

        s.on("gift/getCode", req -> {
            User u = AccountApi.byId(s, req.get("uid"));
            JsonObject gift = s.find("gifts", "id", req.get("cid"));
            if (u == null) {
                return abc(0, "请先登录", null);
            }
            if (gift == null) {
                return abc(0, "礼包不存在", null);
            }
            if (codeOf(s, u.id, req.get("cid")) != null) {
                return abc(0, "您已领取该礼包", null);
            }
            if (gift.get("card648").getAsInt() == 1) {
                for (JsonObject g : s.table("gifts")) {
                    if (g.get("card648").getAsInt() == 1 && codeOf(s, u.id, g.get("id").getAsString()) != null) {
                        return abc(0, "每个账号限领一张充值卡", null);
                    }
                }
            }
            String code = UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase(Locale.ROOT);
            JsonObject rec = new JsonObject();
            rec.addProperty("uid", u.id);
            rec.addProperty("cid", req.get("cid"));
            rec.addProperty("code", code);
            rec.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            s.table("giftcodes").add(rec);
            return abc(1, "领取成功", obj("code", code));
        });

        // My gift codes, newest first.
        s.on("user/mygift", req -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject c : s.table("giftcodes")) {
                if (c.get("uid").getAsString().equals(req.get("uid"))) {
                    JsonObject gift = s.find("gifts", "id", c.get("cid").getAsString());
                    JsonObject game = s.find("games", "id", gift.get("gid").getAsString());
                    all.add(obj("card_image", game.get("pic1"), "name", gift.get("name"), "card_info", c.get("code"), "time", c.get("time")));
                }
            }
            Collections.reverse(all);
            return abc(1, "", paged(all, req.page()));
        });

        // Coupons of the user: status 1 usable, 0 used or expired.
        s.on("coupon/mycoupons", req -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject r : s.table("usercoupons")) {
                boolean usable = r.get("status").getAsInt() == 1 && !LocalDate.parse(r.get("time").getAsString()).isBefore(LocalDate.now());
                if (r.get("username").getAsString().equals(req.get("username")) && (usable ? "1" : "0").equals(req.get("status", "1"))) {
                    JsonObject c = s.find("coupons", "id", r.get("cid").getAsString());
                    all.add(obj("gid", c.get("gid"), "gamename", gameName(s, c), "coupon_name", c.get("name"),
                            "coupon_money", c.get("coupon_money"), "pay_money", c.get("pay_money"), "time", "有效期至" + r.get("time").getAsString()));
                }
            }
            return paged(all, req.page());
        });

        s.on("coupon/center", req -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject c : s.table("coupons")) {
                all.add(obj("id", c.get("id"), "gamename", gameName(s, c), "coupon_name", c.get("name"), "coupon_money", c.get("coupon_money"),
                        "pay_money", c.get("pay_money"), "time", "领取后" + benefits(s).get("coupon_days").getAsInt() + "天内有效"));
            }
            return paged(all, req.page());
        });

        s.on("Coupon/getcoupon", req -> {
            User u = s.users.get(req.get("username"));
            JsonObject c = s.find("coupons", "id", req.get("cid"));
            if (u == null) {
                return abc(0, "请先登录", null);
            }
            if (c == null) {
                return abc(0, "抵扣券不存在", null);
            }
            for (JsonObject r : s.table("usercoupons")) {
                if (r.get("username").getAsString().equals(u.username) && r.get("cid").getAsString().equals(req.get("cid"))) {
                    return abc(0, "您已领取过该抵扣券", null);
                }
            }
            addCoupon(s, u, c);
            return abc(1, "领取成功", null);
        });

        // Coupons sold for gold.
        s.on("goldCoin/couponlist", req -> {
            List<Object> all = new ArrayList<>();
            for (JsonElement e : benefits(s).getAsJsonArray("gold_coupons")) {
                all.add(e);
            }
            return abc(1, "", paged(all, req.page()));
        });

        s.on("goldCoin/exchangecoupon", req -> {
            User u = s.users.get(req.get("username"));
            JsonObject c = s.find("coupons", "id", req.get("id"));
            int price = goldPrice(s, req.get("id"));
            if (u == null) {
                return abc(0, "请先登录", null);
            }
            if (c == null || price <= 0) {
                return abc(0, "请选择要兑换的抵扣券", null);
            }
            if (u.gold < price) {
                return abc(0, "金币余额不足", null);
            }
            u.gold -= price;
            addCoupon(s, u, c);
            return abc(1, "兑换成功", null);
        });

        // Games the user can buy vouchers for.
        s.on("GoldCoin/gamelist", req -> {
            List<Object> games = new ArrayList<>();
            for (JsonObject g : s.table("games")) {
                games.add(obj("id", g.get("id").getAsString(), "gamename", g.get("gamename")));
            }
            return abc(1, "", games);
        });

        // djq vouchers (1 yuan each) for game gid, at gold_per_voucher gold each.
        s.on("GoldCoin/exchangedjq", req -> {
            User u = s.users.get(req.get("username"));
            int djq = req.getInt("djq", 0);
            if (u == null) {
                return abc(0, "请先登录", null);
            }
            if (s.find("games", "id", req.get("gid")) == null) {
                return abc(0, "请先选择游戏", null);
            }
            if (djq <= 0) {
                return abc(0, "兑换数量不能为空", null);
            }
            int cost = djq * benefits(s).get("gold_per_voucher").getAsInt();
            if (u.gold < cost) {
                return abc(0, "金币余额不足", null);
            }
            u.gold -= cost;
            JsonObject rec = null;
            for (JsonObject r : s.table("uservouchers")) {
                if (r.get("username").getAsString().equals(u.username) && r.get("gid").getAsString().equals(req.get("gid"))) {
                    rec = r;
                }
            }
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("username", u.username);
                rec.addProperty("gid", req.get("gid"));
                rec.addProperty("money", 0);
                s.table("uservouchers").add(rec);
            }
            rec.addProperty("money", rec.get("money").getAsInt() + djq);
            return abc(1, "兑换成功", null);
        });

        s.on("Pay/djq_remain", req -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject r : s.table("uservouchers")) {
                if (r.get("username").getAsString().equals(req.get("username"))) {
                    all.add(obj("gamename", s.find("games", "id", r.get("gid").getAsString()).get("gamename"), "money", r.get("money")));
                }
            }
            return abc(1, "", paged(all, req.page()));
        });

        s.on("GoldCoin/getcoin", req -> {
            User u = s.users.get(req.get("username"));
            return u == null ? abc(0, "请先登录", null) : abc(1, "", obj("gold", u.gold));
        });

        s.on("Monthcard/mc_get_day", req -> benefits(s).get("monthcard"));

        // The money card is in force while sqktime (yyyy-MM-dd) is not past.
        s.on("Monthcard/McStatus", req -> {
            User u = s.users.get(req.get("username"));
            if (u == null) {
                return abc(0, "请先登录", "");
            }
            if (!u.sqktime.isEmpty() && !LocalDate.parse(u.sqktime).isBefore(LocalDate.now())) {
                return abc(1, "已开通", u.sqktime);
            }
            return abc(0, "您还未开通省钱卡", "");
        });
    }

    private static JsonObject benefits(BoxServer s) {
        return s.json("benefits").getAsJsonObject();
    }

    /** A game as the 648 page shows it; ID is the card's or the game's own id. */
    private static Object gameItem(BoxServer s, JsonElement id, String gid) {
        JsonObject game = s.find("games", "id", gid);
        return obj("id", id, "gid", game.get("id"), "pic1", game.get("pic1"), "gamename", game.get("gamename"), "coupon_total", couponTotal(s, gid));
    }

    private static int couponTotal(BoxServer s, String gid) {
        int total = 0;
        for (JsonObject c : s.table("coupons")) {
            if (c.get("gid").getAsString().equals(gid)) {
                total += c.get("coupon_money").getAsInt();
            }
        }
        return total;
    }

    private static String gameName(BoxServer s, JsonObject coupon) {
        JsonObject game = s.find("games", "id", coupon.get("gid").getAsString());
        return game == null ? "全部游戏" : game.get("gamename").getAsString();
    }

    /** The code user UID got for gift CID, or null. */
    private static String codeOf(BoxServer s, String uid, String cid) {
        for (JsonObject c : s.table("giftcodes")) {
            if (c.get("uid").getAsString().equals(uid) && c.get("cid").getAsString().equals(cid)) {
                return c.get("code").getAsString();
            }
        }
        return null;
    }

    private static int goldPrice(BoxServer s, String cid) {
        for (JsonElement e : benefits(s).getAsJsonArray("gold_coupons")) {
            if (e.getAsJsonObject().get("cid").getAsString().equals(cid)) {
                return e.getAsJsonObject().get("gold").getAsInt();
            }
        }
        return 0;
    }

    /** A usable coupon for U, valid for coupon_days from today. */
    private static void addCoupon(BoxServer s, User u, JsonObject c) {
        JsonObject rec = new JsonObject();
        rec.addProperty("username", u.username);
        rec.addProperty("cid", c.get("id").getAsInt());
        rec.addProperty("status", 1);
        rec.addProperty("time", LocalDate.now().plusDays(benefits(s).get("coupon_days").getAsInt()).toString());
        s.table("usercoupons").add(rec);
    }

    private static Object paged(List<Object> all, int page) {
        return obj("lists", BoxServer.page(all, page, PAGE), "now_page", page, "total_page", BoxServer.pages(all.size(), PAGE));
    }
}
