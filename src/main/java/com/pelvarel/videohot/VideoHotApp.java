package com.pelvarel.videohot;

import android.app.Application;

/**
 * The app's process: readies PrefCommon before any screen reads it.
 */
public class VideoHotApp extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		PrefCommon.init(this);
	}
}
