// Stand-in box server: rebates (the user's charges open to a rebate, applications and their state).
package com.taltaria.box;

import com.google.gson.JsonObject;
import com.taltaria.box.BoxServer.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.taltaria.box.BoxServer.abc;

class RebateApi {

    static void register(BoxServer s) {
        // Charges with no application yet.
        s.on("gm/checkFanli", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject c : s.table("rebate_charges")) {
                if (c.get("username").getAsString().equals(req.get("username"))
                        && record(s, req.get("username"), c.get("gid").getAsString(), c.get("date").getAsString()) == null) {
                    list.add(withGame(s, c));
                }
            }
            return abc("1", "", list);
        });

        // Applications, newest first; state -1 被驳回, 0 审核中, 1 申请成功, 2 处理中.
        s.on("gm/listFanli", req -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject r : s.table("rebates")) {
                if (r.get("username").getAsString().equals(req.get("username"))) {
                    list.add(withGame(s, r));
                }
            }
            Collections.reverse(list);
            return abc("1", "", list);
        });

        // Applies for the charge of game gid made at time; a rejected application may be sent again.
        s.on("gm/applyFanli", req -> {
            User u = s.users.get(req.get("username"));
            JsonObject charge = null;
            for (JsonObject c : s.table("rebate_charges")) {
                if (c.get("username").getAsString().equals(req.get("username")) && c.get("gid").getAsString().equals(req.get("gid"))
                        && c.get("date").getAsString().equals(req.get("time"))) {
                    charge = c;
                }
            }
            JsonObject r = record(s, req.get("username"), req.get("gid"), req.get("time"));
            String error = u == null ? "请先登录"
                    : charge == null ? "充值记录不存在"
                    : req.get("servername").trim().isEmpty() ? "区服信息为空"
                    : req.get("rolename").trim().isEmpty() ? "角色名为空"
                    : r != null && !"-1".equals(r.get("state").getAsString()) ? "该笔充值已申请过返利" : null;
            if (error != null) {
                return abc("0", error, "");
            }
            if (r == null) {
                r = new JsonObject();
                r.addProperty("username", u.username);
                r.add("gid", charge.get("gid"));
                r.add("time", charge.get("date"));
                r.add("money", charge.get("user_amount"));
                r.add("addition", charge.get("addition"));
                s.table("rebates").add(r);
            }
            r.addProperty("uptime", DetailApi.now());
            r.addProperty("servername", req.get("servername"));
            r.addProperty("roleid", req.get("roleid"));
            r.addProperty("rolename", req.get("rolename"));
            r.addProperty("ext_pt", req.get("ext"));
            r.addProperty("h5", req.get("h5"));
            r.addProperty("state", "0");
            return abc("1", "申请成功，请等待审核", "");
        });
    }

    /** The application for the charge of USERNAME in game GID at TIME, or null. */
    static JsonObject record(BoxServer s, String username, String gid, String time) {
        for (JsonObject r : s.table("rebates")) {
            if (r.get("username").getAsString().equals(username) && r.get("gid").getAsString().equals(gid)
                    && r.get("time").getAsString().equals(time)) {
                return r;
            }
        }
        return null;
    }

    /** A copy of a charge or application with its game's name and picture. */
    static JsonObject withGame(BoxServer s, JsonObject o) {
        JsonObject g = s.find("games", "id", o.get("gid").getAsString());
        JsonObject x = o.deepCopy();
        x.add("gamename", g.get("gamename"));
        x.add("image", g.get("pic1"));
        if (!x.has("h5")) {
            x.addProperty("h5", g.get("h5").getAsString());
        }
        return x;
    }
}
