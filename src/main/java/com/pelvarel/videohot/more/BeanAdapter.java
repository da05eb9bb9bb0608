/*
 * Shows promoted apps from an AdBean list as rows with an icon, a title and a "hot" badge on the
 * top three. A click opens the store page by package name, or by link when there is none. If no
 * activity can handle that, the link is opened with a plain view intent. A suggestion toast names
 * the app only when the ad preference flag equals BeanUtils.FLAG_INTERTITIAL.
 */
package com.pelvarel.videohot.more;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvarel.videohot.BeanUtils;
import com.pelvarel.videohot.PrefCommon;
import com.pelvarel.videohot.more.bean.AdBean;
import com.pelvarel.videohot.more.ui.ImageLoaderCustom;
import com.pelvarel.videohot.more.ui.ToastCute;

import java.util.ArrayList;

public class BeanAdapter extends BaseAdapter {
	Activity context;
	ArrayList<AdBean> entities;

	private final LayoutInflater mInflater;
	private ImageLoaderCustom imageLoaderCustom;

	public BeanAdapter(Activity context, ArrayList<AdBean> entities) {
		this.context = context;
		this.entities = entities;
		imageLoaderCustom = new ImageLoaderCustom(context);
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int pos) {
		return entities.get(pos);
	}

	@Override
	public long getItemId(int position) {
		// AdBean does not override hashCode, so ids follow object identity; two beans with equal
		// fields get different ids.
		return entities.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.moreapp_bean, null);
			holder.image = convertView
					.findViewById(R.id.img_icon_app);
			holder.text = convertView
					.findViewById(R.id.title);
			holder.hot = convertView.findViewById(R.id.img_hot_app);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final AdBean adBean = entities.get(position);
		// Only the first three rows get the badge; the else branch clears it on recycled rows, and
		// INVISIBLE keeps its layout space.
		if (position < 3) {
			holder.hot.setVisibility(View.VISIBLE);
		} else {
			holder.hot.setVisibility(View.INVISIBLE);
		}
		imageLoaderCustom.setImageLoader(holder.image, adBean);
		holder.text.setText(adBean.getBean_title());
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (adBean != null) {
						String packageName = adBean.getPackage_name();
						// An empty or null package name falls back to the bean's link.
						if (!TextUtils.isEmpty(packageName)) {
							BeanUtils.ViewStoreById(context, packageName);
						} else {
							String link = adBean.getBean_link();
							BeanUtils.ViewStoreByLink(context, link);
						}
						if (PrefCommon.getInstance().getFlagAdPreferenceValue()
								.equals(BeanUtils.FLAG_INTERTITIAL)) {
							ToastCute.showRandom(
									context,
									String.format(context
											.getResources()
											.getString(R.string.moreapp_sug),
											adBean.getBean_title()));
						}
					}
				} catch (ActivityNotFoundException er) {
					// Reached when the store could not be opened; the same link is then opened
					// with ACTION_VIEW.
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(adBean.getBean_link())));
				}
			}
		});
		return convertView;
	}

	private class ViewHolder {
		ImageView image, hot;
		TextView text;
	}
}
