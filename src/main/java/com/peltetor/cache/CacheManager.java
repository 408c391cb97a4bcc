/*
 * Sums and empties directory trees recursively, and formats byte counts for display.
 */
package com.peltetor.cache;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存目录的大小与清除
 */
public class CacheManager {

	/**
	 * 目录下所有文件的字节数
	 */
	public static long getFolderSize(File dir) {
		long size = 0;
		File[] files = dir.listFiles();
		// listFiles returns null for non-directories and on I/O errors; such entries count as 0
		// bytes.
		if (files != null) {
			for (File file : files) {
				size += file.isDirectory() ? getFolderSize(file) : file.length();
			}
		}
		return size;
	}

	/**
	 * 格式化为 B、K、M、G
	 */
	public static String formatSize(long size) {
		String[] units = {"B", "K", "M", "G"};
		double value = size;
		int unit = 0;
		// Divides by 1024 until the value fits a unit, stopping at G: 1536 gives "1.50K", 500
		// gives "500B", and larger sizes stay in G.
		while (value >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		return new BigDecimal(value).setScale(unit == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
	}

	/**
	 * 清除应用的缓存目录
	 */
	public static void clearCache(Context context) {
		delete(context.getCacheDir());
	}

	private static void delete(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				// Children are deleted first so each directory is empty when it is removed; the
				// cache directory itself is kept.
				if (file.isDirectory()) {
					delete(file);
				}
				file.delete();
			}
		}
	}
}
