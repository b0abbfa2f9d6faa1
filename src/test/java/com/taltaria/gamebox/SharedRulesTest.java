package com.taltaria.gamebox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.taltaria.gamebox.domain.RealLoginResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.ui.CouponPreActivity;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Rules the jobs rest on that no job's test reaches: login kept across starts, and LiveEventBus's late observers. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        LocalBox.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** A login kept as LoginActivity keeps it opens the target on the next start; after logout the next start asks to log in. */
    @Test
    public void skipWithLoginFollowsKeptLogin() {
        LocalBox.server.addUser("tester3", "pw1234");
        RealLoginResult r = GetDataImpl.getInstance(app).requestLoginUrl("tester3", "pw1234", APPUtil.getAgentId(app));
        Util.saveLogin(app, "1", r.getC().getId(), r.getC().getUsername(), r.getC().getNicename(), r.getC().getAvatar());
        Util.saveToken(app, r.getD());
        MyApplication.isLogined = false;
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        app.onCreate();
        Util.skipWithLogin(screen, CouponPreActivity.class);
        assertEquals(CouponPreActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        MyApplication.logout();
        app.onCreate();
        Util.skipWithLogin(screen, CouponPreActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
