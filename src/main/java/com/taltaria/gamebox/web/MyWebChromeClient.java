/*
 * Replaces WebView's JavaScript alert and confirm dialogs with XPopup dialogs, and serves file
 * inputs with a gallery picker. onShowFileChooser stores WebView's callback in a static field and
 * opens the picker for up to three images. The picked images reach the page only when the activity
 * result is handed to the static onActivityResult, which turns them into file Uris, delivers them
 * and clears the field. Because the callbacks are static, every instance shares them, and a later
 * chooser replaces a pending one.
 */
package com.taltaria.gamebox.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.taltaria.gamebox.util.GlideEngine;

import java.io.File;
import java.util.List;

public class MyWebChromeClient extends WebChromeClient {


    /**
     * The request code ties the picker's activity result back to onActivityResult, which treats
     * any other code as a cancel.
     */
    private static int REQUEST_CODE = 10001;
    private Activity activity;
    private static ValueCallback<Uri> uploadMessage;
    private static ValueCallback<Uri[]> filePathCallback;

    public MyWebChromeClient(Context context) {
        this.activity = (Activity) context;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             final JsResult result) {
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .asConfirm(null, message, null, null, null, null, true)
                .show();
        // The alert is confirmed at once, so the page continues without waiting for the dialog to
        // close.
        result.confirm();

        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               final JsResult result) {
        // The page waits for this result. Outside touches and the back button are disabled, so the
        // dialog can only close through confirm or cancel, and each of those resolves it.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asConfirm(null, message, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        result.confirm();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        result.cancel();
                    }
                })
                .show();
        return true;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
        filePathCallback = callback;
        showPictureSelector(REQUEST_CODE, fileChooserParams.getMode());
        // Returning true tells WebView that this client will answer the callback. WebView expects
        // onReceiveValue to be called exactly once.
        return true;
    }


    private void showPictureSelector(int REQUEST_CODE, int mode) {
        // Opens the gallery for images only, up to three, with camera capture and compression on
        // and cropping off. The result returns to the activity under the given request code.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(false)
                .isCompress(true)
                .forResult(REQUEST_CODE);

    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no pending callback there is nothing to answer, so the result is ignored.
        if ((uploadMessage == null) && (filePathCallback == null)) {
            return;
        }
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            if (uploadMessage != null && filePathCallback == null) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                Uri uri;
                if (images.get(0).isCompressed()) {
                    uri = Uri.fromFile(new File(images.get(0).getCompressPath()));
                } else {
                    String path = images.get(0).getCompressPath();
                    uri = Uri.fromFile(new File(path));
                }
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
            if ((uploadMessage == null) && (filePathCallback != null)) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null) {
                    // Each picked image is sent as its compressed file when compression produced
                    // one, and otherwise as its original path. For example, two images with only
                    // the first compressed give the first one's compressPath and the second one's
                    // path.
                    if (images.size() > 1) {
                        Uri[] uris = new Uri[images.size()];
                        for (int i = 0; i < images.size(); i++) {
                            if (images.get(i).isCompressed()) {
                                uris[i] = Uri.fromFile(new File(images.get(i).getCompressPath()));
                            } else {
                                uris[i] = Uri.fromFile(new File(images.get(i).getPath()));
                            }
                        }
                        filePathCallback.onReceiveValue(uris);
                        filePathCallback = null;
                    } else {
                        Uri[] uris;
                        if (images.get(0).isCompressed()) {
                            uris = new Uri[]{Uri.fromFile(new File(images.get(0).getCompressPath()))};
                        } else {
                            uris = new Uri[]{Uri.fromFile(new File(images.get(0).getPath()))};
                        }
                        filePathCallback.onReceiveValue(uris);
                        filePathCallback = null;
                    }
                }
            }

        } else {
            // A cancelled pick, a failed result, a different request code or missing data each
            // deliver null. That tells WebView the chooser was cancelled and lets the page open it
            // again.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

}
