package org.pelsaria.chunhui.wxapi;

import android.app.Activity;
import android.view.View;

import com.tencent.wxpay.WxPay;

import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.memberCenter.beans.Account;
import org.pelsaria.chunhui.pay.callback.PayResultCallback;

/**
 * Pays the order of a page's "goappreciate://" link with WeChat Pay and hands the answer on.
 */
public class WxPayHelper {

    private static final String APPRECIATE = "goappreciate://";

    private final Activity activity;
    private final PayResultCallback callback;

    /** parent is the screen's view that WeChat's pay sheet opens over. */
    public WxPayHelper(Activity activity, View parent, PayResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void startPay(String url) {
        String answer = WxPay.pay(activity, url.substring(url.indexOf(APPRECIATE) + APPRECIATE.length()));
        callback.payCallback(WxPay.PAID.equals(answer), answer);
    }

    /** The logged-in account, null when nobody is logged in. */
    public static Account getAccount() {
        return ReaderApplication.getInstace().getAccountInfo();
    }
}
