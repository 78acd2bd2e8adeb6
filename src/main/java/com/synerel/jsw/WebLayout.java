/*
 * Builds the WebView and its SmartRefreshLayout container for AgentWeb and wires up
 * pull-to-refresh and pull-up load-more. Refreshing reloads the page and resets the page counter
 * to 1. Loading more advances the counter and passes it to the page's script function b4anextpage.
 * Each gesture is ended by a two-second timer rather than by the page finishing.
 */
package com.synerel.jsw;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.just.agentweb.IWebLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/*
*
* 实现网页的下拉刷新的功能
*
* */
public class WebLayout implements IWebLayout{
    private final WebView mWebView;
    private final SmartRefreshLayout mSmartRefreshLayout;
    private Activity mActivity;
    /**
     * Page number shared by both listeners. It starts at 1, so the first load-more asks for page
     * 2.
     */
    private Integer page;

    public WebLayout(Activity activity) {
        mActivity = activity;

        this.page = 1;

        View view = activity.getLayoutInflater().inflate(R.layout.refresh, null);

        this.mSmartRefreshLayout = view.findViewById(R.id.sm);
        this.mWebView = mSmartRefreshLayout.findViewById(R.id.WEB);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mWebView.reload();
                mSmartRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSmartRefreshLayout.finishRefresh(true);
                    }
                }, 2000);
            }
        });

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                // With page 3 this builds javascript:b4anextpage(3); and it only has an effect if
                // the loaded page defines that function.
                String url = "javascript:b4anextpage(" + page + ");";

                // evaluateJavascript exists from KITKAT (API 19) on; older versions run the script
                // as a javascript: URL.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    mWebView.evaluateJavascript(url, null);
                }else{
                    mWebView.loadUrl(url);
                }

                // The indicator closes after a fixed 2000 ms and is always reported as successful.
                mSmartRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSmartRefreshLayout.finishLoadmore(true);
                    }
                }, 2000);
            }
        });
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
