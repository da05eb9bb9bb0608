/*
 * Configures the shared Universal Image Loader singleton and the display options that both
 * icon-loading methods use. checkDiskCache clears the caches once the cache directory grows too
 * large. The loader, options and cacheDir are static but are set only in the constructor, so an
 * instance must be created before any other member is used. Each new instance reassigns them.
 */
package com.pelvarel.videohot.more.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.pelvarel.videohot.more.R;
import com.pelvarel.videohot.more.bean.AdBean;

import java.io.File;

public class ImageLoaderCustom {
	static private ImageLoader imageLoader;
	static DisplayImageOptions imageOptions;
	public static long totalSize = 0;
	private static File cacheDir;

	public ImageLoaderCustom(Context context) {
		cacheDir = StorageUtils.getOwnCacheDirectory(context, "UniversalImageLoader/Cache");
		// Memory cache is capped at 2097152 bytes (2 MB). The disk cache allows 50 * 1024 * 1024 =
		// 52428800 bytes or 100 files, named by the MD5 of the URL and loaded newest-request-first
		// on 3 threads.
		ImageLoaderConfiguration mconfig = new ImageLoaderConfiguration.Builder(context)
				.discCache(new UnlimitedDiskCache(cacheDir))
				.threadPoolSize(3)
				.threadPriority(3)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(2097152))
				.memoryCacheSize(2097152)
				.memoryCacheSizePercentage(13)
				.diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileCount(100)
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.build();

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(mconfig);
		
		// A null or empty URI shows ic_prepare and a failed load shows ic_fail. RGB_565 stores 2
		// bytes per pixel instead of 4, halving bitmap memory.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_prepare)
				.showImageOnFail(R.drawable.ic_fail)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	/**
	 * Falls back to ic_fail when the ad has no icon link instead of starting a load. A null ad
	 * itself throws.
	 */
	public final void setImageLoader(ImageView imageView, AdBean ad) { 
		if (!TextUtils.isEmpty(ad.getBean_icon_link())) {
			getImageLoader().displayImage(ad.getBean_icon_link(), imageView, getOptions());
		} else {
			imageView.setImageResource(R.drawable.ic_fail);
		}
	}

	public final void setLoadImageToView(ImageView v, String url) {
		if (!TextUtils.isEmpty(url)) {
			getImageLoader().displayImage(url, v, getOptions());
		} else {
			v.setImageResource(R.drawable.ic_fail);
		}
	}

	/**
	 * Sums every file under cacheDir into totalSize and clears both caches above 45 * 1024 * 1024
	 * = 47185920 bytes. totalSize is then reset to 0 so the next check starts from zero.
	 */
	public static void checkDiskCache() {
		// Check root cache directory
		if (cacheDir.exists()) {
			sizeOf(cacheDir);
			// Clear caches once the directory grows beyond 45 MB
			if (totalSize > 45 * 1024 * 1024L) {
				imageLoader.clearMemoryCache();
				imageLoader.getDiscCache().clear();
			}
		}
		totalSize = 0;
	}

	public static ImageLoader getImageLoader() {
		return imageLoader;
	}

	public static DisplayImageOptions getOptions() {
		return imageOptions;
	}

	/**
	 * Adds the length of a plain file, or recurses into each child of a directory. listFiles gives
	 * null for unreadable directories, which are skipped. Results accumulate in the shared static
	 * totalSize, so callers must reset it.
	 */
	public static void sizeOf(File file) {
		if (file.isFile()) {
			totalSize += file.length();
		} else {
			File[] allFiles = file.listFiles();
			if (allFiles != null && allFiles.length != 0) {
				for (File f : allFiles) {
					sizeOf(f); // Recursive invoke
				}
			}
		}
	}

}
