// Stand-in box server: SMS codes, register, login and the user record.
package com.taltaria.box;

import com.taltaria.box.BoxServer.User;

import java.util.Map;

import static com.taltaria.box.BoxServer.abc;
import static com.taltaria.box.BoxServer.obj;

class UserApi {

    static void register(BoxServer s) {
        s.on("User/yzm", req -> {
            String phone = req.get("val");
            // Unbinding asks by uid: the code goes to the bound phone.
            User bound = AccountApi.byId(s, req.get("uid"));
            if (phone.isEmpty() && bound != null) {
                phone = bound.phone;
            }
            if (!phone.matches("1[0-9]{10}")) {
                return abc(0, "请输入正确手机号", null);
            }
            s.sendSms(phone);
            return abc(1, "验证码已发送", null);
        });

        // SMS login; an unknown phone number gets an account on the spot.
        s.on("user/loginBySms", req -> {
            String phone = req.get("phone");
            if (!codeOk(s, phone, req.get("sms"))) {
                return abc(0, "验证码错误", null);
            }
            User u = s.userByPhone(phone);
            if (u == null) {
                u = s.addUser(phone, "");
                u.phone = phone;
            }
            return loggedIn(s, u);
        });

        s.on("User/login", req -> {
            User u = s.users.get(req.get("username"));
            if (u == null || u.password.isEmpty() || !u.password.equals(req.get("password"))) {
                return abc(0, "用户名或密码错误", null);
            }
            return loggedIn(s, u);
        });

        s.on("user/GeneralReg", req -> {
            String name = req.get("user_login");
            String password = req.get("password");
            if (name.isEmpty() || password.isEmpty()) {
                return abc(0, "用户名和密码不能为空", null);
            }
            if (s.users.containsKey(name)) {
                return abc(0, "用户名已存在", null);
            }
            s.addUser(name, password);
            return abc(1, "注册成功", obj("username", name, "password", password));
        });

        s.on("user/register", req -> {
            String phone = req.get("phone");
            if (!codeOk(s, phone, req.get("yzm"))) {
                return abc(0, "验证码错误", null);
            }
            if (s.users.containsKey(phone) || s.userByPhone(phone) != null) {
                return abc(0, "该手机号已注册", null);
            }
            s.addUser(phone, req.get("password")).phone = phone;
            return abc(1, "注册成功", null);
        });

        s.on("user/forgetPassword", req -> {
            User u = s.userByPhone(req.get("phone"));
            if (u == null) {
                return abc(0, "该手机号未注册", null);
            }
            if (!codeOk(s, u.phone, req.get("yzm"))) {
                return abc(0, "验证码错误", null);
            }
            if (!req.get("password").equals(req.get("repassword"))) {
                return abc(0, "两次输入的密码不一致", null);
            }
            u.password = req.get("password");
            return abc(1, "密码已重置", null);
        });

        // The user of the token; tagusername when no token matches.
        s.on("User/getinfo", req -> {
            User u = req.user != null ? req.user : s.users.get(req.get("tagusername"));
            if (u == null) {
                return abc(0, "请先登录", null);
            }
            return abc(1, "", obj("id", u.id, "username", u.username, "nicename", u.nicename, "avatar", u.avatar,
                    "unread_num", MessageApi.unread(s, u), "up_level", u.up_level, "sqktime", u.sqktime, "money", u.money,
                    "gold", u.gold, "supermemberlevel", u.supermemberlevel, "collect", u.collect, "fans", u.fans,
                    "id_card", u.id_card, "mobile", u.phone, "uinfo", obj("login", u.username, "avatar", u.avatar)));
        });
    }

    /** A code is good once. */
    static boolean codeOk(BoxServer s, String phone, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) {
            return false;
        }
        s.smsCodes.remove(phone);
        return true;
    }

    static Object loggedIn(BoxServer s, User u) {
        Map<String, Object> r = abc(1, "登录成功", obj("username", u.username, "id", u.id,
                "nicename", u.nicename, "avatar", u.avatar, "isrealname", u.isrealname));
        r.put("d", s.login(u));
        return r;
    }
}
