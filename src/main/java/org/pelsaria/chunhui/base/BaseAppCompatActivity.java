/*
 * Every screen built on this class gets mContext and readApp in onCreate, and a gesture detector
 * fed from dispatchTouchEvent that turns a mostly sideways fling into onHorizontalSwipe. It also
 * gets a connectivity receiver, live between onResume and onPause, that reports to onNetConnected
 * or onNetDisConnect.
 */
package org.pelsaria.chunhui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.memberCenter.beans.Account;
import org.pelsaria.chunhui.util.NetworkUtils;

/**
 * The app's screens: the application, swipe back (a swipe to the right closes the screen), the
 * status bar's text colour, and the network's changes.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    public static final String TAG = "BaseAppCompatActivity";

    protected Context mContext;
    protected ReaderApplication readApp;
    /**
     * True until setSwipeBackEnable(false); while false a right swipe does not close the screen.
     */
    private boolean swipeBackEnable = true;
    private GestureDetector swipeDetector;

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The type is read afresh on each broadcast; NONE goes to onNetDisConnect, any other
            // type is passed to onNetConnected.
            NetworkUtils.NetType type = NetworkUtils.getNetType(context);
            if (type == NetworkUtils.NetType.NONE) {
                onNetDisConnect();
            } else {
                onNetConnected(type);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The application instance is set in its own onCreate, which runs before any activity's.
        readApp = ReaderApplication.getInstace();
        swipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float dx = e2.getX() - e1.getX();
                // A fling counts only when sideways travel exceeds twice the vertical: dx 300 and
                // dy 100 gives 300 > 200, a swipe to the right; dx 150 and dy 100 is ignored.
                if (Math.abs(dx) > 2 * Math.abs(e2.getY() - e1.getY())) {
                    onHorizontalSwipe(dx > 0);
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Fed before the views handle the event, so a swipe is seen even over a child that
        // consumes touches.
        swipeDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    protected void onHorizontalSwipe(boolean toRight) {
        if (toRight && swipeBackEnable) {
            finish();
        }
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * 1: light status bar text, for a coloured bar; 3: dark text, for a white bar.
     */
    public void setStatusBarMode(int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar flag changes and other flags are kept; mode 3 sets it,
            // every other value clears it, and below Marshmallow nothing happens.
            decor.setSystemUiVisibility(mode == 3 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public Account getAccountInfo() {
        return readApp.getAccountInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so network callbacks arrive only while the
        // screen is resumed.
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(netReceiver);
        super.onPause();
    }

    public abstract void onNetConnected(NetworkUtils.NetType type);

    public abstract void onNetDisConnect();
}
