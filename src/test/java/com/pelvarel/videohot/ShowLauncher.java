/*
 * Runs the app's launcher as a device would and dumps what it shows. show gets the launch intent
 * from the package manager, so the activity built is whichever one the manifest marks as launcher.
 * It then turns the main looper for about three seconds so the network answers can arrive, prints
 * the view tree and any toast, and draws the window into a PNG. It has no assertions and does not
 * extend WithBackend, so it uses BASE_URL unchanged.
 */
package com.pelvarel.videohot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The README's start, left out of mvn test: opens the launcher as the system would, against the
 * backend at BeanUtils.BASE_URL, prints its screen and saves it as target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowLauncher {

	@Test
	public void show() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// 150 rounds of 20 ms give the requests about three seconds; unlike idleUntil there is no
		// condition, so a slow backend just leaves an emptier screen.
		for (int i = 0; i < 150; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		View root = activity.getWindow().getDecorView();
		print(root, "");
		if (ShadowToast.getLatestToast() != null) {
			print(ShadowToast.getLatestToast().getView(), "toast: ");
		}
		// The bitmap takes the root's size, which comes from the 360×640 dp xhdpi window set in
		// @Config.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/launcher.png");
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		// A view with no id has View.NO_ID, -1, so only positive ids are looked up by name.
		if (view.getId() > 0) {
			line += " #" + view.getResources().getResourceEntryName(view.getId());
		}
		if (view instanceof TextView) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		if (view instanceof AdapterView) {
			// An AdapterView's count is its adapter's item count, which can be more than the
			// children laid out below it.
			line += " (" + ((AdapterView<?>) view).getCount() + " items)";
		}
		System.out.println(line);
		// Recurses depth first, adding two spaces of indent for each level.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
