/*
 * A serializable member record with getters and setters, plus two helpers for pages: one hashes
 * the cached password, the other builds the postUserInfo JSON.
 */
package org.pelsaria.chunhui.memberCenter.beans;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.pelsaria.chunhui.core.cache.CacheManager;

/**
 * The logged-in member, kept as JSON under "login" in the CacheManager.
 */
public class Account implements Serializable {

    private int uid;
    private String mobile;
    /** 0 a member of the app; above 0 one who logged in through another platform. */
    private int uType;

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

    public int getuType() {
        return uType;
    }

    public void setuType(int uType) {
        this.uType = uType;
    }

    /** The MD5 (hex) of the password the login kept ("password"), "" when none is kept. */
    public static String getAesToMd5Pwd(Context context) {
        String password = CacheManager.getInstance(context).getAsString("password");
        if (password == null) {
            return "";
        }
        try {
            // The string is hashed as its UTF-8 bytes.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
            // BigInteger(1, ...) reads the digest as positive, and %032x pads with zeros, so a
            // digest starting with byte 0x0a keeps its leading 0 and the result is always 32
            // characters.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java platforms must provide MD5 and UTF-8, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }

    /** The member as the page's postUserInfo receives it, as JSON. */
    public static String getPostUserInfo(Account account, String pwd) {
        JSONObject info = new JSONObject();
        // account must not be null; pwd goes in as given, for example the result of
        // getAesToMd5Pwd.
        info.put("uid", account.getUid());
        info.put("mobile", account.getMobile());
        info.put("uType", account.getuType());
        info.put("pwd", pwd);
        return info.toJSONString();
    }
}
