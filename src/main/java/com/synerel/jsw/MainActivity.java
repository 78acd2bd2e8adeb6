/*
 * Shows a WebLayout as the whole screen and loads the home_url resource into its WebView with
 * JavaScript on; the plain WebViewClient keeps followed links inside this view instead of passing
 * them to another app.
 */
package com.synerel.jsw;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebLayout webLayout = new WebLayout(this);
        setContentView(webLayout.getLayout());
        WebView webView = webLayout.getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.home_url));
    }
}
