package com.pelvarel.videohot;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences; holds the ad flag that the backend's ads carry.
 */
public class PrefCommon {
	private static final String KEY_FLAG_AD = "use_type_ads";
	private static PrefCommon instance;
	private final SharedPreferences preferences;

	private PrefCommon(Context context) {
		preferences = context.getSharedPreferences("videohot", Context.MODE_PRIVATE);
	}

	static void init(Context context) {
		instance = new PrefCommon(context);
	}

	public static PrefCommon getInstance() {
		return instance;
	}

	/**
	 * FLAG_STARTAPP until the backend says otherwise.
	 */
	public String getFlagAdPreferenceValue() {
		return preferences.getString(KEY_FLAG_AD, BeanUtils.FLAG_STARTAPP);
	}

	public void setFlagAdPreferenceValue(String flag) {
		preferences.edit().putString(KEY_FLAG_AD, flag).apply();
	}
}
