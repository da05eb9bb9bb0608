/*
 * Stand-in for the StartApp ad SDK: there is no ad service to set up.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String appId, boolean returnAds) {
	}
}
