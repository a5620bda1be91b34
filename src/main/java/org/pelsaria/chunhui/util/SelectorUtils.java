/*
 * Builds state-list backgrounds from drawables the caller already has.
 */
package org.pelsaria.chunhui.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectorUtils {

    /** A background of the given drawables for the normal, pressed, focused and disabled states. */
    public static StateListDrawable createSelector(Context context, Drawable normal, Drawable pressed, Drawable focused, Drawable unable) {
        StateListDrawable selector = new StateListDrawable();
        // Order matters because the first matching state set wins. So pressed beats focused, and
        // the empty set, which matches anything, must come last as the normal fallback.
        selector.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressed);
        selector.addState(new int[]{android.R.attr.state_focused, android.R.attr.state_enabled}, focused);
        // A disabled view can match only this set, because the two sets above require
        // state_enabled.
        selector.addState(new int[]{-android.R.attr.state_enabled}, unable);
        selector.addState(new int[]{}, normal);
        return selector;
    }
}
