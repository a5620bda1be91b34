/*
 * Writes a bitmap as a quality-100 JPEG into a Founder/trrb/images folder under the device storage
 * path and returns the file's absolute path. If a file of that name already exists, it is reused
 * without being rewritten.
 */
package org.pelsaria.chunhui.common.multiplechoicealbun.image;

import android.graphics.Bitmap;

import com.founder.common.utils.DeviceUtils;

import java.io.File;

import org.pelsaria.chunhui.ReaderApplication;

public class BitmapFileSaver {

	/**
     * 保存图片到本地图片目录,同名文件已存在时直接返回其路径
	 */
	public static String saveBitmapToAlbum(Bitmap bt, String fileName){

		// A null or recycled bitmap returns "" and does not touch the disk.
		if(bt!=null&&!bt.isRecycled()) {
			File dirFile = new File(DeviceUtils
					.getStoragePath(ReaderApplication.getInstace().getApplicationContext()),
					File.separator + "Founder" + File.separator
							+ "trrb" + File.separator + "images"); // 存放图片的文件夹

			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}

			File bitmapFile = new File(dirFile, fileName);

			// An existing file is kept even if its content differs from the given bitmap.
			if (bitmapFile.exists()) {
				// 图片已存在

			} else {
				// 第一次下载的时候,保存图片
				BitmapUtils.saveBitmapToFile(bt, bitmapFile.getAbsolutePath());
			}

			// A file that could not be written gives an empty string too.
			return bitmapFile.exists() ? bitmapFile.getAbsolutePath() : "";
		}

		return "";
	}
}
