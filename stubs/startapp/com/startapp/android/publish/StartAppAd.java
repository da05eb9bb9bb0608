/*
 * Stand-in for the StartApp ad SDK's interstitial: it never has an ad, so a load with a listener
 * reports the failure and showing does nothing.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd extends Ad {
	public StartAppAd(Context context) {
	}

	public void loadAd() {
	}

	public void loadAd(AdEventListener listener) {
		listener.onFailedToReceiveAd(this);
	}

	public boolean isReady() {
		return false;
	}

	public boolean showAd() {
		return false;
	}
}
