package com.pelvarel.videohot.network.response;

import com.google.gson.annotations.SerializedName;
import com.pelvarel.videohot.bean.CategoryBean;
import com.pelvarel.videohot.more.service.BaseResponse;

import java.util.ArrayList;

public class CatResponse extends BaseResponse {
	/**
	 * Categories listed under the "categorys" key; null when the response lacks it.
	 */
	@SerializedName("categorys")
	private ArrayList<CategoryBean> categorys;

	public ArrayList<CategoryBean> getCategorys() {
		return categorys;
	}
}
