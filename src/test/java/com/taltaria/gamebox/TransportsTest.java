/*
 * Tests the app's network paths against a local BoxServer that LocalBox.start() brings up before
 * each test: the synchronous GetDataImpl login, NetWork's OkHttp GET callbacks, and the Retrofit
 * avatar upload. Each asynchronous test collects what its callback receives into a list. It then
 * calls LocalBox.settle() so the request and its main-thread callback run, and only after that
 * asserts on the list. Users are created on the server inside the test, so results are compared
 * with the id and token the server itself holds.
 */
package com.taltaria.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.taltaria.box.BoxServer;
import com.taltaria.gamebox.domain.LookUpHotResult;
import com.taltaria.gamebox.domain.MainDataResult;
import com.taltaria.gamebox.domain.RealLoginResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/** The three transports (GetDataImpl, NetWork over OkHttpClientManager, Retrofit through API) against the box stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransportsTest {
    /**
     * The Robolectric application, used as the Context for GetDataImpl, the agent id lookup and
     * the saved login preferences.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test sees the server LocalBox sets up, including the
        // seeded games table read in netWorkGetParsesBeanOnMainThread.
        LocalBox.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** LoginActivity's call: right password gives the user and the token the stand-in handed out, a wrong one its message. */
    @Test
    public void getDataImplLogin() {
        // A user created here has its own id and token, which the login result must echo back
        // unchanged.
        BoxServer.User u = LocalBox.server.addUser("tester1", "pw1234");
        GetDataImpl data = GetDataImpl.getInstance(app);

        // requestLoginUrl returns its parsed result directly, so no settle() is needed before
        // asserting; getA() equal to "1" marks success.
        RealLoginResult ok = data.requestLoginUrl("tester1", "pw1234", APPUtil.getAgentId(app));
        assertEquals("1", ok.getA());
        assertEquals("tester1", ok.getC().getUsername());
        assertEquals(u.id, ok.getC().getId());
        assertEquals(u.token, ok.getD());

        // Same user with the wrong password: the result must not carry "1", and getB() must hold
        // the server's error text.
        RealLoginResult bad = data.requestLoginUrl("tester1", "wrong", APPUtil.getAgentId(app));
        assertNotEquals("1", bad.getA());
        assertEquals("用户名或密码错误", bad.getB());
    }

    /** The home page's GET reaches onResponse on the main thread with the bean parsed. */
    @Test
    public void netWorkGetParsesBeanOnMainThread() {
        // Holds, in order, whether onResponse ran on the main looper and then the bean; if onError
        // fires, the exception lands at index 0 and the true check fails.
        List<Object> got = new ArrayList<>();
        NetWork.getInstance().getMainData(1, new OkHttpClientManager.ResultCallback<MainDataResult>() {
            @Override
            public void onError(Request request, Exception e) {
                got.add(e);
            }

            @Override
            public void onResponse(MainDataResult response) {
                got.add(Looper.myLooper() == Looper.getMainLooper());
                got.add(response);
            }
        });
        // Lets the queued request and its callback run; without it the list would still be empty
        // when read.
        LocalBox.settle();
        assertEquals(true, got.get(0));
        MainDataResult.SlideBean slide = ((MainDataResult) got.get(1)).getSlide().get(0);
        // The expected slide is the first seeded game whose slide_pic is non-empty; e.g. if rows 1
        // and 2 have empty slide_pic and row 3 has one, seeded is row 3's gamename.
        String seeded = null;
        for (com.google.gson.JsonObject g : LocalBox.server.table("games")) {
            if (seeded == null && !g.get("slide_pic").getAsString().isEmpty()) seeded = g.get("gamename").getAsString();
        }
        assertEquals(seeded, slide.getGamename());
    }

    /** A List<bean> callback gets beans, not Gson's LinkedTreeMap. */
    @Test
    public void listCallbackGetsBeans() {
        // onResponse adds every element, so the list holds exactly what the parser built; elements
        // made without the element type would be maps, which the instanceof check catches.
        List<Object> got = new ArrayList<>();
        NetWork.getInstance().lookupHotGame(new OkHttpClientManager.ResultCallback<List<LookUpHotResult>>() {
            @Override
            public void onError(Request request, Exception e) {
                got.add(e);
            }

            @Override
            public void onResponse(List<LookUpHotResult> response) {
                got.addAll(response);
            }
        });
        LocalBox.settle();
        assertFalse(got.isEmpty());
        // The message argument prints the element, so a failure shows which type arrived in place
        // of the bean.
        assertTrue(String.valueOf(got.get(0)), got.get(0) instanceof LookUpHotResult);
        assertFalse(((LookUpHotResult) got.get(0)).getGamename().isEmpty());
    }

    /** SafeActivity's avatar upload goes through API's Retrofit; the stand-in sees the saved token as that user's. */
    @Test
    public void retrofitCarriesTokenHeader() throws Exception {
        // Puts a logged-in session both in MyApplication's static fields and in saved preferences
        // before the upload is issued.
        BoxServer.User u = LocalBox.server.addUser("tester2", "pw1234");
        // As LoginActivity keeps a login.
        MyApplication.id = u.id;
        MyApplication.isLogined = true;
        Util.saveLogin(app, "1", u.id, u.username, u.nicename, u.avatar);
        // The token the server hands out for u is saved, and it is the one the upload must carry
        // for the server to match it back to tester2.
        Util.saveToken(app, LocalBox.server.login(u));
        // The stand-in answers whose token came with the upload.
        LocalBox.server.on("file/uploadavart", req -> BoxServer.abc(1, "", req.user == null ? "none" : req.user.username));
        // A three-byte temp file is enough, since the overridden route ignores the file and
        // answers only from the user.
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});

        List<String> got = new ArrayList<>();
        GetDataImpl.getInstance(app).uploadPortrait(file, new GetDataImpl.headPortraitLoadCallback() {
            @Override
            public void success(String dataStr) {
                got.add(dataStr);
            }

            @Override
            public void failure(String dataStr) {
                got.add("failure " + dataStr);
            }
        });
        LocalBox.settle();
        // Exactly one callback must arrive, the success one, carrying tester2; a missing token
        // would give "none", and the failure path would prefix "failure ".
        assertEquals(List.of("tester2"), got);
    }
}
