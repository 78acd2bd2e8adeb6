/*
 * Robolectric tests for the app's two screens. The launcher opens a fullscreen, untitled
 * WelcomeActivity that forwards to MainActivity after a delay unless it has been stopped. On the
 * main screen, pulls on the refresh container drive page loads in the WebView. The pull helper
 * fakes a drag with only a down and an up event, which is all the SmartRefreshLayout stub reads.
 */
package com.synerel.jsw;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.synerel.jsw");
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // A second instance, paused and stopped before the delay runs out, must neither forward
        // nor finish, as the last assertion checks.
        Activity left = Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().get();
        // Nothing has started by 2.5 s, but MainActivity has by 3.5 s, so the forward falls
        // between the two.
        idleMainLooper(2500, MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        idleMainLooper(1000, MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(left.isFinishing());
    }

    @Test
    public void webScreenAndPulls() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View sm = activity.findViewById(R.id.sm);
        WebView web = sm.findViewById(R.id.WEB);
        ShadowWebView page = shadowOf(web);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(activity.getString(R.string.home_url), page.getLastLoadedUrl());
        // An upward drag of 300 px is well past the stub's 60 dp load-more threshold at usual
        // densities. Each load-more asks the page for the next page number, starting at 2.
        pull(sm, -300);
        assertEquals("javascript:b4anextpage(2);", page.getLastEvaluatedJavascript());
        // The stub ignores a new load-more until finishLoadmore clears its loading flag, so the
        // looper is idled before the next pull.
        idleMainLooper(2000, MILLISECONDS);
        pull(sm, -300);
        assertEquals("javascript:b4anextpage(3);", page.getLastEvaluatedJavascript());
        // A downward pull triggers a refresh that reloads the page. As the later pull shows, it
        // also resets the page counter, so the next load-more asks for page 2 again.
        pull(sm, 300);
        assertEquals(1, page.getReloadInvocations());
        idleMainLooper(2000, MILLISECONDS);
        pull(sm, -300);
        assertEquals("javascript:b4anextpage(2);", page.getLastEvaluatedJavascript());
    }

    /**
     * Sends only a down at y 400 and an up shifted by the given pixels, with no move events. A
     * negative value drags upward.
     */
    private static void pull(View view, float by) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 400 + by, 0));
    }
}
