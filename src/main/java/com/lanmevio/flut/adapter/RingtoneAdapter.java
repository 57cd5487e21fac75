/*
 * Binds RingtoneItem objects to cards that show a title, a row number or an asset image, and a
 * play button whose look follows the item's playing state. bindHolder picks the card's colours and
 * icons from the item's playing and favorite flags, its comment and its position. Taps on the
 * play, settings and comment buttons all go to one click listener. Long presses on the card go to
 * a separate long-click listener. Each listener gets the adapter position and the view that was
 * touched.
 */
package com.lanmevio.flut.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmevio.flut.R;
import com.lanmevio.flut.model.RingtoneItem;
import com.lanmevio.flut.util.ImageLoader;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import java.util.ArrayList;
import java.util.List;

public class RingtoneAdapter extends RecyclerView.Adapter {

	private LayoutInflater inflater;
	private List<RingtoneItem> ringtones;
	private OnRingtoneClickListener clickListener;
	private OnRingtoneLongClickListener longClickListener;
	/**
	 * Scratch reference to the item being bound, replaced on every bindHolder call.
	 */
	private RingtoneItem currentRingtone;
	private Context context;

	public RingtoneAdapter(ArrayList<RingtoneItem> ringtones, Context context) {
		this.ringtones = ringtones;
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public RingtoneViewHolder inflateHolder(ViewGroup parent, int viewType) {
		View view;
		view = inflater.inflate(R.layout.card_ringtone_rtl, parent, false);
		return new RingtoneViewHolder(view, viewType);
	}

	public void setClickListener(OnRingtoneClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setLongClickListener(OnRingtoneLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}

	/**
	 * Each branch sets the visibility of the icon, number and VU meter explicitly, because holders
	 * are reused across rows and would otherwise keep the previous row's state.
	 */
	public void bindHolder(RingtoneViewHolder holder, int position) {
		currentRingtone = ringtones.get(position);

		holder.titleText.setText(currentRingtone.getTitle());

		// A playing row hides its icon and number, shows the VU meter and a stop icon and uses the
		// selected background, whatever its favorite flag or position.
		if (currentRingtone.isPlaying()) {

			holder.icon.setVisibility(View.GONE);
			holder.numberText.setVisibility(View.GONE);
			holder.vuMeter.setVisibility(View.VISIBLE);
			holder.playButton.setImageResource(R.drawable.ic_stop_black_24dp);
			holder.cardContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.ringtone_card_selected_bg));

		} else {

			if (currentRingtone.getImage() != null && !currentRingtone.getImage().equals("")) {
				holder.icon.setVisibility(View.VISIBLE);
				// The image is read by file name from the app's assets images folder, and the
				// placeholder drawable shows while it loads.
				ImageLoader.with(context).load("file:///android_asset/images/" + currentRingtone.getImage()).placeholder(R.drawable.ic_airport_shuttle_black_24dp).into(holder.icon);
			} else {
				holder.icon.setVisibility(View.GONE);
			}
			holder.numberText.setVisibility(View.VISIBLE);
			// Rows are numbered from 1, so position 0 shows "1" and position 4 shows "5".
			holder.numberText.setText("" + (position + 1));
			holder.vuMeter.setVisibility(View.GONE);
			holder.playButton.setImageResource(R.drawable.ic_play_arrow_24dp);

			// Favorite rows get their own background ahead of the striping. The other rows
			// alternate by position: even positions such as 0 and 2 use bg_one, and odd positions
			// use bg_two.
			if (currentRingtone.isFavorite()) {

				holder.cardContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.ringtone_card_favorite_bg));
			} else if (position % 2 == 0){

				holder.cardContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.ringtone_card_bg_one));
			} else {

				holder.cardContainer.setCardBackgroundColor(ContextCompat.getColor(context, R.color.ringtone_card_bg_two));
			}
		}

		// The comment button shows only for items with a non-empty comment, whether or not the
		// item is playing.
		if (currentRingtone.getComment() != null && !currentRingtone.getComment().equals("")) {
			holder.commentButton.setVisibility(View.VISIBLE);
		} else {
			holder.commentButton.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return ringtones.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((RingtoneViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateHolder(parent, viewType);
	}

	public class RingtoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

		private View root;
		private CardView cardContainer;
		private ImageView icon;
		private ImageButton settingsButton;
		private ImageButton commentButton;
		private ImageButton playButton;
		private TextView titleText;
		private TextView numberText;
		private VuMeterView vuMeter;

		public RingtoneViewHolder(View root, int viewType) {
			super(root);
			this.root = root;
			this.cardContainer = root.findViewById(R.id.containerRingtone);
			this.icon = root.findViewById(R.id.ivRingtone);
			this.playButton = root.findViewById(R.id.ibPlayer);
			this.settingsButton = root.findViewById(R.id.ibSettings);
			this.commentButton = root.findViewById(R.id.ibComment);
			this.titleText = root.findViewById(R.id.tvTitle);
			this.numberText = root.findViewById(R.id.tvDialing);
			this.vuMeter = root.findViewById(R.id.vumeter);
			// The three buttons share one click handler, so the listener tells them apart by the
			// view it receives; the card itself takes only long presses.
			settingsButton.setOnClickListener(this);
			commentButton.setOnClickListener(this);
			cardContainer.setOnLongClickListener(this);
			playButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Both listeners must be set before the first tap or long press; the position passed
			// can be RecyclerView.NO_POSITION if the row was removed before the layout updated.
			clickListener.onItemClick(getAdapterPosition(), v);
		}

		@Override
		public boolean onLongClick(View v) {
			longClickListener.onItemLongClick(getAdapterPosition(), v);
			// Returning false reports the long press as not consumed.
			return false;
		}
	}

	public interface OnRingtoneClickListener {
		void onItemClick(int position, View v);
	}

	public interface OnRingtoneLongClickListener {
		void onItemLongClick(int position, View v);
	}

}
