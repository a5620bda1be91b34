/*
 * Keeps a 16:9 frame whatever height its parent offers.
 */
package org.pelsaria.chunhui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose height is 9/16 of its width, for 16:9 posters.
 */
public class RatioFrameLayout extends FrameLayout {

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer maths truncates, so a width of 1080 gives 607. The parent's height spec is
        // ignored.
        int height = MeasureSpec.getSize(widthMeasureSpec) * 9 / 16;
        // EXACTLY makes the children measure against the derived height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
