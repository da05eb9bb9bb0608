/*
 * Static helpers for the app: string constants used as intent extra keys, URL prefixes and event
 * names, plus routines that show a one-button dialog, open a YouTube video by id, and share a Play
 * Store link. Each constant is built from a char array when the class loads. The play and share
 * helpers only build intents and hand them to the platform.
 */
package com.pelvarel.videohot.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvarel.videohot.R;

public class Utils {
	
	public final static String YOUTUBE_API_KEY = String.valueOf(new char[] {
            });
	
	public static String EXTRA_TITLE = String.valueOf(new char[] {
	});
	public static String EXTRA_CAT_ID = String.valueOf(new char[] {
	});
	public static String EXTRA_FILL = String.valueOf(new char[] {
	});
	public static String PREFIX_INTENT_VIEW_YOUTUBE = String.valueOf(new char[] {
	});
	public static String PREFIX_WATCH_YOUTUBE = String.valueOf(new char[] {
	});
	public static String ID_APPFLYER = String.valueOf(new char[] {
	});
	public static String BANNER_EVENT = String.valueOf(new char[] {
	});
	public static String MENU_MORE_EVENT = String.valueOf(new char[] {
	});
	public static String EXIT_MORE_EVENT = String.valueOf(new char[] {
	});
	public static String INTERSTITIAL_EVENT = String.valueOf(new char[] {
	});


	/**
	 * Back presses and outside taps cannot close this dialog; only the positive button can, and
	 * because its listener is null, that tap just dismisses the dialog.
	 */
	public static void showDialog(Context context, String title, String message) {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
		alertBuilder.setTitle(title);
		alertBuilder.setMessage(message);
		alertBuilder.setCancelable(false);
		alertBuilder.setPositiveButton(String.valueOf(new char[] {
		}), null);
		AlertDialog alertDialog = alertBuilder.create();
		alertDialog.show();
	} 
	
	public static void playYtWithId(Context context, String id) {
		try {
			// The id is appended as is, without URL encoding.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PREFIX_WATCH_YOUTUBE + id));
			// EXTRA_FILL is set only on this first intent; the fallback intent below does not
			// carry it.
			intent.putExtra(EXTRA_FILL, true);
			context.startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			// No app handles the watch URI, fall back to the web link
			Intent intent = new Intent(Intent.ACTION_VIEW,
	        	Uri.parse(PREFIX_INTENT_VIEW_YOUTUBE + id));
			context.startActivity(intent);
		}
	}
	

	/**
	 * The share text is the Play Store link resource followed by packagename. The subject joins
	 * two string resources with no separator, and the chooser lists every app that handles
	 * ACTION_SEND with the set type.
	 */
	public static void share(Activity activity, String packagename) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType(String.valueOf(new char[] {
		}));
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.link_googleplay) + packagename);
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.suggest_download) + activity.getString(R.string.app_name));
		activity.startActivity(Intent.createChooser(intent,
				activity.getString(R.string.action_choice)));


	}
}
