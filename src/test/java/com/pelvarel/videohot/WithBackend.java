package com.pelvarel.videohot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvarel.videohot.more.ui.SavedBean;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Starts the backend stand-in on a free port for each test and points the app at it.
 */
public abstract class WithBackend {
	protected Backend backend;

	@Before
	public void startBackend() throws Exception {
		backend = new Backend(0);
		BeanUtils.BASE_URL = "http://localhost:" + backend.port() + "/";
		SavedBean.adBeans.clear();
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** Runs the main looper, where Retrofit delivers its answers, until done holds. */
	protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The text of the latest ToastCute toast. */
	protected static String toastText() {
		return text(ShadowToast.getLatestToast().getView(), R.id.tv_tos_content);
	}
}
