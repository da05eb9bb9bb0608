/*
 * Holds one promoted app as parsed by Gson. Each SerializedName ties a JSON key to a field, so
 * incoming data must use those keys rather than the field names, and a missing key leaves its
 * field null. The adapters read the title, package name and link, and toString prints all eight
 * fields.
 */
package com.pelvarel.videohot.more.bean;

import com.google.gson.annotations.SerializedName;

public class AdBean {
	@SerializedName("app_des")
	private String bean_content;
	@SerializedName("id")
	private String bean_id;
	@SerializedName("app_icon")
	private String bean_icon_link;
	@SerializedName("app_cover")
	private String bean_cover_link;
	@SerializedName("app_name")
	private String bean_title;
	@SerializedName("app_link")
	private String bean_link;
	@SerializedName("package_name")
	private String package_name;
	/**
	 * The JSON key use_type_ads fills use_admob.
	 */
	@SerializedName("use_type_ads")
	private String use_admob;
	public String getBean_content() {
		return bean_content;
	}
	public void setBean_content(String bean_content) {
		this.bean_content = bean_content;
	}
	
	public String getBean_cover_link() {
		return bean_cover_link;
	}
	public void setBean_cover_link(String bean_cover_link) {
		this.bean_cover_link = bean_cover_link;
	}
	
	public String getBean_id() {
		return bean_id;
	}
	public void setBean_id(String bean_id) {
		this.bean_id = bean_id;
	}
	public String getBean_icon_link() {
		return bean_icon_link;
	}
	public void setBean_icon_link(String bean_icon_link) {
		this.bean_icon_link = bean_icon_link;
	}
	public String getBean_link() {
		return bean_link;
	}
	public void setBean_link(String bean_link) {
		this.bean_link = bean_link;
	}
	public String getBean_title() {
		return bean_title;
	}
	public void setBean_title(String bean_title) {
		this.bean_title = bean_title;
	}
	
	public String getPackage_name() {
		return package_name;
	}
	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}
	
	
	public String getUse_admob() {
		return use_admob;
	}
	public void setUse_admob(String use_admob) {
		this.use_admob = use_admob;
	}
	/**
	 * The parameter order differs from the field order (cover link second, id third), so callers
	 * passing values by position must follow this signature.
	 */
	public AdBean(String bean_content, String bean_cover_link,
			String bean_id, String bean_icon_link, String bean_link,
			String bean_title, String package_name, String use_admob) {
		super();
		this.bean_content = bean_content;
		this.bean_cover_link = bean_cover_link;
		this.bean_id = bean_id;
		this.bean_icon_link = bean_icon_link;
		this.bean_link = bean_link;
		this.bean_title = bean_title;
		this.package_name = package_name;
		this.use_admob = use_admob;
	}
	@Override
	public String toString() {
		return "AdBean{" +
				"bean_content='" + bean_content + '\'' +
				", bean_id='" + bean_id + '\'' +
				", bean_icon_link='" + bean_icon_link + '\'' +
				", bean_cover_link='" + bean_cover_link + '\'' +
				", bean_title='" + bean_title + '\'' +
				", bean_link='" + bean_link + '\'' +
				", package_name='" + package_name + '\'' +
				", use_admob='" + use_admob + '\'' +
				'}';
	}
}
