/*
 * Connects the political column's Flutter page to the native side through one MethodChannel.
 * register must run on the engine before the page makes any calls. It answers the page's queries
 * from values captured at registration and starts the detail screen from the given fragment.
 * onDetailClosed posts an EventBus event so that the column owning the shared Flutter view adds
 * that view back.
 */
package org.pelsaria.chunhui.political.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.greenrobot.eventbus.EventBus;
import org.pelsaria.chunhui.common.EventMessage;
import org.pelsaria.chunhui.home.ui.newsFragments.NewsViewPagerFragment;

/**
 * The channel between the political column's Flutter page and the app. The page asks for its column
 * id ("getAttId") and theme colour ("getThemeColor"), and to open a detail ("openDetail"); the app
 * tells it "pushToDetails" and "popToList".
 */
public class PoliticalFlutterBridge {

    public static final String CHANNEL = "org.pelsaria.chunhui/political";
    /**
     * Public and static so other code can send "pushToDetails" or "popToList" through it. Each
     * call to register replaces it, and it stays null until the first register.
     */
    public static MethodChannel channel;

    public static void register(FlutterEngine engine, final Context context, final String attId, final String themeColor,
                                final Fragment fragment, NewsViewPagerFragment parentFragment) {
        channel = new MethodChannel(engine.getDartExecutor(), CHANNEL);
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                if ("getAttId".equals(call.method)) {
                    result.success(attId);
                } else if ("getThemeColor".equals(call.method)) {
                    result.success(themeColor);
                } else if ("openDetail".equals(call.method)) {
                    // Started from the fragment. The page's answer is null and is sent at once,
                    // before the detail screen appears.
                    fragment.startActivity(new Intent(context, FlutterZQDetailActivity.class));
                    result.success(null);
                } else {
                    // Any other method name is reported to Flutter as not handled. This includes
                    // "pushToDetails" if the page itself calls it.
                    result.notImplemented();
                }
            }
        });
    }

    /** The detail gave the shared view back: the column that owns it adds it again. */
    public static void onDetailClosed() {
        // Posted on EventBus's default bus, so only subscribers registered there receive it.
        EventBus.getDefault().post(new EventMessage.FlutterViewEvent("addPoliticalFlutterView"));
    }
}
