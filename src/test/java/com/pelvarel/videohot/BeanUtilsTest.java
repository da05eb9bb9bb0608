/*
 * Covers BeanUtils.getData while the backend is down, and Utils.share. Both run on a plain
 * Activity, so getData refreshes no screen, and only its toast and SavedBean.adBeans can be
 * observed.
 */
package com.pelvarel.videohot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelvarel.videohot.more.bean.AdBean;
import com.pelvarel.videohot.more.ui.SavedBean;
import com.pelvarel.videohot.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BeanUtilsTest extends WithBackend {

	@Test
	public void failedRequestKeepsTheAdsAndToastsOnlyWhenAsked() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		AdBean kept = new AdBean("", "", "9", "", "", "Kept", "", BeanUtils.FLAG_STARTAPP);
		SavedBean.adBeans.add(kept);
		// With the backend stopped every request fails, and getData must leave the ad already in
		// the list alone.
		backend.stop();

		BeanUtils.getData(activity, false);
		long end = System.currentTimeMillis() + 1000;
		// Nothing signals a silent failure, so the looper runs for a fixed second before the check
		// that no toast appeared.
		idleUntil(() -> System.currentTimeMillis() > end);
		assertEquals(0, ShadowToast.shownToastCount());

		BeanUtils.getData(activity, true);
		idleUntil(() -> ShadowToast.shownToastCount() == 1);
		assertEquals(activity.getString(R.string.lost_connect), toastText());
		assertEquals(1, SavedBean.adBeans.size());
		// assertSame, not equals: the failure path must keep this very object, not a copy.
		assertSame(kept, SavedBean.adBeans.get(0));
	}

	@Test
	public void shareStartsAChooserWithTheStoreLink() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		Utils.share(activity, "com.example.quiztime");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The chooser wraps the send intent, whose text is the Google Play link prefix followed by
		// the package name.
		assertEquals(activity.getString(R.string.link_googleplay) + "com.example.quiztime",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
