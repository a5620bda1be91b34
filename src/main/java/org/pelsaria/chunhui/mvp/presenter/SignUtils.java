/*
 * Signs text with HMAC-SHA256 and writes the 32-byte result as 64 hex characters.
 */
package org.pelsaria.chunhui.mvp.presenter;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignUtils {

    /** The HMAC-SHA256 of text under key, in lower-case hex. */
    public static String sign(String key, String text) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(Charset.forName("UTF-8")), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(Charset.forName("UTF-8")))) {
            // Masking makes the byte unsigned and %02x keeps two digits: byte -1 gives "ff", byte
            // 10 gives "0a".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
