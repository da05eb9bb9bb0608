/*
 * Retrofit service with one POST call whose JSON response is converted into a RestBean.
 */
package com.pelvarel.videohot.more.service;

import com.pelvarel.videohot.more.bean.RestBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface APIBean {
	public static String url = "googleplay/fireflight_ads/moreapp_chplay.php" ;
	@POST(url)
	Call<RestBean> getMyAds();
}
