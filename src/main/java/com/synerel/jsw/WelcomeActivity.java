/*
 * Shows a full-screen splash screen with no title bar and, three seconds after it appears, opens
 * MainActivity and finishes itself. The delay is a Handler message with what 0. It is removed when
 * the activity stops and re-sent for a fresh three seconds when it restarts, so the switch does
 * not fire while the screen is in the background.
 */
package com.synerel.jsw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

public class WelcomeActivity extends Activity {

    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toWelcome();


    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeMessages(0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handler.sendEmptyMessageDelayed(0, 3000);
    }
        public void toWelcome() { //隐藏标题栏
            // This must run before setContentView, because Android rejects window features that
            // are requested after content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE); //调用启动界面布局
            setContentView(R.layout.activity_welcome); //表示三秒后执行Handler

            handler.sendEmptyMessageDelayed(0, 3000);

        }
        //定义一个 Handler
        private Handler handler = new Handler()

        {

            @Override

            public void handleMessage(Message msg)

            {
                getHome();
                super.handleMessage(msg);
            }
        };

        public void getHome() {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            this.finish();
        }

    }
