/*
 * Sets the window's status bar either to a darkened colour or to transparent. Both clear the
 * translucent flag and ask the window to draw the bar's background itself.
 */
package org.pelsaria.chunhui.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtils {

    /** Colours the status bar, darkened by alpha (0 leaves the colour as it is). */
    public static void setColor(Activity activity, int color, int alpha) {
        // keep is the share of each channel that is left. For example, alpha 51 gives 0.8, so red
        // 200 becomes 160; alpha 255 gives black.
        float keep = 1 - alpha / 255f;
        // The translucent flag would override setStatusBarColor, and the colour shows only when
        // the window draws the system bar backgrounds.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color.rgb makes the result opaque, whatever alpha the given color had.
        activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * keep + .5), (int) (Color.green(color) * keep + .5), (int) (Color.blue(color) * keep + .5)));
    }

    /** A transparent status bar with the layout running under it. */
    public static void setTransparent(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Lets the content lay out under the bar. LAYOUT_STABLE keeps the insets the same when the
        // bars change.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
