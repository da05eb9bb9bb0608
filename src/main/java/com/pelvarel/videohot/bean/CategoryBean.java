/*
 * Holds one category as Gson reads it from the backend's cat_id, cat_title and cat_icon keys; a
 * key missing from the JSON leaves its field null.
 */
package com.pelvarel.videohot.bean;

import com.google.gson.annotations.SerializedName;

public class CategoryBean {
	@SerializedName("cat_id")
	private String catId;
	@SerializedName("cat_title")
	private String catTitle;
	@SerializedName("cat_icon")
	private String catIcon;

	public String getCatId() {
		return catId;
	}

	public String getCatTitle() {
		return catTitle;
	}

	public String getCatIcon() {
		return catIcon;
	}
}
