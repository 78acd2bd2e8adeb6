// Stand-in for SmartRefreshLayout 1.0, which no registry here serves.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing, loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void finishRefresh(boolean success) {
        refreshing = false;
    }

    public void finishLoadmore(boolean success) {
        loading = false;
    }

    /**
     * The library drags a header or footer through move events and animates it. This stub reads
     * only the down and up positions and fires a listener once the finger has travelled over 60
     * dp, without any animation.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float pull = (event.getY() - downY) / getResources().getDisplayMetrics().density;
            if (pull > 60 && !refreshing && refreshListener != null && !getChildAt(0).canScrollVertically(-1)) {
                refreshing = true;
                refreshListener.onRefresh(this);
            } else if (pull < -60 && !loading && loadmoreListener != null && !getChildAt(0).canScrollVertically(1)) {
                loading = true;
                loadmoreListener.onLoadmore(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
