// Stand-in box server: the SDK quick login behind the "authorize with the box" screen.
package com.taltaria.box;

import static com.taltaria.box.BoxServer.abc;
import static com.taltaria.box.BoxServer.obj;

class WebApi {

    static void register(BoxServer s) {
        // The token and id of the user whose token came with the request.
        s.on("user/sdkQuickLogin", req -> {
            if (req.user == null) {
                return abc(0, "请先登录", null);
            }
            return abc(1, "", obj("token", req.user.token, "user_id", Integer.parseInt(req.user.id)));
        });
    }
}
