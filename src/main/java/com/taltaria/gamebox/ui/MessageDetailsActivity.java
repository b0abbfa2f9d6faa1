/*
 * Displays a full-screen WebView that loads the URL from the "url" extra, with an optional "title"
 * extra for the navigation bar. startSelf builds the launching Intent with only the URL, so the
 * default title applies in that path. Links with http or https schemes load inside the WebView.
 * tel, mqq and mqqapi links are handed to the system through intents, and every other scheme is
 * swallowed.
 */
package com.taltaria.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltaria.gamebox.R;

public class MessageDetailsActivity extends BaseActivity {
    private WebView webView;
    private String url;
    private TextView navigation_title;
    private ImageView tv_back;
    /**
     * This default stays unless the launching Intent carries a non-null "title" extra.
     */
    private String title = "资讯详情";

    public static void startSelf(Context context, String mUrl) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra("url", mUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        url = getIntent().getStringExtra("url");
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        initView();
    }

    private void initView() {
        webView = findViewById(R.id.message_webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Otherwise allow the OS to handle it
                if (url.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // mqq: and mqqapi: links go to whatever app claims them through ACTION_VIEW, with
                // the same catch-and-print handling.
                if (url.startsWith("mqq:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (url.startsWith("mqqapi:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Every non-web scheme ends here, including ones not matched above, which are
                // neither loaded nor forwarded.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(url);
        navigation_title = findViewById(R.id.navigation_title);
        navigation_title.setText(title);
        tv_back = findViewById(R.id.iv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
