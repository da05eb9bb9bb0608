/*
 * Holds the one app-wide ad list, shared by reference between screens.
 */
package com.pelvarel.videohot.more.ui;

import com.pelvarel.videohot.more.bean.AdBean;

import java.util.ArrayList;

public class SavedBean {
	public static ArrayList<AdBean>adBeans = new ArrayList<AdBean>();

	public SavedBean() {}
	

}
