/*
 * Opens PlaylistActivity for a given category id and checks the list it builds from the backend's
 * answer. open waits until the list has an adapter, which is set only after a successful answer,
 * so a failed request times out rather than passing.
 */
package com.pelvarel.videohot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.pelvarel.videohot.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaylistActivityTest extends WithBackend {

	private PlaylistActivity open(String catId) throws Exception {
		Intent intent = new Intent().putExtra(Utils.EXTRA_CAT_ID, catId);
		PlaylistActivity activity = Robolectric.buildActivity(PlaylistActivity.class, intent).setup().get();
		ListView list = activity.findViewById(R.id.list_video);
		idleUntil(() -> list.getAdapter() != null);
		return activity;
	}

	@Test
	public void listsTheCategoryVideosAndPlaysTheTappedOne() throws Exception {
		PlaylistActivity activity = open("1");
		ListView list = activity.findViewById(R.id.list_video);
		// Category 1 has three videos, and item 1 is the second title.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Dogs at the beach", list.getAdapter().getItem(1));

		shadowOf(list).performItemClick(1);
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		// The tapped row's video id, v102, follows the watch prefix.
		assertEquals(Utils.PREFIX_WATCH_YOUTUBE + "v102", play.getDataString());
	}

	@Test
	public void unknownCategoryGivesAnEmptyList() throws Exception {
		ListView list = open("99").findViewById(R.id.list_video);
		// An unknown id still gets a videos key back, empty, so the adapter is set with no rows
		// and no failure toast appears.
		assertEquals(0, list.getAdapter().getCount());
	}
}
