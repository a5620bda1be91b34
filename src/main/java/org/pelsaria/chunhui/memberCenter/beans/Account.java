package org.pelsaria.chunhui.memberCenter.beans;

import java.io.Serializable;

/**
 * The logged-in member, kept as JSON under "login" in the CacheManager.
 */
public class Account implements Serializable {

    private int uid;
    private String mobile;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
