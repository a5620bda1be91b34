/*
 * A TextView with nothing added. Its two-argument constructor lets it be inflated from XML
 * layouts.
 */
package org.pelsaria.chunhui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the app's titles, in the system's typeface.
 */
public class TypefaceTextView extends TextView {

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
