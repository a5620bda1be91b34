/*
 * fastjson parses the reply into public fields matched by name; keys missing from the reply leave
 * false or null.
 */
package org.pelsaria.chunhui.home.model;

import com.alibaba.fastjson.JSON;

/**
 * The server's reply to the Citicbank sign request: the encrypted body and its signature.
 */
public class CiticbankSignBean {
    public boolean success;
    public String msg;
    public String encryptBody;
    public String sign;

    public static CiticbankSignBean objectFromData(String str) {
        return JSON.parseObject(str, CiticbankSignBean.class);
    }
}
