/*
 * Supplies grid cells for one combined list in which bundle pages come first and apps follow, so a
 * position below pages.size() indexes pages and any later position indexes items at position minus
 * that size. Each cell is inflated fresh, and its icon is cleared and tagged with its image URL.
 * BitmapManager then loads the icon and calls back when it is done, and at that point the alert
 * label appears if the entry is marked new. update() swaps both lists without notifying the grid.
 */
package com.cytelix.challenge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytelix.challenge.R;
import com.cytelix.challenge.data.App;
import com.cytelix.challenge.more_apps.BundlePage;
import com.cytelix.challenge.utils.BitmapManager;

import java.util.ArrayList;

public class AppAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	private BitmapManager bitmapManager;
	private ArrayList<BundlePage> pages;
	private ArrayList<App> items = null;

	public AppAdapter(Context context, BitmapManager bitmapManager, ArrayList<BundlePage> pages,
					  ArrayList<App> items) {
		layoutInflater = LayoutInflater.from(context);
		this.pages = pages;
		this.items = items;
		this.bitmapManager = bitmapManager;
	}

	/**
	 * Only replaces the two references; the caller has to call notifyDataSetChanged() for the grid
	 * to redraw with them.
	 */
	public void update(ArrayList<BundlePage> pages, ArrayList<App> items) {
		this.pages = pages;
		this.items = items;
	}

	@Override
	public int getCount() {
		// Pages and apps share one position range, so two pages and five apps give seven cells.
		return pages.size() + items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null here and id 0 below for every position, so entries can't be looked up
		// through these two methods.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView,
						ViewGroup parent) {

		View grid;
		// convertView is never reused, so every call builds a new cell and binds it from scratch.
		grid = layoutInflater.inflate(R.layout.layout_more_apps_item, parent, false);
		final ImageView img = grid.findViewById(R.id.app_image);
		final TextView txtAlert = grid.findViewById(R.id.txt_alert);
		if(position < pages.size()) {

			img.setImageBitmap(null);
			img.setTag(pages.get(position).getIconUrl());
			// The callback keeps the page it was bound to, since update() may swap the list first.
			final BundlePage page = pages.get(position);
			BitmapManager.ImageManager imageManager = new BitmapManager.ImageManager() {
				@Override
				public void imageLoaded() {
					if (page.isNew()) {
						txtAlert.setVisibility(View.VISIBLE);
					}
				}
			};
			bitmapManager.displayImage(pages.get(position).getIconUrl(), img, imageManager);

		} else {
			img.setImageBitmap(null);
			// With two pages, position 3 maps to app index 1.
			final int appsPosition = position - pages.size();
			img.setTag(items.get(appsPosition).getImage());
			final App app = items.get(appsPosition);
			BitmapManager.ImageManager imageManager = new BitmapManager.ImageManager() {
				@Override
				public void imageLoaded() {
					if (app.isNew()) {
						txtAlert.setVisibility(View.VISIBLE);
					}
				}
			};
			bitmapManager.displayImage(items.get(appsPosition).getImage(), img, imageManager);
		}
		return grid;
	}

}
