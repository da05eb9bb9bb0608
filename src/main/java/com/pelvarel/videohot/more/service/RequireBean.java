/*
 * Builds a Gson-backed Retrofit client for BeanUtils.BASE_URL and sends the ad-list request
 * asynchronously. The caller's callback receives the result or the failure.
 */
package com.pelvarel.videohot.more.service;

import com.pelvarel.videohot.BeanUtils;
import com.pelvarel.videohot.LogAll;
import com.pelvarel.videohot.more.bean.RestBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequireBean {

	protected Callback<?> mCallback;

	public RequireBean() {}

	public void getAllAds(Callback<RestBean> callback) {
		// The field is typed Callback<?>, so it is cast back before enqueue. Each new call
		// replaces the stored callback.
		mCallback = callback;
		Call<RestBean> call = createService().getMyAds();
		call.enqueue((Callback<RestBean>) mCallback);
	}

	private APIBean createService() {
		LogAll.i("createService: " + BeanUtils.BASE_URL);
		return createService(APIBean.class, BeanUtils.BASE_URL);
	}

	/**
	 * A fresh Retrofit instance is built on every request. The relative path declared in APIBean
	 * is resolved against the base URL given here.
	 */
	private <S> S createService(Class<S> serviceClass, String url) {
		LogAll.i("createService: " + url);
		Retrofit retrofit = new Retrofit.Builder().baseUrl(url)
												  .addConverterFactory(GsonConverterFactory.create())
												  .build();
		return retrofit.create(serviceClass);
	}
}
