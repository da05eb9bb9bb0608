/*
 * Builds the launcher screen: onCreate starts StartApp, sets up the category grid, then sends two
 * separate requests, the category list through BaseRequest and the ads through BeanUtils.getData.
 * The category answer creates the adapter. When the ads land, getData calls notifiChangeData,
 * which does nothing until that adapter exists. A category answer that fails or lacks its list
 * goes to onFailure, which logs it and shows the lost-connection toast.
 */
package com.pelvarel.videohot;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.pelvarel.videohot.adapter.CategoryVideoAdapter;
import com.pelvarel.videohot.more.ui.ImageLoaderCustom;
import com.pelvarel.videohot.more.ui.ToastCute;
import com.pelvarel.videohot.network.response.CatResponse;
import com.pelvarel.videohot.network.services.request.BaseRequest;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: the grid of video categories, with the ads mixed in when they arrive.
 */
public class CatgoryActivity extends Activity {

	/**
	 * Handed out by getmRandom; the activity never draws from it itself.
	 */
	private final Random mRandom = new Random();
	/**
	 * Created and loaded in onCreate, so showIntertitialAd must not run before onCreate.
	 */
	private StartAppAd startAppAd;
	private GridView gridView;
	private CategoryVideoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, BeanUtils.STARTAPP_ID_HASH, false);
		setContentView(R.layout.activity_category);
		gridView = findViewById(R.id.grid_category);
		startAppAd = new StartAppAd(this);

		new BaseRequest().getCategorys(new Callback<CatResponse>() {
			@Override
			public void onResponse(Call<CatResponse> call, Response<CatResponse> response) {
				CatResponse body = response.body();
				// A body that parsed but lacks the categorys key is sent to onFailure like a
				// network error, so the user sees the same toast and the log records the HTTP
				// code.
				if (body == null || body.getCategorys() == null) {
					onFailure(call, new IOException("no categories, HTTP " + response.code()));
					return;
				}
				adapter = new CategoryVideoAdapter(CatgoryActivity.this, body.getCategorys());
				gridView.setAdapter(adapter);
				// The adapter has created the image loader that this check needs.
				ImageLoaderCustom.checkDiskCache();
			}

			@Override
			public void onFailure(Call<CatResponse> call, Throwable t) {
				LogAll.e("getCategorys: " + t);
				ToastCute.showRandom(CatgoryActivity.this, R.string.lost_connect);
			}
		});
		// false keeps a failed ad load silent, with only the log recording it.
		BeanUtils.getData(this, false);
		startAppAd.loadAd();
	}

	/**
	 * The adapter recounts its cells on each call, so a refresh takes in newly loaded ads.
	 */
	public void notifiChangeData() {
		// Null until the category answer arrives, so ads that land first skip the refresh.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public Random getmRandom() {
		return mRandom;
	}

	public void showIntertitialAd() {
		startAppAd.showAd();
	}
}
