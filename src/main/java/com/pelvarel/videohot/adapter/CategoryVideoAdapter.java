/*
 * Lays out a grid of video categories, with ad cells from the static SavedBean.adBeans list mixed
 * in and one more-apps cell at the end. countAds and countAdCells work out how many extra cells
 * the ads add. getCount and getItemViewType use that count to sort each position into a cell type.
 * getView turns a position back into a category index by subtracting the ads before it. adCount is
 * set in the constructor and refreshed by getCount, and getItemViewType reads whatever value it
 * last holds.
 */
package com.pelvarel.videohot.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvarel.videohot.BeanUtils;
import com.pelvarel.videohot.CatgoryActivity;
import com.pelvarel.videohot.LogAll;
import com.pelvarel.videohot.PlaylistActivity;
import com.pelvarel.videohot.R;
import com.pelvarel.videohot.bean.CategoryBean;
import com.pelvarel.videohot.more.bean.AdBean;
import com.pelvarel.videohot.more.ui.AdUi;
import com.pelvarel.videohot.more.ui.ImageLoaderCustom;
import com.pelvarel.videohot.more.ui.SavedBean;
import com.pelvarel.videohot.more.ui.ToastCute;
import com.pelvarel.videohot.util.Utils;

import java.util.ArrayList;

public class CategoryVideoAdapter extends BaseAdapter {
	private final LayoutInflater mInflater;
	private CatgoryActivity context;
	private ArrayList<CategoryBean> categoryBeans = new ArrayList<CategoryBean>();
	private ImageLoaderCustom imageLoaderCustom;

	/**
	 * View types from getItemViewType; values 1 to 3 fall within the 0 to 3 range that
	 * getViewTypeCount allows.
	 */
	protected final int AD_TYPE = 1;
	protected final int CONTENT_TYPE = 2;
	protected final int MORE_APP = 3;
	/**
	 * Positions 5, 10, 15 and so on may hold an ad; position 0 never does.
	 */
	private final int adInterval = 5;
	/**
	 * Counts the ad cells plus the one more-apps cell, so it is 1 when no ads are loaded.
	 */
	int adCount = 0;

	public CategoryVideoAdapter(CatgoryActivity context,
			ArrayList<CategoryBean> categoryBeans) {
		this.context = context;
		this.categoryBeans = categoryBeans;
		mInflater = LayoutInflater.from(context);
		imageLoaderCustom = new ImageLoaderCustom(context);
		adCount = countAdCells();
	}

	@Override
	public int getCount() {
		int total = 0;
		if (categoryBeans != null) {
			// Recomputed on each call because SavedBean.adBeans can change after construction; the
			// example at countAdCells gives 15 cells.
			adCount = countAdCells();
			total = categoryBeans.size() + adCount;
		}
		return total;
	}

	/**
	 * A content cell's category index is its position minus the ads before it; with ads loaded,
	 * position 7 has one ad before it (at 5), so it maps to index 6.
	 */
	@Override
	public CategoryBean getItem(int pos) {
		// Ad and more-apps cells hold no category.
		return getItemViewType(pos) == CONTENT_TYPE
				? categoryBeans.get(pos - countAds(pos, adInterval)) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled, so each branch below resets the play icon's visibility and the click
		// listener instead of relying on the inflated defaults.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_video_grid, null);
			holder.imgDesc = convertView
					.findViewById(R.id.img_group_thumb);
			holder.imgPlay = convertView
					.findViewById(R.id.fake_player);
			holder.tvTitle = convertView
					.findViewById(R.id.tv_discription);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		int type = getItemViewType(position);
		int pos = 0;
		switch (type) {
		case AD_TYPE:
			// The ad is picked at random from all loaded ads each time the cell is bound, not by
			// its slot, so one ad can fill several slots and change on rebind.
			if (!SavedBean.adBeans.isEmpty()
					&& SavedBean.adBeans.size() >= countAds(position,
							adInterval)) {
				// With one ad pos stays 0; otherwise nextInt gives 0 to size - 1.
				if (SavedBean.adBeans.size() > 1) {
					pos = context.getmRandom()
							.nextInt(SavedBean.adBeans.size());
				}
				LogAll.e(position + "getView: " + SavedBean.adBeans.size() + "_"
						+ pos);
				final AdBean adBean = SavedBean.adBeans.get(pos);
				imageLoaderCustom.setImageLoader(holder.imgDesc, adBean);
				holder.tvTitle.setText(adBean.getBean_title());
				if (holder.imgPlay.getVisibility() != View.GONE) {
					holder.imgPlay.setVisibility(View.GONE);
				}
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						BeanUtils.ViewStoreById(context, adBean.getPackage_name());
					}
				});
				break;
			}
			// no ad available: show the category item instead
		case CONTENT_TYPE:
			if (holder.imgPlay.getVisibility() != View.VISIBLE) {
				holder.imgPlay.setVisibility(View.VISIBLE);
			}
			// Same index rule as getItem: the ads before this position are subtracted.
			pos = position - countAds(position, adInterval);
			final CategoryBean catBean = categoryBeans.get(pos);
			imageLoaderCustom.setLoadImageToView(holder.imgDesc,
					catBean.getCatIcon());
			holder.tvTitle.setText(catBean.getCatTitle());
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Roughly one click in five (when nextInt(5) returns 2) shows an interstitial
					// before the playlist opens.
					if (context.getmRandom().nextInt(5) == 2) {
						context.showIntertitialAd();
					}
					String cate_id = catBean.getCatId().toString();
					String title = catBean.getCatTitle().toString();
					// The category id and title travel as extras to PlaylistActivity.
					Intent intent = new Intent(context,
							PlaylistActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra(Utils.EXTRA_CAT_ID, cate_id);
					intent.putExtra(Utils.EXTRA_TITLE, title);
					context.startActivity(intent);
				}
			});
			break;
		case MORE_APP:
			holder.imgDesc.setImageResource(R.drawable.menu_more);
			holder.tvTitle.setText(context.getText(R.string.more_app));
			if (holder.imgPlay.getVisibility() != View.GONE) {
				holder.imgPlay.setVisibility(View.GONE);
			}
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Offline, a click only shows a toast; online, BeanUtils.moreApp runs when no
					// ads are loaded, otherwise the AdUi screen opens.
					if (BeanUtils.checkNetworkState(context)) {
						if (SavedBean.adBeans.isEmpty()) {
							BeanUtils.moreApp(context);
						} else {
							context.startActivity(new Intent(context,
									AdUi.class).setFlags(
									Intent.FLAG_ACTIVITY_NEW_TASK));

						}
					} else {
						ToastCute.showRandom(context, R.string.lost_connect);
					}

				}
			});
			break;
		default:
			break;
		}

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// A multiple of 5 becomes an ad only while unused ads remain: with 2 ads, positions 5 and
		// 10 are ads (0 and 1 ads before them), but 15 is not, because 2 ads already precede it.
		if (!SavedBean.adBeans.isEmpty()
				&& SavedBean.adBeans.size() > countAds(position, adInterval)) {
			if (position != 0 && (position % adInterval == 0)) {
				return AD_TYPE;
			}
		}
		// The last cell is the more-apps cell, position 0 when there are no categories.
		if (position == categoryBeans.size() + adCount - 1) {
			return MORE_APP;
		}
		return CONTENT_TYPE;
	}

	/**
	 * Keeps a row's views in the view tag so recycled rows skip findViewById.
	 */
	private class ViewHolder {
		ImageView imgDesc, imgPlay;
		TextView tvTitle;
	}

	/**
	 * Ad cells take grid positions too, so this counts the ads before the last cell, plus that
	 * trailing MORE_APP cell; e.g. 12 categories and 3 ads give 2 ads, so 3.
	 */
	private int countAdCells() {
		// Starts at 1 for the more-apps cell; each added cell pushes the last position further
		// out, which can bring another multiple of 5 before it, so the loop grows until the ads
		// counted fall behind the cell total.
		int cells = 1;
		while (countAds(categoryBeans.size() + cells, adInterval) >= cells) {
			cells++;
		}
		return cells;
	}

	/**
	 * Counts the multiples of interval from 1 to size - 1, capped at the number of loaded ads, and
	 * returns 0 when none are loaded; for example, size 11 with one ad finds 5 and 10 but returns
	 * 1.
	 */
	int countAds(int size, int interval) {
		int total = 0;
		if (!SavedBean.adBeans.isEmpty()) {

			for (int i = 1; i < size; i++) {
				if (i % interval == 0) {
					if (SavedBean.adBeans.size() > total) {
						total++;
					}
				}
			}
		}
		return total;
	}
}
