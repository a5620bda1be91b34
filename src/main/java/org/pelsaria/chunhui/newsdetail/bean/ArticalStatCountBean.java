/*
 * An article's id and click count, filled from the server's JSON.
 */
package org.pelsaria.chunhui.newsdetail.bean;

import com.alibaba.fastjson.JSON;

/**
 * An article's counts as the server replies them.
 */
public class ArticalStatCountBean {
    public int articleID;
    public int countClick;

    /**
     * Parses the reply with fastjson. Fields missing from the text stay 0.
     */
    public static ArticalStatCountBean objectFromData(String str) {
        return JSON.parseObject(str, ArticalStatCountBean.class);
    }
}
