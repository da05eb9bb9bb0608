/*
 * Shows long custom toasts from a left or right layout, each with a body image and an arm image
 * that is animated when visible. Both show overloads post their work to the UI thread and catch
 * any exception, so a missing view only prints a stack trace. showRandom picks the side with equal
 * odds.
 */
package com.pelvarel.videohot.more.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvarel.videohot.more.R;

import java.util.Random;

public class ToastCute {
	/**
	 * These layout ids double as side markers: getAnim and show compare their layout argument
	 * against them.
	 */
	public static final int left = R.layout.message_cus_left;
	public static final int right = R.layout.message_cus_right;
	@SuppressLint("RtlHardcoded") 
	public static Animation getAnim(final Activity activity, Toast toast, final int layout) {
		Animation animation = null;
		if (layout == left) {
			animation = AnimationUtils.loadAnimation(activity, R.anim.toast_hand_left);
			toast.setGravity(Gravity.BOTTOM|Gravity.LEFT, 0, 0);
		}
		if (layout == right) {
			toast.setGravity(Gravity.BOTTOM|Gravity.RIGHT, 0, 0);
			animation = AnimationUtils.loadAnimation(activity, R.anim.toast_hand_right);
		}

		return animation;
	}

	public static void show(final Activity activity, final int textId, final int layout, final int gravity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				try {
					// When tos_wrap exists in the activity, inflate attaches the layout to it and
					// returns that parent. Otherwise it returns the new layout alone, and the
					// lookups below search whichever came back.
					View toastView = activity.getLayoutInflater().inflate(layout,
																		activity.findViewById(R.id.tos_wrap));
					final TextView text = toastView.findViewById(R.id.tv_tos_content);
					final ImageView imgBody = toastView.findViewById(R.id.img_body);
					final ImageView imgArm = toastView.findViewById(R.id.img_arm);
					text.setText(activity.getString(textId));
					text.setGravity(gravity);

					// Any layout other than left gets the right-facing body image.
					if (layout == left) {
						setRoboLeft(imgBody);
					} else {
						setRoboRight(imgBody);
					}

					Toast toast = new Toast(activity);
					toast.setView(toastView);
					toast.setDuration(Toast.LENGTH_LONG);
					// getAnim also sets the toast's gravity, so it has to run before show. A
					// hidden arm skips both the animation and the gravity change.
					if (imgArm.getVisibility() != View.GONE) {
						Animation animation = getAnim(activity, toast, layout);
						imgArm.startAnimation(animation);
					}
					toast.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Same steps as the resource-id overload, but the message text is passed in directly.
	 */
	public static void show(final Activity activity, final String text, final int layout, final int gravity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				try {
					View toastView = activity.getLayoutInflater().inflate(layout,
																		activity.findViewById(R.id.tos_wrap));
					final TextView textTos = toastView.findViewById(R.id.tv_tos_content);
					final ImageView imgBody = toastView.findViewById(R.id.img_body);
					final ImageView imgArm = toastView.findViewById(R.id.img_arm);
					textTos.setText(text);
					textTos.setGravity(gravity);

					if (layout == left) {
						setRoboLeft(imgBody);
					} else {
						setRoboRight(imgBody);
					}

					Toast toast = new Toast(activity);
					toast.setView(toastView);
					toast.setDuration(Toast.LENGTH_LONG);
					if (imgArm.getVisibility() != View.GONE) {
						Animation animation = getAnim(activity, toast, layout);
						imgArm.startAnimation(animation);
					}
					toast.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	private static void setRoboLeft(ImageView imgBody) {
		imgBody.setImageResource(R.drawable.andr_left);
	}

	private static void setRoboRight(ImageView imgBody) {
		imgBody.setImageResource(R.drawable.andr_right);
	}

	public static void showRandom(final Activity activity, final int textMessage) {
		Random random = new Random();
		// nextInt(2) yields 0 or 1: 0 picks the left layout and 1 the right, both with centred
		// text.
		final int numberRandom = random.nextInt(2);
		switch (numberRandom) {
		case 0:
			show(activity, textMessage, left, Gravity.CENTER);
			break;
		default:
			show(activity, textMessage, right, Gravity.CENTER);
			break;
		}
	}

	public static void showRandom(final Activity activity, final String textMessage) {
		Random random = new Random();
		// Same coin flip as above, for a plain string message.
		final int numberRandom = random.nextInt(2);
		switch (numberRandom) {
		case 0:
			show(activity, textMessage, left, Gravity.CENTER);
			break;
		default:
			show(activity, textMessage, right, Gravity.CENTER);
			break;
		}
	}

}
