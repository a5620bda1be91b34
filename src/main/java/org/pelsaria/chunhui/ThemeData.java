/*
 * Base of ReaderApplication, holding the theme and network fields it sets in onCreate.
 */
package org.pelsaria.chunhui;

import android.app.Application;

/**
 * The application's theme and network state, read by the screens and notifications.
 */
public class ThemeData extends Application {
    /** 0 colour, 1 grey. */
    public int themeGray;
    /** The theme colour as "#RRGGBB". */
    public String themeColor;
    public boolean isWiFi;
}
