/*
 * Supplies AgentWeb with a WebView wrapped in a SmartRefreshLayout. Both views are looked up once
 * in the constructor and returned unchanged by the two getters, and no refresh or load-more
 * listeners are attached.
 */
package com.synerel.jsw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.IWebLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshWebLayout implements IWebLayout{
    private WebView mWebView;
    private SmartRefreshLayout mSmartRefreshLayout;

    public SmartRefreshWebLayout(Activity activity){

        // The view is inflated without a parent; only the refresh layout found inside it is handed
        // on, through getLayout.
        View view = activity.getLayoutInflater().inflate(R.layout.refresh,null);

        this.mSmartRefreshLayout = view.findViewById(R.id.sm);
        this.mWebView = mSmartRefreshLayout.findViewById(R.id.WEB);
    }

    @Override
    public ViewGroup getLayout() {
        return mSmartRefreshLayout;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
