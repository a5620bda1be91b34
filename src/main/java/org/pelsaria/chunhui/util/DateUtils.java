/*
 * Reformats the server's time strings.
 */
package org.pelsaria.chunhui.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /** A "yyyy-MM-dd HH:mm:ss" time in the given pattern; throws for a time that does not parse. */
    public static String formatDate(String time, String pattern) throws ParseException {
        // Both formats use the device's locale and time zone, so the parse and the output agree.
        // For example, a time ending "13:05:00" with "HH:mm" gives "13:05".
        return new SimpleDateFormat(pattern, Locale.getDefault())
                .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time));
    }
}
