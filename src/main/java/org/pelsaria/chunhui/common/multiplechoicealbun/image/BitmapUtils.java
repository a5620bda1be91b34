package org.pelsaria.chunhui.common.multiplechoicealbun.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import com.founder.common.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * The whole image is compressed into memory as quality-100 JPEG before anything is written.
     * Failures are printed and the partly written file is removed, so the file exists only when
     * saved.
     */
    public static void saveBitmapToFile(Bitmap bitmap, String savePath) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(savePath);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null)
                new File(savePath).delete();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Call only after a bounds-only decode has filled outWidth and outHeight. Returns 1 when the
     * image already fits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                // For example, 4000x3000 with a request of 1000x1000 takes this branch and gives
                // round(3000 / 1000) = 3. Rounding means the result need not be a power of two.
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

    /**
     * Returns null when uri is null or when opening or decoding fails. A bounds-only decode also
     * returns null but fills options.
     */
    public static Bitmap decodeUri(Context context, Uri uri,
                                   BitmapFactory.Options options) {
        Bitmap bitmap = null;
        if (uri != null) {
            ContentResolver cr = context.getContentResolver();
            try {
                InputStream inputStream = cr.openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public static Bitmap decodeSampledUri(Context context, Uri uri,
                                          int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The URI is opened twice because the first stream is consumed while reading the bounds.
        BitmapUtils.decodeUri(context, uri, options);
        // Calculate inSampleSize
        options.inJustDecodeBounds = false;
        // inJustDecodeBounds must be off before the second decode, or it would return no pixels
        // again.
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        return BitmapUtils.decodeUri(context, uri, options);
    }

    // gets height and width of bitmap and resize the image based on the new
    // height and width
    public static Bitmap resizeBitmap(Bitmap bitmap, int reqWidth, int reqHeight, float ratio) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newHeight = reqHeight;
        // calculate the scale
        if (ratio == 0) {
            // When ratio is 0 the source aspect ratio is kept. For example, 800x600 with reqWidth
            // 400 gives a ratio of 1.333 and newHeight 300.
            float sourceRatio = (float) width / height;
            LogUtils.debug("resizeBitmap", "resizeBitmap-ratio:" + sourceRatio);
            newHeight = (int) (reqWidth / sourceRatio);
        } else if (newHeight == 0){
            // Only used when reqHeight is 0. For example, reqWidth 400 and ratio 2 give 200. A
            // nonzero reqHeight is otherwise used as given.
            newHeight = (int) (reqWidth / ratio);
        }
        float scaleWidth = ((float) reqWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);

        // recreate the new Bitmap from the whole source
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width,
                height, matrix, false);

        return resizedBitmap;
    }

}
