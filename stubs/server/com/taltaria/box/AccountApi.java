// Stand-in box server: account and security (nickname, password, phone binding, real name, avatar).
package com.taltaria.box;

import com.taltaria.box.BoxServer.Upload;
import com.taltaria.box.BoxServer.User;

import static com.taltaria.box.BoxServer.abc;

class AccountApi {

    static void register(BoxServer s) {
        s.on("user/setName", req -> {
            User u = byId(s, req.get("uid"));
            String name = req.get("name").trim();
            if (u == null) {
                return abc(0, "请先登录", null);
            }
            if (name.isEmpty()) {
                return abc(0, "昵称不能为空", null);
            }
            u.nicename = name;
            return abc(1, "修改成功", null);
        });

        // The old password stops working and the user's token is dropped.
        s.on("user/setPass", req -> {
            User u = byId(s, req.get("uid"));
            if (u == null) {
                return abc(0, "请先登录", null);
            }
            if (!u.password.equals(req.get("oldPass"))) {
                return abc(0, "原密码错误", null);
            }
            if (req.get("newPass").isEmpty()) {
                return abc(0, "新密码不能为空", null);
            }
            u.password = req.get("newPass");
            u.token = null;
            return abc(1, "密码修改成功", null);
        });

        // i = uid, id = id card number, r = real name.
        s.on("user/idcheck", req -> {
            User u = byId(s, req.get("i"));
            String name = req.get("r").trim();
            String card = req.get("id").trim().toUpperCase();
            if (u == null) {
                return abc(0, "请先登录", null);
            }
            if (!u.id_card.isEmpty()) {
                return abc(0, "已实名认证", null);
            }
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
                return abc(0, "请输入正确的姓名", null);
            }
            if (!card.matches("[1-9][0-9]{16}[0-9X]")) {
                return abc(0, "请输入正确的身份证号", null);
            }
            u.real_name = name;
            u.id_card = card;
            u.isrealname = 1;
            return abc(1, "认证成功", null);
        });

        s.on("user/phoneBinding", req -> {
            User u = byId(s, req.get("uid"));
            String phone = req.get("phone");
            if (u == null) {
                return abc(0, "请先登录", null);
            }
            if (!u.phone.isEmpty()) {
                return abc(0, "已绑定手机号", null);
            }
            if (s.userByPhone(phone) != null) {
                return abc(0, "该手机号已被绑定", null);
            }
            if (!UserApi.codeOk(s, phone, req.get("yzm"))) {
                return abc(0, "验证码错误", null);
            }
            u.phone = phone;
            return abc(1, "绑定成功", null);
        });

        // The code was sent to the bound phone (User/yzm with uid).
        s.on("user/jieBinding", req -> {
            User u = byId(s, req.get("uid"));
            if (u == null || u.phone.isEmpty()) {
                return abc(0, "未绑定手机号", null);
            }
            if (!UserApi.codeOk(s, u.phone, req.get("yzm"))) {
                return abc(0, "验证码错误", null);
            }
            u.phone = "";
            return abc(1, "解绑成功", null);
        });

        // Multipart uid + personal_image; c is the new avatar's URL.
        s.on("file/uploadavart", req -> {
            User u = byId(s, req.get("uid"));
            Upload f = req.files.get("personal_image");
            if (u == null || f == null) {
                return abc(0, "上传失败", null);
            }
            u.avatar = s.store(f);
            return abc(1, "上传成功", u.avatar);
        });
    }

    static User byId(BoxServer s, String id) {
        for (User u : s.users.values()) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }
}
