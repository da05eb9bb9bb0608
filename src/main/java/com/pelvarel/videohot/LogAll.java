package com.pelvarel.videohot;

import android.util.Log;

/**
 * Android logging under the app's one tag.
 */
public class LogAll {
	private static final String TAG = "VideoHot";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
