/*
 * At start the application stores itself for static access, reads the theme colour and grey
 * setting from resources into the ThemeData fields, and notes whether the network is Wi-Fi. It
 * also turns the stored login into an Account.
 */
package org.pelsaria.chunhui;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;

import org.pelsaria.chunhui.core.cache.CacheManager;
import org.pelsaria.chunhui.memberCenter.beans.Account;
import org.pelsaria.chunhui.util.CommonUtils;
import org.pelsaria.chunhui.util.NetworkUtils;

public class ReaderApplication extends ThemeData {

    public static Context applicationContext;
    private static ReaderApplication instance;

    public int dialogColor;

    /** The Flutter view and engine the political columns share, and the id of the column that holds them. */
    public int currentFlutterID;
    public FlutterEngine flutterEngine;
    public FlutterView flutterView;

    public static ReaderApplication getInstace() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, since screens and CommonParams reach the application through getInstace and
        // applicationContext.
        instance = this;
        applicationContext = this;
        dialogColor = getResources().getColor(R.color.theme_color);
        // Masking drops the alpha byte and %06X pads to six hex digits: 0xFF0000FF gives
        // "#0000FF".
        themeColor = String.format("#%06X", 0xFFFFFF & dialogColor);
        themeGray = getResources().getInteger(R.integer.theme_gray);
        isWiFi = NetworkUtils.getNetType(this) == NetworkUtils.NetType.WIFI;
    }

    /** The logged-in account as the login stored it, null when nobody is logged in. */
    public Account getAccountInfo() {
        String login = CacheManager.getInstance(this).getAsString("login");
        // Parses afresh on each call, so every caller gets its own Account.
        return CommonUtils.isEmpty(login) ? null : JSON.parseObject(login, Account.class);
    }
}
