package com.pelvarel.videohot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.pelvarel.videohot.more.bean.RestBean;
import com.pelvarel.videohot.more.service.RequireBean;
import com.pelvarel.videohot.more.ui.AdUi;
import com.pelvarel.videohot.more.ui.SavedBean;
import com.pelvarel.videohot.more.ui.ToastCute;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeanUtils {
	/**
	 * The backend, on this machine (the stand-in in stubs/backend); tests point it at their own port.
	 */
	public static String BASE_URL = "http://localhost:8080/";
	/**
	 * StartApp's app id; none is known here.
	 */
	public static final String STARTAPP_ID_HASH = "";
	/**
	 * Values of the ads' use_type_ads key.
	 */
	public static final String FLAG_STARTAPP = "1";
	public static final String FLAG_INTERTITIAL = "2";
	private static final String STORE_PAGE = "market://details?id=";
	private static final String PUBLISHER_PAGE = "https://play.google.com/store/apps/developer?id=Pelvarel";

	/**
	 * Throws ActivityNotFoundException when no app takes the store intent.
	 */
	public static void ViewStoreById(Context context, String packageName) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName)));
	}

	public static void ViewStoreByLink(Context context, String link) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}

	public static boolean checkNetworkState(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void moreApp(Activity activity) {
		ViewStoreByLink(activity, PUBLISHER_PAGE);
	}

	/**
	 * Loads the ads into SavedBean.adBeans and refreshes the asking screen; showError tells a
	 * failure to the user.
	 */
	public static void getData(final Activity activity, final boolean showError) {
		new RequireBean().getAllAds(new Callback<RestBean>() {
			@Override
			public void onResponse(Call<RestBean> call, Response<RestBean> response) {
				RestBean body = response.body();
				if (body == null || body.getBeans() == null) {
					onFailure(call, new IOException("no ads, HTTP " + response.code()));
					return;
				}
				// Filled in place: AdUi's adapter holds this same list.
				SavedBean.adBeans.clear();
				SavedBean.adBeans.addAll(body.getBeans());
				if (!SavedBean.adBeans.isEmpty()) {
					PrefCommon.getInstance().setFlagAdPreferenceValue(
							SavedBean.adBeans.get(0).getUse_admob());
				}
				if (activity instanceof AdUi) {
					((AdUi) activity).notifiChangeData();
				} else if (activity instanceof CatgoryActivity) {
					((CatgoryActivity) activity).notifiChangeData();
				}
			}

			@Override
			public void onFailure(Call<RestBean> call, Throwable t) {
				LogAll.e("getData: " + t);
				if (showError) {
					ToastCute.showRandom(activity, R.string.lost_connect);
				}
			}
		});
	}
}
