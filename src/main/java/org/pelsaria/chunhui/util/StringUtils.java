/*
 * String helpers; isEmpty treats null and "" alike.
 */
package org.pelsaria.chunhui.util;

public class StringUtils {

    /** The same as CommonUtils.isEmpty. */
    public static boolean isEmpty(String s) {
        return CommonUtils.isEmpty(s);
    }
}
