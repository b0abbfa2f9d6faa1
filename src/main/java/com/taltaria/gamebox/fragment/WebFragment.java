/*
 * Shows one web page, HttpUrl.getMode() followed by "Treasure/rule", in a WebView with JavaScript
 * and DOM storage on and the app cache off. Links with http or https load inside the view, and any
 * other scheme goes to the system as an ACTION_VIEW intent. Most other client callbacks just defer
 * to the default WebViewClient behaviour.
 */
package com.taltaria.gamebox.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.network.HttpUrl;

public class WebFragment extends Fragment {

    /**
     * Assigned in onCreateView; the client callbacks read the current URL through this field
     * rather than through their own view parameter.
     */
    private WebView wv;
    private View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_web, container, false);
        wv = view.findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setAppCacheEnabled(false);
        wv.getSettings().setDomStorageEnabled(true);
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onUnhandledKeyEvent(android.webkit.WebView view,
                                            android.view.KeyEvent event) {
                super.onUnhandledKeyEvent(view, event);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load
                super.onReceivedSslError(view, handler, error);
            }

            // Returning false lets the WebView load the URL itself, and returning true marks the
            // link as handled. The prefix test is case-sensitive. Example: "tel:123" matches
            // neither prefix, so it is sent as a VIEW intent and true is returned.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Otherwise allow the OS to handle it
                else {
                    try {
                        // If no app can take the intent, the exception is swallowed and true is
                        // still returned, so the WebView does not try the URL itself either.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                try {
                    if (wv.getUrl().contains("h5/cashierPay.htm")){

                    }else {
                        if (wv.getUrl().contains("queryordertz.asp")) {

                        }else {

                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (wv.getUrl().contains("queryordertz.asp")){

                }else {
                }
            }


        });
        // This load runs each time the view is created, so a recreated view starts again at this
        // page and loses any earlier in-page navigation.
        wv.loadUrl(HttpUrl.getMode()+"Treasure/rule");

        return view;
    }
}
