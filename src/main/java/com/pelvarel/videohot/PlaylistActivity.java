/*
 * Shows one category's videos. The category id from the launching intent goes to
 * BaseRequest.getPlaylist, and each video's title in the answer fills a plain text list. The same
 * videos list backs the click listener, so a tap at position n plays video n through
 * Utils.playYtWithId. A missing body or videos key goes to onFailure, which logs it and shows the
 * lost-connection toast, and the list is left without an adapter.
 */
package com.pelvarel.videohot;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvarel.videohot.bean.VideoBean;
import com.pelvarel.videohot.more.ui.ToastCute;
import com.pelvarel.videohot.network.response.PlaylistResponse;
import com.pelvarel.videohot.network.services.request.BaseRequest;
import com.pelvarel.videohot.util.Utils;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The videos of one category, given by id and title; a tap plays the video.
 */
public class PlaylistActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playlist);
		((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(Utils.EXTRA_TITLE));
		final ListView listView = findViewById(R.id.list_video);

		new BaseRequest().getPlaylist(getIntent().getStringExtra(Utils.EXTRA_CAT_ID),
				new Callback<PlaylistResponse>() {
			@Override
			public void onResponse(Call<PlaylistResponse> call, Response<PlaylistResponse> response) {
				PlaylistResponse body = response.body();
				if (body == null || body.getVideos() == null) {
					onFailure(call, new IOException("no videos, HTTP " + response.code()));
					return;
				}
				// Titles are added in the order of the videos, so list position n and
				// videos.get(n) name the same video; tapping row 1 of category 1 plays v102.
				final ArrayList<VideoBean> videos = body.getVideos();
				ArrayList<String> titles = new ArrayList<String>();
				for (VideoBean video : videos) {
					titles.add(video.getVideoTitle());
				}
				listView.setAdapter(new ArrayAdapter<String>(PlaylistActivity.this,
						android.R.layout.simple_list_item_1, titles));
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// videos is the final list captured from this answer, so each tap reads
						// the same list the adapter was built from.
						Utils.playYtWithId(PlaylistActivity.this, videos.get(position).getVideoId());
					}
				});
			}

			@Override
			public void onFailure(Call<PlaylistResponse> call, Throwable t) {
				LogAll.e("getPlaylist: " + t);
				ToastCute.showRandom(PlaylistActivity.this, R.string.lost_connect);
			}
		});
	}
}
