/*
 * Shrinks images so that neither side exceeds 1080 pixels and re-encodes them as JPEG in the app
 * cache. The Uri overload copies a picked image into the cache and then runs the File overload.
 * That overload reads the bounds, picks a power-of-two sample size and decodes once.
 */
package com.taltaria.gamebox.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩：长边缩到 MAX_SIZE 以内，存为 JPEG（缓存目录）
 */
public class CompressHelper {

    private static final int MAX_SIZE = 1080;

    private final Context context;

    private CompressHelper(Context context) {
        // Keeps the application context, so the helper holds no Activity.
        this.context = context.getApplicationContext();
    }

    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context);
    }

    /**
     * 压缩失败时返回原文件
     */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles the sample size until both sides fit. For a 4000×3000 image: at 2 the width is
        // 2000, still too wide; at 4 it is 1000 by 750, so sampleSize becomes 4.
        while (options.outWidth / sampleSize > MAX_SIZE || options.outHeight / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        // Fresh options keep the bounds-only flag out of the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) return file;
        // The timestamp in the name stops successive outputs from overwriting one another.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
        return out;
    }

    /**
     * 相册返回的图片先复制到缓存目录再压缩，读取失败返回 null
     */
    public File compressToFile(Uri uri) {
        // The copy has no file extension; the later decode works from its contents.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
        try {
            Util.copy(context.getContentResolver().openInputStream(uri), file);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        return compressToFile(file);
    }
}
