package com.pelvarel.videohot.network.response;

import com.google.gson.annotations.SerializedName;
import com.pelvarel.videohot.bean.VideoBean;
import com.pelvarel.videohot.more.service.BaseResponse;

import java.util.ArrayList;

public class PlaylistResponse extends BaseResponse {
	/**
	 * Videos listed under the "videos" key; null when the response lacks it.
	 */
	@SerializedName("videos")
	private ArrayList<VideoBean> videos;

	public ArrayList<VideoBean> getVideos() {
		return videos;
	}
}
