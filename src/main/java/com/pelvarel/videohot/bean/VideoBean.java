/*
 * Holds one playlist video, filled by Gson from video_id and video_title; a missing key leaves its
 * field null.
 */
package com.pelvarel.videohot.bean;

import com.google.gson.annotations.SerializedName;

public class VideoBean {
	@SerializedName("video_id")
	private String videoId;
	@SerializedName("video_title")
	private String videoTitle;

	public String getVideoId() {
		return videoId;
	}

	public String getVideoTitle() {
		return videoTitle;
	}
}
