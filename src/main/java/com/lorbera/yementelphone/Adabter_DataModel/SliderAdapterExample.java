/*
 * Feeds an auto image slider with pages in one of three layouts, picked by the id_lay passed to
 * the constructor. Modes 1 and 2 read DataModel_Slider items: they load each image with Glide, and
 * a tap opens Show_ad with the item's fields. Mode 3 reads DataModel_Slider_local items: it shows
 * a local drawable, and a tap opens Home_Social_Madia with extras chosen by the item's mactivity.
 * onCreateViewHolder, the view holder lookups, onBindViewHolder and getCount all branch on the
 * same id_lay, so the list being read and the inflated layout always agree.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Show_ad;
import com.lorbera.yementelphone.Social_Media_Act.Home_Social_Madia;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterExample extends
		SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {


	/**
	 * Backing list for modes 1 and 2. It starts empty, so getCount is 0 until renewItems or
	 * addItem runs.
	 */
	private List<DataModel_Slider> mSliderItems = new ArrayList<>();
	/**
	 * Backing list for mode 3 only. It is replaced by renewItems3 and never changed in place.
	 */
	private List<DataModel_Slider_local> mSliderItems3 = new ArrayList<>();
	private Context context;
	/**
	 * Layout mode: 1 is a plain image, 2 is a card with title and brief, and 3 is a local ad with
	 * text. It is set once in the constructor and never changed.
	 */
	private int id_lay;
	/**
	 * Holds the last view inflated by onCreateViewHolder. In mode 2, neither of the later branches
	 * matches, so the card layout stays in this field.
	 */
	View inflate;

	public SliderAdapterExample(Context context, int id_lay) {
		this.context = context;
		this.id_lay = id_lay;
		Log.e("adapterSlider_customad", "SliderAdapterExample  id_lay =" + id_lay);
	}

	/**
	 * Keeps the caller's list by reference, not a copy, so addItem and deleteItem change that same
	 * list.
	 */
	public void renewItems(List<DataModel_Slider> sliderItems) {
		this.mSliderItems = sliderItems;
		notifyDataSetChanged();
	}

	public void renewItems3(List<DataModel_Slider_local> sliderItems) {
		this.mSliderItems3 = sliderItems;
		// Reads index 1, so it logs only when the list has at least two items.
		if (sliderItems.size() > 1) {
			Log.e("adapterSlider_customad", "renewItems3  DataModel_Slider_local add  =" + sliderItems.get(1).gettitle());
		}
		notifyDataSetChanged();

	}

	/**
	 * Removes by index through List.remove(int). A position outside 0..size-1 throws
	 * IndexOutOfBoundsException.
	 */
	public void deleteItem(int position) {
		this.mSliderItems.remove(position);
		notifyDataSetChanged();
	}

	public void addItem(DataModel_Slider sliderItem) {
		this.mSliderItems.add(sliderItem);
		notifyDataSetChanged();
	}

	public int getid_lay() {
		return id_lay;
	}


	@Override
	public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {

		// Mode 2 is checked on its own, and 3 and 1 are chained. The result is that 2, 3 and 1
		// each inflate exactly one layout.
		if (getid_lay() == 2) {
			inflate = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.image_slider_layout_item_card, null);
		}
		if (getid_lay() == 3) {
			inflate = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.image_slider_layout_item_ad_tx, null);
		} else if (getid_lay() == 1) {
			inflate = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.image_slider_layout_item, null);
		}
		return new SliderAdapterVH(inflate);

	}

	@SuppressLint({"SetTextI18n", "ResourceAsColor", "ShowToast"})
	@Override
	public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {

		final DataModel_Slider sliderItem;
		// Modes 1 and 2 share the remote item list. Only mode 2 looked up title and brief, so in
		// mode 1 those holder fields are null and are not touched here.
		if (getid_lay() != 3) {
			sliderItem = mSliderItems.get(position);
			Log.e("adapterSlider", "onBindViewHolder");

			if (getid_lay() == 2) {
				viewHolder.title.setTextSize(14);
				viewHolder.title.setTextColor((Color.BLACK));
				viewHolder.brief.setTextColor(Color.GRAY);
				viewHolder.brief.setTextSize(14);
				viewHolder.title.setText(sliderItem.gettitle());
				viewHolder.brief.setText(sliderItem.getbody());
			}


			// Binding the load to itemView ties the request to that view, and fitCenter scales the
			// whole image to fit inside the slot.
			Glide.with(viewHolder.itemView)
					.load(sliderItem.getimag0())
					.fitCenter()
					.into(viewHolder.imageViewBackground);

			// The listener captures the final sliderItem, so each page opens the item it was bound
			// with.
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					Intent intent = new Intent(context, Show_ad.class);
					bundle.putString("title", sliderItem.gettitle());
					bundle.putString("body", sliderItem.getbody());
					bundle.putString("phone", sliderItem.getphone());
					bundle.putString("url", sliderItem.geturl());
					bundle.putString("email", sliderItem.getemail());
					bundle.putString("type_ad", sliderItem.gettype_ad());
					bundle.putString("adress", sliderItem.getadress());

					bundle.putString("imag1", sliderItem.getimag1());
					bundle.putString("imag2", sliderItem.getimag2());
					bundle.putString("imag3", sliderItem.getimag3());
					bundle.putString("imag4", sliderItem.getimag4());
					bundle.putString("imag5", sliderItem.getimag5());

					intent.putExtras(bundle);
					// FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is an
					// application or other non-Activity context.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					context.startActivity(intent);
				}
			});


		} else if (getid_lay() == 3) {
			// Mode 3 reads the local list with the same position index that getCount sized from
			// mSliderItems3.
			final DataModel_Slider_local sliderItem3 = mSliderItems3.get(position);
			Log.e("adapterSlider_customad", "onBindViewHolder");

			viewHolder.title.setText(sliderItem3.gettitle());
			viewHolder.brief.setText(sliderItem3.getbody());
			// geticon returns a drawable resource id. The drawable is set as the view's
			// background, not as its image source.
			viewHolder.imageViewBackground.setBackground(context.getResources().getDrawable(sliderItem3.geticon()));
			// mactivity decides what the click opens. 1 sends child "Group_For_WhtasUp" with
			// id_act 1, 2 "Youtuob_Channel" with id_act 2 and 3 "Telegram_Channel" with id_act 3.
			// Any other value opens Home_Social_Madia with an empty bundle.
			int mactivity = sliderItem3.mactivity;

			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Home_Social_Madia reads "child" and "id_act" from these extras. The child
					// strings match the ones Social_mAdapter.setdatabandel maps to titles and
					// themes.
					Intent intent = new Intent(context, Home_Social_Madia.class);
					Bundle bundle = new Bundle();
					Log.e("adapterSlider_customad", "onClick mactivity =" + mactivity);
					if (mactivity == 1) {
						bundle.putInt("id_act", 1);
						bundle.putString("child", "Group_For_WhtasUp");
						bundle.putString("Title", "قروبات واتس اب");
						bundle.putString("Title2", "قروب واتس اب");
						bundle.putString("T_image", "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/" +
								"%D8%A7%D9%84%D8%A7%D9%81%D8%AA%D8%B1%D8%A7%D8%B6%D9%8Aic_whtssup2.png?alt=media&token=YOUR_STORAGE_TOKEN");
						intent.putExtras(bundle);
					} else if (mactivity == 2) {
						bundle.putInt("id_act", 2);
						bundle.putString("child", "Youtuob_Channel");
						bundle.putString("Title", "قنوات يوتيوب");
						bundle.putString("Title2", "قناة يوتيوب");
						bundle.putString("T_image", "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/" +
								"%D8%A7%D9%84%D8%A7%D9%81%D8%AA%D8%B1%D8%A7%D8%B6%D9%8Aic_youtuob.png?alt=media&token=YOUR_STORAGE_TOKEN");
					} else if (mactivity == 3) {
						bundle.putInt("id_act", 3);
						bundle.putString("child", "Telegram_Channel");
						bundle.putString("Title", "قنوات تليجرام");
						bundle.putString("Title2", "قناة تليجرام");
						bundle.putString("T_image", "https://firebasestorage.googleapis.com/v0/b/example-app.appspot.com/o/" +
								"%D8%A7%D9%84%D8%A7%D9%81%D8%AA%D8%B1%D8%A7%D8%B6%D9%8Aic_telegram.png?alt=media&token=YOUR_STORAGE_TOKEN");
					}
					// When mactivity matches no branch, the bundle is still empty here, so the
					// activity starts with no extras.
					intent.putExtras(bundle);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					context.startActivity(intent);

				}
			});

		}

	}

	/**
	 * The list counted here must be the one onBindViewHolder reads for the same id_lay, or a bind
	 * would index past the end.
	 */
	@Override
	public int getCount() {
		//slider view count could be dynamic size
		if (getid_lay() == 3) {
			return mSliderItems3.size();
		} else
			return mSliderItems.size();
	}


	/**
	 * The holder looks up title and brief only in modes 2 and 3, which are the layouts that bind
	 * them.
	 */
	class SliderAdapterVH extends ViewHolder {
		View itemView;
		ImageView imageViewBackground;
		ImageView imageGifContainer;
		TextView textViewDescription, title, brief;
		LinearLayout layout_dots;


		public SliderAdapterVH(View itemView) {
			super(itemView);
			imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
			imageGifContainer = itemView.findViewById(R.id.iv_gif_container);
			textViewDescription = itemView.findViewById(R.id.tv_auto_image_slider);
			if (getid_lay() == 2) {
				title = itemView.findViewById(R.id.title);
				brief = itemView.findViewById(R.id.brief);
			}

			if (getid_lay() == 3) {
				title = itemView.findViewById(R.id.title);
				brief = itemView.findViewById(R.id.brief);
			}

			// Stores the view in a field of this holder that hides the inherited itemView. Both
			// point to the same view.
			this.itemView = itemView;
		}
	}

	/**
	 * Draws NUM_PAGES 15x15 px dots with 10 px side margins, outlined and tinted holo green, then
	 * fills and retints the dot at currentPage. For example, NUM_PAGES 3 and currentPage 1 give
	 * outline, filled, outline. currentPage must be in 0..NUM_PAGES-1.
	 */
	private void addBottomDots(LinearLayout linear_dots, int NUM_PAGES, int currentPage) {


		ImageView[] dots = new ImageView[NUM_PAGES];
		// Clearing first keeps repeated calls from stacking dots. With a null context, the
		// container is left empty.
		linear_dots.removeAllViews();
		if (context != null) {
			for (int i = 0; i < NUM_PAGES; i++) {
				dots[i] = new ImageView(context);
				LinearLayout.LayoutParams params =
						new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
				params.setMargins(10, 0, 10, 0);
				dots[i].setLayoutParams(params);
				dots[i].setImageResource(R.drawable.circle_outline);
				dots[i].setColorFilter(ContextCompat.getColor(context, android.R.color.holo_green_light), PorterDuff.Mode.SRC_ATOP);
				linear_dots.addView(dots[i]);

			}

			// With zero pages the array is empty, so indexing currentPage would throw. This check
			// skips the highlight in that case.
			if (NUM_PAGES > 0) {

				dots[currentPage].setImageResource(R.drawable.circle_shape);
				dots[currentPage].setColorFilter(ContextCompat.getColor(context, R.color.with), PorterDuff.Mode.SRC_ATOP);

			}
		}


	}


}
