/*
 * Detail screen that borrows the shared FlutterView from readApp. It opens with
 * flutter_details_view hidden and flutter_details_view2 showing a theme-tinted loading indicator.
 * It then moves the view into its own frame and asks Flutter, over PoliticalFlutterBridge.channel,
 * to push the detail page. Once the page is up, back asks Flutter to pop to the list and closes
 * the screen. Any FlutterViewEvent, the same event type FlutterPoliticalFragment uses to re-add
 * the view, also closes it; EventBus registration happens in initViewsAndEvents and is undone in
 * onDestroy.
 */
package org.pelsaria.chunhui.political.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.founder.common.utils.DeviceUtils;
import com.founder.common.utils.LogUtils;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.pelsaria.chunhui.R;
import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.ThemeData;
import org.pelsaria.chunhui.base.BaseActivity;
import org.pelsaria.chunhui.common.EventMessage;
import org.pelsaria.chunhui.util.NetworkUtils;
import org.pelsaria.chunhui.util.StatusBarUtils;

public class FlutterZQDetailActivity extends BaseActivity {
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;//存储本地样式

    @Bind(R.id.nfProgressBar)
    AVLoadingIndicatorView nfProgressBar;
    @Bind(R.id.flutter_details_view)
    FrameLayout flutter_details_view;

    @Bind(R.id.flutter_details_view2)
    FrameLayout flutter_details_view2;

    @Bind(R.id.parent_layout)
    RelativeLayout parent_layout;
    /**
     * Set only by the last step of the delayed sequence in initViewsAndEvents; onKeyDown uses it
     * to decide whether back pops the Flutter page.
     */
    private boolean detailsShown = false;//判断跳转到详情页是否跳转成功

    @Override
    protected int getContentViewLayoutID() {//加载activity_flutter_zq_detail的xml文件
        return R.layout.activity_flutter_zq_detail;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @Override
    protected int getThemeStyleId() {
        return R.style.TopicDetailTheme;
    }

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }

    @Override
    protected boolean isHideToolbar() {
        return true;
    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected String getToolbarTitle() {
        return "";
    }

    @Override
    protected void initViewsAndEvents() {
        setSwipeBackEnable(false);
        StatusBarUtils.setTransparent(this);
        EventBus.getDefault().register(this);
        // themeGray 1 picks the grey resource and 0 parses themeColor; any other value, for
        // example 2, falls back to the theme_color resource.
        int color = 0;
        if (themeData.themeGray == 1) {
            color = getResources().getColor(R.color.one_key_grey);
        } else if (themeData.themeGray == 0) {
            color = Color.parseColor(themeData.themeColor);
        } else {
            color = getResources().getColor(R.color.theme_color);
        }
        nfProgressBar.setIndicatorColor(color);
        // The Flutter frame stays hidden until the shared view has been moved in, so only the
        // loading placeholder is seen.
        flutter_details_view.setVisibility(View.GONE);
        flutter_details_view2.setVisibility(View.VISIBLE);
        // Timeline: at 500 ms the view is moved here and pushToDetails is sent, at 700 ms it is
        // shown, and at 900 ms the placeholder is hidden and detailsShown is set. If readApp or
        // flutterView is null, or the activity is finishing by then, none of this runs.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && readApp != null && readApp.flutterView != null) {
                    // The view must leave its current container before addView, which throws if it
                    // still has a parent; removeAllViews also empties that container of any other
                    // children.
                    ViewGroup currentP = (ViewGroup) readApp.flutterView.getParent();
                    if (currentP != null) {
                        currentP.removeAllViews();
                    }
                    flutter_details_view.addView(readApp.flutterView);
                    // pushToDetails is sent only after the view sits in this activity's frame.
                    PoliticalFlutterBridge.channel.invokeMethod("pushToDetails", "push");

                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            flutter_details_view.setVisibility(View.VISIBLE);
                            getWindow().getDecorView().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    flutter_details_view2.setVisibility(View.GONE);
                                    detailsShown = true;
                                    // Layout flags are set only where DeviceUtils allows, letting
                                    // content draw under the transparent status bar set earlier.
                                    if (DeviceUtils.canSetSystemUiVisibility()) {
                                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                                    }
                                    setStatusBarMode(1);
                                }
                            }, 200);
                        }
                    }, 200);
                }
            }
        }, 500);
    }

    @Override
    protected void initData() {

    }

    /**
     * Finishes on any non-null event, whatever its msg.
     */
    @Subscribe
    public void listenerAddFlutterView(EventMessage.FlutterViewEvent event) {
        if (event == null) return;
        LogUtils.debug("FlutterZQDetailActivity listenerAddFlutterView", "msg:" + event.msg);
        finish();
    }

    @Override
    public void onNetConnected(NetworkUtils.NetType type) {
    }

    @Override
    public void onNetDisConnect() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered avoids an exception if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in every case. Before detailsShown it does nothing, unless there is no
        // flutter view to show, then it finishes; after that it sends popToList, finishes, then
        // calls onDetailClosed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键在跳转后才能被点击
            if (detailsShown) {
                PoliticalFlutterBridge.channel.invokeMethod("popToList", "pop");
                finish();
                PoliticalFlutterBridge.onDetailClosed();
            } else if (readApp == null || readApp.flutterView == null) {
                finish();
            }
            return true;
        }
        // Keys other than back keep the base class behaviour.
        return super.onKeyDown(keyCode, event);
    }

}
