package com.taltaria.gamebox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltaria.box.BoxServer;
import com.taltaria.gamebox.ui.SchemeFirstActivity;
import com.taltaria.gamebox.ui.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The ways the app opens the remaining screens, and what the screen tests read off their lists. */
final class Steps {
    private Steps() {
    }

    /** The logged-in state LoginActivity leaves after a real login of test01 against the box stand-in. */
    static BoxServer.User login() {
        BoxServer.User u = LocalBox.server.users.get("test01");
        LocalBox.login(u);
        return u;
    }

    /** The launcher with actionId, privacy agreed and the countdown skipped: the screen it opens over Main. */
    static <T extends Activity> T splash(int actionId, Class<T> cls) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).putExtra("actionId", actionId);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        LocalBox.settle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) privacy.findViewById(R.id.tv_agree).performClick();
        splash.findViewById(R.id.tv_jump).performClick();
        return open(cls);
    }

    /** A screen no code opens, through its deep link gamebox://open?param1=NAME&param2={}. */
    static <T extends Activity> T link(String name, Class<T> cls) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gamebox://open?param1=" + name + "&param2={}"));
        Robolectric.buildActivity(SchemeFirstActivity.class, link).setup();
        return open(cls);
    }

    /** The activity started last, checked to be CLS, built as Android would. */
    static <T extends Activity> T open(Class<T> cls) {
        LocalBox.settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        LocalBox.settle();
        return activity;
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.scrollToPosition(position);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** The text of view ID in each row, in order. */
    static String texts(RecyclerView rv, int id) {
        StringBuilder s = new StringBuilder();
        int header = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
        for (int i = 0; i < data(rv).size(); i++) {
            s.append(i == 0 ? "" : ", ").append(text(row(rv, i + header), id));
        }
        return "[" + s + "]";
    }
}
