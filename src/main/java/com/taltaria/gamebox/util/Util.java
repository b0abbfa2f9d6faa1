/*
 * Static helpers shared by many screens. They start activities with intent extras and send a
 * logged-out user to LoginActivity instead, read and write the private "user" SharedPreferences
 * file, size and empty the cache folders, copy files, fetch a small JPEG thumbnail, and style tab
 * bars and benefit labels. Apart from the fixed color table, the class keeps no state, and each
 * method works only on the Context, file or view passed to it.
 */
package com.taltaria.gamebox.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ImageBean;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.ui.WebActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 页面跳转、本地存储、缓存和标签栏等通用工具
 */
public class Util {

    //福利标签的文字颜色，按位置轮换
    private static final int[] BENEFIT_COLORS = {0xFFFF7A2F, 0xFF3A9BF4, 0xFF22B573};

    //***************************************页面跳转***************************************//

    public static void skip(Context context, Class<?> cls) {
        // Starts cls with no extras and adds no intent flags, so the context should be an
        // Activity.
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 未登录时先跳转登录页
     */
    public static void skipWithLogin(Context context, Class<?> cls) {
        // When not logged in, LoginActivity opens instead of cls, and no extra records which
        // screen was asked for.
        skip(context, MyApplication.isLogined ? cls : LoginActivity.class);
    }

    public static void skipWebWithLogin(Context context, Class<?> cls, String title, String url) {
        // The id extra is put as null in this form.
        skipWebWithLogin(context, cls, title, url, null);
    }

    public static void skipWebWithLogin(Context context, Class<?> cls, String title, String url, String id) {
        // The check runs before the intent is built, so a logged-out user gets LoginActivity with
        // none of the title, url or id extras.
        if (!MyApplication.isLogined) {
            skip(context, LoginActivity.class);
            return;
        }
        Intent intent = new Intent(context, cls);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void skipGame(Context context, String gid, boolean isH5) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("h5", isH5);
        context.startActivity(intent);
    }

    /**
     * 云游戏未接入
     */
    public static void skipGameCloud(Context context, String gid) {
        // Only shows a toast, and no activity is started.
        toast(context, "需要实际配置参数，请联系客服");
    }

    /**
     * 查看大图
     */
    public static void skipImage(Activity activity, List<ImageBean> list, int position) {
        List<LocalMedia> medias = new ArrayList<>();
        // Each ImageBean becomes a LocalMedia whose path is its URL, in list order, so position
        // still points at the same image in the preview.
        for (ImageBean bean : list) {
            LocalMedia media = new LocalMedia();
            media.setPath(bean.getUrl());
            medias.add(media);
        }
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, medias);
    }

    public static void openWeb(Context context, String title, String url) {
        // The value extra is put as null in this form.
        openWeb(context, title, url, null);
    }

    /**
     * @param value 订单号等附加参数（微信支付页读取）
     */
    public static void openWeb(Context context, String title, String url, String value) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("value", value);
        context.startActivity(intent);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    //***************************************本地存储***************************************//

    static SharedPreferences getSp(Context context) {
        // Every stored field shares this one private "user" file, and the getters read back the
        // same fixed key strings.
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * @param login "1" 已登录
     */
    public static void saveLogin(Context context, String login, String id, String username, String role, String avatar) {
        // All five fields go into one editor and one apply, so they change together in memory, and
        // the disk write happens in the background.
        getSp(context).edit()
                .putString("login", login)
                .putString("id", id)
                .putString("username", username)
                .putString("role", role)
                .putString("avatar", avatar)
                .apply();
    }

    public static void saveToken(Context context, String token) {
        getSp(context).edit().putString("token", token).apply();
    }

    public static String getToken(Context context) {
        // Returns "" rather than null when no token was ever saved.
        return getSp(context).getString("token", "");
    }

    public static void savePwd(Context context, String pwd) {
        getSp(context).edit().putString("pwd", pwd).apply();
    }

    public static String getPwd(Context context) {
        return getSp(context).getString("pwd", "");
    }

    public static void saveNickname(Context context, String nickname) {
        getSp(context).edit().putString("role", nickname).apply();
    }

    public static void saveAvatar(Context context, String avatar) {
        getSp(context).edit().putString("avatar", avatar).apply();
    }

    public static void saveFirst(Context context, String first) {
        getSp(context).edit().putString("first", first).apply();
    }

    public static String getFirst(Context context) {
        return getSp(context).getString("first", "");
    }

    //***************************************缓存和文件***************************************//

    public static String getTotalCacheSize(Context context) {
        // Adds internal and external cache sizes; a null external dir counts as 0 through
        // getFolderSize.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Under 1024 bytes the raw count is shown. For example, 1536 bytes gives "1.50KB" and
        // 3145728 gives "3.00MB"; Locale.CHINA keeps '.' as the decimal separator on any device
        // locale.
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.CHINA, "%.2fKB", size / 1024f);
        return String.format(Locale.CHINA, "%.2fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        // Only the contents are deleted; both cache directories themselves stay.
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // A null or missing path counts as 0 bytes instead of failing.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for an unreadable directory, which then adds nothing.
        if (files != null) {
            for (File f : files) size += getFolderSize(f);
        }
        return size;
    }

    private static void deleteContent(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children are removed first so each directory is already empty when delete runs on
            // it; a failed delete is ignored and the loop goes on.
            deleteContent(f);
            f.delete();
        }
    }

    public static void copy(File src, File dst) throws IOException {
        // The stream opened here is closed by the overload's try-with-resources.
        copy(new FileInputStream(src), dst);
    }

    static void copy(InputStream in, File dst) throws IOException {
        // Resources close in reverse order even when an exception is thrown, and if dst cannot be
        // opened the input given in is still closed; an existing dst is overwritten.
        try (InputStream is = in; OutputStream os = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream, and writing only len bytes keeps a short last
            // chunk from adding stale bytes from the buffer.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        }
    }

    /**
     * 下载图片并压成缩略图数据（微信分享用，需在子线程调用）
     */
    public static byte[] bmpToByteArray(String url) {
        try {
            // get() blocks until Glide has loaded the image and scaled it to fit 100x100, which is
            // why this must run off the main thread.
            Bitmap bitmap = Glide.with(MyApplication.getContext()).asBitmap().load(url).submit(100, 100).get();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //***************************************控件***************************************//

    public static void copyString(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        toast(context, "复制成功");
    }

    public static int dpToPx(Context context, int dp) {
        return DisplayUtils.dip2px(context, dp);
    }

    /**
     * 在福利标签栏里加一个标签，颜色按位置轮换
     */
    public static void addBenefitWord(Context context, int position, String word, LinearLayout layout) {
        TextView tv = new TextView(context);
        tv.setText(word);
        tv.setTextSize(10);
        // Colors cycle by position: 0, 1 and 2 take the three colors in turn and 3 wraps back to
        // the first; position must not be negative or the index goes out of range.
        int color = BENEFIT_COLORS[position % BENEFIT_COLORS.length];
        tv.setTextColor(color);
        // The background is the same color at alpha 30 of 255, a pale tint behind the text.
        tv.setBackgroundColor(Color.argb(30, Color.red(color), Color.green(color), Color.blue(color)));
        int padding = dpToPx(context, 3);
        tv.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only labels after the first get a 5dp left gap, so the row starts flush with the layout.
        if (position > 0) lp.leftMargin = dpToPx(context, 5);
        layout.addView(tv, lp);
    }

    public static void initWancmsTab(TabLayout tab) {
        tab.setSelectedTabIndicatorColor(ContextCompat.getColor(tab.getContext(), R.color.common_base_green));
        tab.setTabTextColors(ContextCompat.getColor(tab.getContext(), R.color.color_text_3),
                ContextCompat.getColor(tab.getContext(), R.color.common_base_green));
    }

    /**
     * 标签用自定义文字，选中的字号为 selectSize 并加粗
     *
     * @param type 样式名（目前只有 find）
     */
    public static void initMyWancmsTab(TabLayout tab, int selectSize, int normalSize, String type) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tab.getTabCount(); i++) {
            // Copies the tabs' current texts so the overload can move them into custom TextViews.
            titles.add(String.valueOf(tab.getTabAt(i).getText()));
        }
        initMyWancmsTab(tab, titles, selectSize, normalSize, type);
    }

    public static void initMyWancmsTab(TabLayout tab, List<String> titles, int selectSize, int normalSize, String type) {
        initWancmsTab(tab);
        // Stops at the shorter of the tab count and the title list; tabs past titles.size() are
        // not touched.
        for (int i = 0; i < tab.getTabCount() && i < titles.size(); i++) {
            TextView tv = new TextView(tab.getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tab.getTabAt(i).setCustomView(tv);
            // Each tab is styled once by the current selection, because the listener below only
            // reacts to later changes.
            setTabStyle(tab.getTabAt(i), tab.getSelectedTabPosition() == i, selectSize, normalSize);
        }
        // Each call adds one more listener, so calling this twice on one TabLayout styles every
        // change twice.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                setTabStyle(t, true, selectSize, normalSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
                setTabStyle(t, false, selectSize, normalSize);
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
    }

    private static void setTabStyle(TabLayout.Tab t, boolean selected, int selectSize, int normalSize) {
        // Tabs whose custom view is missing or not a TextView are left as they are.
        if (!(t.getCustomView() instanceof TextView)) return;
        TextView tv = (TextView) t.getCustomView();
        tv.setTextSize(selected ? selectSize : normalSize);
        tv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), selected ? R.color.common_base_green : R.color.color_text_3));
    }
}
