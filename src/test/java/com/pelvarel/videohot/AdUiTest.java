/*
 * Checks the more-apps screen AdUi against the backend started by WithBackend, which serves four
 * apps. Each test opens the screen through open, which waits for four grid rows, then taps and
 * reads the started intents and toasts through Robolectric shadows. The ad flag that getData
 * copies from the first app into PrefCommon decides whether a tap also toasts a suggestion, and
 * the tests switch it to FLAG_STARTAPP to reach the other branch. The last test checks ToastCute's
 * left and right robot images directly.
 */
package com.pelvarel.videohot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.pelvarel.videohot.more.ui.AdUi;
import com.pelvarel.videohot.more.ui.SavedBean;
import com.pelvarel.videohot.more.ui.ToastCute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdUiTest extends WithBackend {
	private AdUi adUi;
	private GridView grid;

	/** Opens the more-apps screen and waits until the backend's four apps are its rows. */
	private void open() throws Exception {
		adUi = Robolectric.buildActivity(AdUi.class).setup().get();
		grid = adUi.findViewById(R.id.grid_app);
		// Rows exist only once the ads answer has arrived and the screen has refreshed its grid.
		idleUntil(() -> grid.getChildCount() == 4);
	}

	private void click(String text) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches any view whose text contains this string, ignoring case,
		// across the whole window, and the first match is clicked.
		adUi.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	@Test
	public void showsTheLoadedAppsWithTheHotBadgeOnTheFirstThree() throws Exception {
		open();
		// The first app carries FLAG_INTERTITIAL, and getData stores the first ad's flag.
		assertEquals(BeanUtils.FLAG_INTERTITIAL, PrefCommon.getInstance().getFlagAdPreferenceValue());
		String[] titles = {"Puzzle Blocks", "Sky Glider", "Daily Notes", "Quiz Time"};
		for (int i = 0; i < 4; i++) {
			assertEquals(titles[i], text(grid.getChildAt(i), R.id.title));
			// Rows 0 to 2 show the hot badge; row 3 hides it as INVISIBLE, so it keeps its space.
			assertEquals(i < 3 ? View.VISIBLE : View.INVISIBLE,
					grid.getChildAt(i).findViewById(R.id.img_hot_app).getVisibility());
		}
	}

	@Test
	public void tapOpensTheStorePageOrTheLinkThenSuggestsUnderTheInterstitialFlag() throws Exception {
		open();
		grid.getChildAt(0).performClick();
		// Puzzle Blocks has a package name, so its store URI is built from that name. Daily Notes
		// at row 2 has an empty package name and opens its link instead.
		assertEquals("market://details?id=com.example.puzzleblocks",
				shadowOf(adUi).getNextStartedActivity().getDataString());
		assertEquals(adUi.getString(R.string.moreapp_sug, "Puzzle Blocks"), toastText());

		grid.getChildAt(2).performClick();
		assertEquals("https://example.com/apps/3", shadowOf(adUi).getNextStartedActivity().getDataString());

		// Under FLAG_STARTAPP the same tap still opens the store but toasts nothing; reset clears
		// the count left by the first tap.
		PrefCommon.getInstance().setFlagAdPreferenceValue(BeanUtils.FLAG_STARTAPP);
		ShadowToast.reset();
		grid.getChildAt(0).performClick();
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void storeIntentWithNoTakerOpensTheLink() throws Exception {
		open();
		// checkActivities makes startActivity throw when nothing resolves the intent. Only the
		// https link gets a resolver, so the market URI fails and the screen falls back to the
		// app's link.
		shadowOf(adUi.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/apps/1"));
		shadowOf(adUi.getPackageManager()).addResolveInfoForIntent(link, browser);

		grid.getChildAt(0).performClick();
		Intent started = shadowOf(adUi).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("https://example.com/apps/1", started.getDataString());
	}

	@Test
	public void backClosesUnderEitherFlagAndMoreOpensThePublisherPage() throws Exception {
		open();
		click(adUi.getString(R.string.more_app));
		// Matched by substring, so the check holds for any publisher id.
		assertTrue(shadowOf(adUi).getNextStartedActivity().getDataString().contains("developer?id="));
		click(adUi.getString(R.string.back));
		assertTrue(adUi.isFinishing());

		open();
		// Back must finish the screen under either flag, so it is checked once under each value.
		PrefCommon.getInstance().setFlagAdPreferenceValue(BeanUtils.FLAG_STARTAPP);
		click(adUi.getString(R.string.back));
		assertTrue(adUi.isFinishing());
	}

	@Test
	public void toastCuteShowsTheTextBesideTheRobot() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ToastCute.show(activity, "Hello", ToastCute.left, Gravity.CENTER);
		assertEquals("Hello", toastText());
		// getCreatedFromResId tells which drawable the robot image in the toast was made from.
		assertEquals(R.drawable.andr_left, robot());

		ToastCute.show(activity, R.string.more_app, ToastCute.right, Gravity.CENTER);
		assertEquals(activity.getString(R.string.more_app), toastText());
		assertEquals(R.drawable.andr_right, robot());
	}

	private static int robot() {
		ImageView body = ShadowToast.getLatestToast().getView().findViewById(R.id.img_body);
		return shadowOf(body.getDrawable()).getCreatedFromResId();
	}
}
