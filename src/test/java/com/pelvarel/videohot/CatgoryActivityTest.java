/*
 * Drives the launcher CatgoryActivity against the backend's seven categories and its ads. start
 * waits for nine grid cells (seven categories, one ad and the trailing more-apps cell), so each
 * test begins after both requests have answered. Tests then empty or refill SavedBean.adBeans and
 * refresh, tap cells and read the started intents. The last tests stop the backend or plant an
 * oversized image cache before the start.
 */
package com.pelvarel.videohot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.pelvarel.videohot.adapter.CategoryVideoAdapter;
import com.pelvarel.videohot.bean.CategoryBean;
import com.pelvarel.videohot.more.bean.AdBean;
import com.pelvarel.videohot.more.ui.AdUi;
import com.pelvarel.videohot.more.ui.SavedBean;
import com.pelvarel.videohot.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatgoryActivityTest extends WithBackend {
	private CatgoryActivity activity;
	private GridView grid;

	/** Starts the launcher and waits for the categories and the ads: 7 + 1 ad + the more-apps cell. */
	private void start() throws Exception {
		activity = Robolectric.buildActivity(CatgoryActivity.class).setup().get();
		grid = activity.findViewById(R.id.grid_category);
		// Nine appears only once both answers are in; the categories alone give eight cells.
		idleUntil(() -> grid.getChildCount() == 9);
	}

	private String title(int position) {
		return text(grid.getChildAt(position), R.id.tv_discription);
	}

	@Test
	public void startShowsTheCategoriesThenTheMoreAppsCell() throws Exception {
		start();
		// null marks cell 5, the ad, whose title is not fixed, so this check skips it.
		String[] titles = {"Funny animals", "Music", "Football", "Cooking", "Travel", null, "Science", "Cartoons",
				activity.getString(R.string.more_app)};
		for (int i = 0; i < titles.length; i++) {
			if (titles[i] != null) {
				assertEquals(titles[i], title(i));
			}
		}
		// Ads that arrive after the grid: the refresh takes them in.
		SavedBean.adBeans.clear();
		// With the list empty the refresh leaves eight cells; getData then refills the same list
		// and calls notifiChangeData, which brings back the ninth.
		activity.notifiChangeData();
		idleUntil(() -> grid.getChildCount() == 8);
		BeanUtils.getData(activity, false);
		idleUntil(() -> grid.getChildCount() == 9);
	}

	@Test
	public void everyCategoryShowsBeforeTheMoreAppsCellWhateverTheirNumber() throws Exception {
		start();
		// 20 and 0 sit on either side of the seven served categories: with many categories or
		// none, the more-apps cell must still come last and no category may be dropped.
		for (int size : new int[] {20, 0}) {
			ArrayList<CategoryBean> categories = new ArrayList<>();
			for (int i = 0; i < size; i++) {
				// Gson builds the beans from JSON with unquoted keys, since CategoryBean has no
				// setters.
				categories.add(new Gson().fromJson("{cat_id: '" + i + "', cat_title: 'c" + i + "'}", CategoryBean.class));
			}
			CategoryVideoAdapter adapter = new CategoryVideoAdapter(activity, categories);
			List<String> titles = new ArrayList<>();
			for (int position = 0; position < adapter.getCount(); position++) {
				// Each position is asked of the adapter directly, so titles are read without the
				// grid laying the cells out.
				titles.add(text(adapter.getView(position, null, grid), R.id.tv_discription));
			}
			assertEquals(activity.getString(R.string.more_app), titles.get(titles.size() - 1));
			for (int i = 0; i < size; i++) {
				assertTrue(titles.contains("c" + i));
			}
		}
	}

	@Test
	public void cellFiveIsAnAdThatOpensItsStorePage() throws Exception {
		start();
		AdBean shown = null;
		for (AdBean ad : SavedBean.adBeans) {
			// The ad is matched by the title the cell shows, which ties the tap to that ad's
			// package name.
			if (ad.getBean_title().equals(title(5))) {
				shown = ad;
			}
		}
		grid.getChildAt(5).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// This is the market prefix that BeanUtils.ViewStoreById uses, followed by the ad's
		// package name.
		assertEquals("market://details?id=" + shown.getPackage_name(), store.getDataString());
	}

	@Test
	public void categoryCellOpensItsPlaylist() throws Exception {
		start();
		// Cell 1 is the second category, Music.
		grid.getChildAt(1).performClick();
		Intent playlist = shadowOf(activity).getNextStartedActivity();
		assertEquals(PlaylistActivity.class.getName(), playlist.getComponent().getClassName());
		// EXTRA_CAT_ID and EXTRA_TITLE are the same (hidden, empty) name, so the title put last stands.
		assertEquals("Music", playlist.getStringExtra(Utils.EXTRA_TITLE));
	}

	@Test
	public void moreAppsCellOpensAdUiOrThePublisherPageOrToastsOffline() throws Exception {
		start();
		// With ads loaded, the more-apps cell is the last one, 8, and opens AdUi.
		grid.getChildAt(8).performClick();
		assertEquals(AdUi.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		SavedBean.adBeans.clear();
		activity.notifiChangeData();
		idleUntil(() -> grid.getChildCount() == 8);
		// Without ads the more-apps cell moves to 7 and opens the publisher page instead.
		grid.getChildAt(7).performClick();
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("developer?id="));

		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the same tap starts nothing and shows the lost-connection toast.
		shadowOf(manager).setActiveNetworkInfo(null);
		grid.getChildAt(7).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(activity.getString(R.string.lost_connect), toastText());
	}

	@Test
	public void backendDownShowsTheLostConnectionToast() throws Exception {
		// The backend is stopped before the activity starts, so the category request fails and its
		// onFailure shows the toast.
		backend.stop();
		activity = Robolectric.buildActivity(CatgoryActivity.class).setup().get();
		idleUntil(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(activity.getString(R.string.lost_connect), toastText());
	}

	@Test
	public void startClearsAnImageCacheOver45MB() throws Exception {
		if (ImageLoader.getInstance().isInited()) {
			// A loader from an earlier test keeps that test's cache folder; the app has one process.
			ImageLoader.getInstance().destroy();
		}
		// This is the loader's cache folder under the app's own cache directory; the file written
		// below is 46 × 1024 × 1024 bytes, just over the 45 MB in the test's name.
		File cacheDir = StorageUtils.getOwnCacheDirectory(RuntimeEnvironment.getApplication(),
				"UniversalImageLoader/Cache");
		File big = new File(cacheDir, "big");
		try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
			file.setLength(46L * 1024 * 1024);
		}
		start();
		// Starting the launcher builds the adapter and runs ImageLoaderCustom.checkDiskCache,
		// which must remove the oversized file.
		assertFalse(big.exists());
	}
}
