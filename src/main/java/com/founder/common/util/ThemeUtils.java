/*
 * Turns an ImageView's picture grey by putting a colour filter on the view.
 */
package com.founder.common.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class ThemeUtils {

    /** Shows the image in greys, for the grey theme. */
    public static void applyGray(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns each colour into its grey.
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
