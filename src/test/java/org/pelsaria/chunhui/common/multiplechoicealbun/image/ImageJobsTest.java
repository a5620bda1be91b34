/*
 * Tests the image helpers under Robolectric against real files. It checks that BitmapFileSaver
 * writes a JPEG in the album folder, returns the same path without rewriting an existing name, and
 * returns "" for recycled, null or unwritable input. It also checks that BitmapUtils samples by
 * the smaller rounded ratio of the two sides, and that resizeBitmap keeps or forces the aspect
 * ratio.
 */
package org.pelsaria.chunhui.common.multiplechoicealbun.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import com.founder.common.utils.DeviceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void saveBitmapToAlbumKeepsAnExistingFile() throws Exception {
        String path = BitmapFileSaver.saveBitmapToAlbum(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), "a.jpg");
        // The expected location is the storage root plus the fixed images folder, and a.jpg must
        // land exactly here.
        File file = new File(DeviceUtils.getStoragePath(app), "Founder/trrb/images/a.jpg");
        assertEquals(file.getAbsolutePath(), path);
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // Every JPEG starts with FF D8, so these two bytes show the bitmap was compressed as JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);

        // Same name but a different size: the byte comparison that follows shows the existing file
        // was not overwritten.
        assertEquals(path, BitmapFileSaver.saveBitmapToAlbum(Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888), "a.jpg"));
        assertTrue(java.util.Arrays.equals(jpeg, Files.readAllBytes(file.toPath())));

        Bitmap recycled = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        recycled.recycle();
        // Failure is reported by an empty path, not by an exception.
        assertEquals("", BitmapFileSaver.saveBitmapToAlbum(recycled, "b.jpg"));
        assertEquals("", BitmapFileSaver.saveBitmapToAlbum(null, "b.jpg"));

        // The folder cannot be made: a file stands in its place.
        File images = file.getParentFile();
        file.delete();
        images.delete();
        // createNewFile succeeds only because the two deletes above cleared both the file and its
        // folder.
        assertTrue(images.createNewFile());
        assertEquals("", BitmapFileSaver.saveBitmapToAlbum(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "c.jpg"));
    }

    @Test
    public void decodeSampledUriUsesTheSampleSize() throws Exception {
        File file = new File(app.getFilesDir(), "big.jpg");
        // A 400x300 image on disk gives the decoder a real size to sample from.
        BitmapUtils.saveBitmapToFile(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888), file.getAbsolutePath());

        // Landscape: the height decides, round(300 / 100) = 3.
        Bitmap landscape = BitmapUtils.decodeSampledUri(app, Uri.fromFile(file), 100, 100);
        // A sample of 3 yields a height of 100, which is 300 / 3.
        assertEquals(300 / 3, landscape.getHeight());

        // Portrait: the width decides.
        android.graphics.BitmapFactory.Options portrait = new android.graphics.BitmapFactory.Options();
        portrait.outWidth = 3000;
        portrait.outHeight = 4000;
        // The ratios are 3 for the width and 4 for the height. The smaller one wins, as in the
        // landscape case above.
        assertEquals(3, BitmapUtils.calculateInSampleSize(portrait, 1000, 1000));

        Uri content = Uri.parse("content://images/big");
        // A content uri makes the decoder read through the content resolver, and each request gets
        // a fresh stream from the file.
        org.robolectric.Shadows.shadowOf(app.getContentResolver()).registerInputStreamSupplier(content, () -> { try { return new FileInputStream(file); } catch (java.io.IOException e) { throw new AssertionError(e); } });
        // Fits already: no sampling.
        assertEquals(400, BitmapUtils.decodeSampledUri(app, content, 1000, 1000).getWidth());
    }

    @Test
    public void resizeBitmapFollowsTheRatioRules() {
        Bitmap source = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        // A height of 0 with mode 0 keeps the ratio, so 800x600 at width 400 gives 400x300.
        Bitmap kept = BitmapUtils.resizeBitmap(source, 400, 0, 0);
        assertEquals(400, kept.getWidth());
        assertEquals(300, kept.getHeight());
        // With 2 as the last argument and no height, the 400-wide result is 200 high, half its
        // width.
        assertEquals(200, BitmapUtils.resizeBitmap(source, 400, 0, 2).getHeight());
        // A given height of 50 takes precedence over the derived one.
        assertEquals(50, BitmapUtils.resizeBitmap(source, 400, 50, 2).getHeight());
    }
}
