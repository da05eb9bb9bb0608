/*
 * Gson response type whose "beans" JSON array becomes a list of AdBean alongside the BaseResponse
 * fields; getBeans returns null when that key is absent.
 */
package com.pelvarel.videohot.more.bean;

import com.google.gson.annotations.SerializedName;
import com.pelvarel.videohot.more.service.BaseResponse;

import java.util.ArrayList;

public class RestBean extends BaseResponse{
	@SerializedName("beans")
	private ArrayList<AdBean> beans;

	public ArrayList<AdBean> getBeans() {
		return beans;
	}

	public void setBeans(ArrayList<AdBean> beans) {
		this.beans = beans;
	}

	@Override
	public String toString() {
		return "RestBean [beans=" + beans + "]";
	}
	
}
