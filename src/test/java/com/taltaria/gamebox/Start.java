/*
 * Walks the app the way a user would: it starts LocalBox and grants the permissions, then follows
 * the launcher intent from the manifest through at most five screens. It builds each screen, saves
 * a PNG of any showing dialog, presses that dialog's agree button and advances LocalBox time by 4.
 * It then saves the screen and moves on to whatever activity it started. Screens are numbered in
 * the order they are saved, so the file names in target/screens/ follow the path the app took.
 */
package com.taltaria.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * README's start command (mvn -B test -Dtest=Start): the box stand-in on this machine, then the
 * launcher activity of the manifest under Robolectric, as a user goes: agree to the privacy dialog,
 * wait for the splash, and on into each screen started, a screenshot of each in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The count of pictures saved so far, used as the two-digit prefix that keeps file names in
     * order.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("box stand-in at " + LocalBox.start().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The loop starts from the launcher activity that the manifest declares for this package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The walk stops when a screen starts nothing or after five screens, so a screen that
        // keeps restarting cannot loop forever.
        for (int i = 0; intent != null && i < 5; i++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            LocalBox.settle();
            // Only a dialog that is still showing is saved and agreed; the latest dialog may be an
            // earlier one already closed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                save(activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                View agree = dialog.findViewById(R.id.tv_agree);
                if (agree != null) agree.performClick();
            }
            // The advance gives a screen with a timer, such as a splash countdown, time to start
            // the next activity before it is saved.
            LocalBox.advance(4);
            save(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            // A null intent ends the loop and is printed as staying on this screen.
            intent = shadowOf(app).getNextStartedActivity();
            System.out.println(activity.getClass().getSimpleName() + " -> "
                    + (intent == null ? "(stays)" : intent.getComponent().getShortClassName()));
        }
    }

    private void save(String name, View root) throws Exception {
        // A decor view that was never laid out has width 0 and cannot be drawn, so it is measured
        // and laid out at exactly 1080 by 1920.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // With shot at 0, the first picture is saved as 01-SplashActivity.png, for example.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file);
    }
}
