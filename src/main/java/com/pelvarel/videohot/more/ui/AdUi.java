/*
 * Activity that shows ads from the shared SavedBean.adBeans list in a grid and preloads a StartApp
 * interstitial. When the user leaves and the saved ad flag selects StartApp, the interstitial is
 * shown. onCreate starts BeanUtils.getData after the grid is bound. notifiChangeData only redraws
 * from the list the adapter already holds, so whoever changes that list must call it.
 */
package com.pelvarel.videohot.more.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.pelvarel.videohot.BeanUtils;
import com.pelvarel.videohot.LogAll;
import com.pelvarel.videohot.PrefCommon;
import com.pelvarel.videohot.more.BeanAdapter;
import com.pelvarel.videohot.more.R;

public class AdUi extends Activity {

	private StartAppAd startAppAd;
	private BeanAdapter adapter;
	private GridView gridView;

	@Override
	protected void onResume() {
		super.onResume();

	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The StartAppAd is created in the constructor, before onCreate runs, and the SDK is
	 * initialised there before loadAd is called.
	 */
	public AdUi() {
		super();
		startAppAd = new StartAppAd(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, BeanUtils.STARTAPP_ID_HASH, false);
		setContentView(R.layout.moreapp_activity);

        gridView = findViewById(R.id.grid_app);
        // The adapter wraps the static list itself rather than a snapshot, so later changes to it
        // show up once notifiChangeData is called.
        adapter = new BeanAdapter(this, SavedBean.adBeans);
        gridView.setAdapter(adapter);

        BeanUtils.getData(this, false);

        startAppAd.loadAd();
	}

	public void notifiChangeData(){
		adapter.notifyDataSetChanged();
	}

	public void onBackClick(View v) {
		onBackPressed();
	}

	public void onMoreClick(View v) {
		BeanUtils.moreApp(this);
	}

	@Override
	public void onBackPressed() {
		// Any flag other than FLAG_STARTAPP just finishes. With it, a ready ad is shown and the
		// activity finishes at once.
		if (PrefCommon.getInstance().getFlagAdPreferenceValue().equals(BeanUtils.FLAG_STARTAPP)) {
			if (startAppAd.isReady()) {
				startAppAd.showAd();
				finish();
			} else {
				// No ad is ready yet, so a new load is requested. The activity finishes only
				// inside the listener, whether the ad arrives or fails, so back can leave a short
				// delay.
				startAppAd.loadAd(new AdEventListener() {
					@Override
					public void onReceiveAd(Ad ad) {
						LogAll.d("startAppAd-onReceiveAd");
						startAppAd.showAd();
						finish();
					}

					@Override
					public void onFailedToReceiveAd(Ad ad) {
						LogAll.d("startAppAd-onFailedToReceiveAd");
						finish();
					}
				});
			}
		}else{
			finish();
		}
	}

}
