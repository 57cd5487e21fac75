/*
 * Binds a list of AppItem objects to RecyclerView cards, each showing a title and a thumbnail
 * loaded from the item's image URL. RecyclerView calls onCreateViewHolder and onBindViewHolder,
 * which forward to the public inflateHolder and bindHolder. A tap on a card goes to the listener
 * set through setClickListener, together with the card's adapter position.
 */
package com.lanmevio.flut.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmevio.flut.R;
import com.lanmevio.flut.model.AppItem;
import com.lanmevio.flut.util.ImageLoader;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter {

	private LayoutInflater inflater;
	private List<AppItem> apps;
	private OnAppClickListener clickListener;
	/**
	 * Holds the item bound most recently; every bindHolder call overwrites it, and it is not tied
	 * to any holder.
	 */
	private AppItem currentApp;

	private Context context;

	public AppAdapter(ArrayList<AppItem> apps, Context context) {
		this.apps = apps;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public AppViewHolder inflateHolder(ViewGroup parent, int viewType) {

		View view;

		view = inflater.inflate(R.layout.card_app, parent, false);

		return new AppViewHolder(view, viewType);
	}

	public void setClickListener(OnAppClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void bindHolder(AppViewHolder holder, int position) {
		currentApp = apps.get(position);

		holder.title.setText(currentApp.getTitle());

		// A null or empty URL clears any pending or shown image on the reused thumbnail, so a
		// recycled card does not keep the previous row's picture. Otherwise the URL is loaded as a
		// center-cropped bitmap, with no_image_thumbnail shown on error.
		if (currentApp.getImageUrl() != null && !currentApp.getImageUrl().equals("")) {

			ImageLoader.with(context).asBitmap().load(currentApp.getImageUrl()).error(R.drawable.no_image_thumbnail).centerCrop().into(holder.thumbnail);
		} else {
			Glide.with(context).clear(holder.thumbnail);
		}

	}

	@Override
	public int getItemCount() {
		return apps.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Every row uses the same card layout, so the view type is always 0.
		return 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		bindHolder((AppViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}

	public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		private View root;
		private CardView container;
		private ImageView thumbnail;
		private TextView title;

		public AppViewHolder(View root, int viewType) {
			super(root);
			this.root = root;
			this.thumbnail = root.findViewById(R.id.ivApp);
			this.container = root.findViewById(R.id.containerApp);
			this.title = root.findViewById(R.id.tvTitle);
			container.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// setClickListener must have been called before any tap; the position can be
			// RecyclerView.NO_POSITION if the item was removed before the layout caught up.
			clickListener.onItemClick(getAdapterPosition(), v);
		}
	}

	public interface OnAppClickListener {
		void onItemClick(int position, View v);
	}

}
