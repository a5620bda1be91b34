/*
 * Hosts a Flutter screen in a fragment using one FlutterView and one FlutterEngine that are kept
 * on readApp and shared with other screens. initViewsAndEvents registers for EventBus and builds a
 * fresh engine. It moves the shared view into frameLayout, attaches it, destroys the old engine
 * and registers plugins plus the bridges that carry attId and the theme colour. When the fragment
 * becomes visible again and its frame is empty, reloadFlutterView rebuilds after 100 ms.
 * readApp.currentFlutterID names the fragment that built last, and only that fragment answers
 * addPoliticalFlutterView events.
 */
package org.pelsaria.chunhui.political.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.founder.common.utils.LogUtils;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;
import io.flutter.plugins.GeneratedPluginRegistrant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.pelsaria.chunhui.R;
import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.ThemeData;
import org.pelsaria.chunhui.base.BaseFragment;
import org.pelsaria.chunhui.common.EventMessage;
import org.pelsaria.chunhui.home.ui.newsFragments.NewsViewPagerFragment;

public class FlutterPoliticalFragment extends BaseFragment {
    @Bind(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * True from initViewsAndEvents until onDestroyView; reloadFlutterView does nothing outside
     * that span, when frameLayout may not be bound.
     */
    private boolean initialized;//是否初始化完成
    /**
     * Holds Fragment.getId(), which is compared with readApp.currentFlutterID to decide whether
     * events are meant for this instance.
     */
    private int fragmentId;
    private ThemeData themeData = (ThemeData) ReaderApplication.applicationContext;
    private int attId;
    private boolean isLevel1Column;//是否是1级栏目，1级栏目在onHiddenChanged中处理，否则在setUserVisibleHint中处理
    private boolean flutterDisplayed = false;//flutter是否展示完成
    private int retryCount = 0;//记录flutter重试次数

    /**
     * @description 初始化flutter view
     * @desc 1.创建engine和flutterview
     * 2.绑定engine，注册插件和PlatformView
     * 3.添加监听，未展示完成时3秒后重试
     */
    private void setupFlutterView() {
        // Each call made while retryCount is 0 to 3 posts a 3 s check that rebuilds if no first
        // frame has rendered. A view that never renders therefore gets the first build plus four
        // retries: counts 0, 1, 2 and 3 schedule a check, and count 4 stops.
        if (retryCount <= 3) {
            retryCount++;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!flutterDisplayed) {
                        setupFlutterView();
                    }
                }
            }, 3000);
        }
        // Set before building so that later FlutterViewEvent messages reach this fragment, not one
        // that built earlier.
        readApp.currentFlutterID = fragmentId;
        //设置显示的view
        FlutterEngine previousEngine = readApp.flutterEngine;
        // Every build gets a new engine; the old one is kept in previousEngine and destroyed only
        // after the view has been attached to the new one.
        readApp.flutterEngine = new FlutterEngine(context);
        readApp.flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        // The FlutterView is created once and reused by every later build.
        if (readApp.flutterView == null) {
            readApp.flutterView = new FlutterView(context);//flutterview
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // addView throws IllegalStateException if the view still has a parent, so the old
        // container, which may belong to another fragment or to the detail activity, is emptied
        // first.
        ViewGroup currentP = (ViewGroup) readApp.flutterView.getParent();
        if (currentP != null) {//防止重复添加
            currentP.removeAllViews();
        }
        frameLayout.addView(readApp.flutterView, lp);

        //绑定flutterview和engine
        readApp.flutterView.attachToFlutterEngine(readApp.flutterEngine);
        // The view has left the engine it had, which nothing else uses.
        if (previousEngine != null) {
            previousEngine.destroy();
        }
        //flutter 注册插件
        GeneratedPluginRegistrant.registerWith(readApp.flutterEngine);
        //flutterview注册plagform view
        registerFlutterChannels(readApp.flutterEngine, context);
        // The first rendered frame stops any pending retries; losing display resets retryCount so
        // the next build gets the full retry budget again.
        readApp.flutterView.addOnFirstFrameRenderedListener(new FlutterUiDisplayListener() {
            @Override
            public void onFlutterUiDisplayed() {
                flutterDisplayed = true;
                LogUtils.debug("flutter", "onFlutterUiDisplayed");
            }

            @Override
            public void onFlutterUiNoLongerDisplayed() {
                retryCount = 0;
                flutterDisplayed = false;
                LogUtils.debug("flutter", "onFlutterUiNoLongerDisplayed");

            }
        });
    }

    /**
     * flutter view未添加时延迟重新初始化
     */
    private void reloadFlutterView() {
        if (!initialized) {
            return;//还没有初始化
        }
        // An empty frame means the shared view was moved into another container; the rebuild waits
        // 100 ms on the decor view.
        if (frameLayout.getChildCount() == 0) {
            activity.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupFlutterView();
                }
            }, 100);
        }

    }

    @Override
    protected void initViewsAndEvents() {
        initialized = true;
        EventBus.getDefault().register(this);
        fragmentId = this.getId();
        // The retry timer is posted at the start of setupFlutterView, so a failed first build is
        // only printed and a later check can still rebuild.
        try {
            setupFlutterView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void listenerAddFlutterView(EventMessage.FlutterViewEvent event) {
        if (event == null) return;
        boolean isCurrent = readApp.currentFlutterID == fragmentId;
        String msg = event.msg;
        if ("addPoliticalFlutterView".equalsIgnoreCase(msg) && isCurrent) {//初始化view
            LogUtils.debug("listenerAddFlutterView", "msg:" + msg);
            frameLayout.setVisibility(View.GONE);

            activity.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //设置显示的view
                    ViewGroup currentP = (ViewGroup) readApp.flutterView.getParent();
                    if (currentP != null) {
                        currentP.removeAllViews();
                    }
                    frameLayout.addView(readApp.flutterView);
                }
            }, 0);
            activity.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    frameLayout.setVisibility(View.VISIBLE);
                    frameLayout.requestLayout();
                }
            }, 50);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.flutter_political_fragment;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected boolean isShowLoading() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Missing keys give attId 0 and isLevel1Column false, which routes visibility handling
        // through setUserVisibleHint and column switch events.
        attId = bundle.getInt("thisAttID");
        isLevel1Column = bundle.getBoolean("isLv1Column");
    }

    @Override
    protected void onUserVisible() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listenerColumSwitch(EventMessage.ColumnSwitchEvent event) {
        if (event.from == event.to) return;
        if (!isLevel1Column)
            reloadFlutterView();
    }


    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.debug("flutter", "onHiddenChanged" + hidden);
        // onHiddenChanged fires on both show and hide; only level-1 columns reload here, and only
        // when shown.
        if (isLevel1Column && !hidden) {
            reloadFlutterView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug("flutter", "onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.debug("flutter", "setUserVisibleHint" + isVisibleToUser);
        // Only non-level-1 columns reload here, and only when they become visible to the user.
        if (!isLevel1Column && isVisibleToUser) {
            reloadFlutterView();
        }
    }

    /**
     * flutterview注册plagform view
     * 添加native_flutter bridge
     */
    private void registerFlutterChannels(FlutterEngine flutterEngine, Context context) {
        // attId is passed as a decimal string. The parent fragment is cast to
        // NewsViewPagerFragment, so this fragment must sit inside one, or have no parent, or the
        // cast throws ClassCastException.
        PoliticalFlutterBridge.register(flutterEngine, context, attId + "", themeData.themeColor, this, (NewsViewPagerFragment) getParentFragment());
        PoliticalPlatformViewRegistrar.register(flutterEngine, context, attId + "");

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that reloadFlutterView returns early once the views are gone; EventBus is
        // unregistered only if registered, so a second call is harmless.
        initialized = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
