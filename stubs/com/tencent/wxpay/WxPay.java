package com.tencent.wxpay;

import android.content.Context;

/**
 * Stand-in for WeChat Pay, a billing service that is not rebuilt: no payment is made, and every
 * order answers unpaid.
 */
public class WxPay {

    public static final String PAID = "paid";
    public static final String UNPAID = "unpaid";

    /** Pays the order; the answer is PAID or UNPAID. */
    public static String pay(Context context, String order) {
        return UNPAID;
    }
}
