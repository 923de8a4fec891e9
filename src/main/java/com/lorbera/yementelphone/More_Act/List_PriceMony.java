/*
 * Shows one city's prices as a single-column list fed by a FirebaseRecyclerAdapter, plus an image
 * slider and a banner view borrowed from Splash. Intent extras pick the data key ("cild"), the
 * title and the share format ("id_act"). Each spinner selection stops the current adapter, clears
 * the saved prices and builds a new adapter on a query filtered by the chosen city. Every bound
 * row records its sell and buy prices by position so SherPrice can compose share text. onStop and
 * onStart pause and resume listening, and onStart also moves the shared banner into this screen.
 */
package com.lorbera.yementelphone.More_Act;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import c2.t_2;

import ca.f_2;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Adabter_DataModel.DataModel_PriceMony;
import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Slider;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.database.Query;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import j.i_2;

import ke.e_2;

import u2.AppUtils;

import java.util.ArrayList;
import java.util.List;

import v2.PriceViewHolder;
import v2.SliderAdapter;

import w2.SliderDataListener;

public class List_PriceMony extends i_2 {
	public FirebaseRecyclerAdapter<DataModel_PriceMony, PriceViewHolder> firebaseAdapter;
	public RecyclerView recyclerView;
	public Bundle extras;
	public SliderView imageSlider;
	/**
	 * Static, so it outlives any one activity instance; onCreate clears it before the slider
	 * listener is registered, keeping earlier items from piling up on reopen.
	 */
	public static List<DataModel_Slider> sliderItems = new ArrayList<>();
	public FrameLayout adContainer;


	public TextView lastUpdateText;

	public Spinner typeSpinner;
	public String goldLine;
	public String riyalLine;
	public String dollarLine;

	public ProgressDialog loadingDialog;
	public ArrayList<String> spinnerItems;
	/**
	 * Both price lists are indexed by adapter position, hold null for rows not yet bound, and are
	 * emptied on every city change.
	 */
	public ArrayList<String> buyPrices;
	public ArrayList<String> sellPrices;
	/**
	 * 1 makes SherPrice write two currency lines from rows 0-1; 2 makes it write three gold lines
	 * from rows 0-2.
	 */
	public int actId;
	public SliderAdapter sliderAdapter;
	public Query query;
	/**
	 * Set on each spinner selection and used in the share header.
	 */
	public String selectedType;
	public String childKey;

	public f_2 firebaseHelper;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// اعطاء قيمة جلب البيانات حسب الصفحة
		extras = getIntent().getExtras();
		actId = extras.getInt("id_act");
		// اعطاء المعروف للجلب من Firebase
		childKey = extras.getString("cild");
		setContentView(R.layout.activity_list_price_mony);
		setTitle(extras.getString("titel"));
		imageSlider = (SliderView) findViewById(R.id.imageSlider_mony);


		sliderAdapter = new SliderAdapter(this, 2);
		adContainer = findViewById(R.id.ad_PriceMony);
		lastUpdateText = findViewById(R.id.textView5);


		recyclerView = (RecyclerView) findViewById(R.id.messagesList_mony);


		ca.i_2.b();
		firebaseHelper = ca.i_2.b().c();
		ca.i_2.b().c();
		loadingDialog = new ProgressDialog(this);


		// One span in the vertical direction gives a plain single-column list.
		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(staggeredGridLayoutManager);
		spinnerItems = new ArrayList<>();
		buyPrices = new ArrayList<>();
		sellPrices = new ArrayList<>();
		typeSpinner = findViewById(R.id.spinner);
		// The order matters: onItemSelected maps position 0 to the first city and any other
		// position to the second.
		spinnerItems.add("صنعاء");
		spinnerItems.add("عدن");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>
				(this, R.layout.spinner_dropdown_item, spinnerItems);
		typeSpinner.setAdapter(dataAdapter);

		loadingDialog.setTitle("يرجى الانتظار جاري التحميل ..");
		// The dialog stays up until some row is bound, because only onBindViewHolder dismisses it.
		loadingDialog.show();
		typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Android normally calls this once for the initial selection after layout, which
				// is what builds the first adapter.
				if (position == 0) {
					selectedType = "صنعاء";
					// Stopping before clearing keeps the old query from writing rows back into the
					// lists, and clearing keeps the previous city's prices out of the shared text.
					if (firebaseAdapter != null) {
						// أوقف الاستماع للبيانات المعروضة حالياً
						firebaseAdapter.stopListening();
						// مسح بيانات الأسعار
						sellPrices.clear();
						buyPrices.clear();
					}


					// The query is rebuilt from childKey and the "city" field with the chosen
					// name, then wrapped as the new adapter's constructor argument.
					query = firebaseHelper.j(childKey).f("city").c("صنعاء");

					b5.c_2<DataModel_PriceMony> response = new b5.c_2<>(
							new b5.b_2(query, new t_2(DataModel_PriceMony.class)), null, null);

					firebaseAdapter = new FirebaseRecyclerAdapter<DataModel_PriceMony, PriceViewHolder>(response) {
						@Override
						public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
							return new PriceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pricemony, parent, false));
						}


						@Override
						public void onBindViewHolder(PriceViewHolder holder, int position, DataModel_PriceMony model) {
							// Runs on every bind; after the first, dismissing an already closed
							// dialog has no visible effect.
							if (loadingDialog != null) {
								loadingDialog.dismiss();
							}

							// Any exception from the icon call chain is ignored, so the row still
							// gets its text and prices.
							try {
								e3.b_2.b(List_PriceMony.this).y.g(List_PriceMony.this).l(model.geticon_m())
										.y(holder.iconImage);
							} catch (Exception e) {
							}
							// Every bind overwrites this label, so it shows the value from
							// whichever row was bound last.
							lastUpdateText.setText(model.getlast_updata());

							// SherPrice reads these lists by index, so each row writes its prices
							// at its own position.
							putAt(sellPrices, position, model.getsell());
							putAt(buyPrices, position, model.getbay());
							holder.itemView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

								}
							});
							holder.bind(model, new PriceViewHolder.ClickListener() {
								@Override
								public void onItemClick(View view, int position) {


								}
							});


						}
					};
					if (firebaseAdapter != null) {
						recyclerView.setAdapter(firebaseAdapter);
						// Rows arrive only after listening starts; onStop stops it and onStart
						// resumes it.
						firebaseAdapter.startListening();
					}

				}
				// Mirrors the first branch for the second city; the two conditions cannot both
				// hold.
				if (position != 0) {
					selectedType = "عدن";
					if (firebaseAdapter != null) {
						// أوقف الاستماع للبيانات المعروضة حالياً
						firebaseAdapter.stopListening();
						// مسح بيانات الأسعار
						sellPrices.clear();
						buyPrices.clear();
					}
					query = firebaseHelper.j(childKey).f("city").c("عدن");
					b5.c_2<DataModel_PriceMony> response = new b5.c_2<>(
							new b5.b_2(query, new t_2(DataModel_PriceMony.class)), null, null);
					firebaseAdapter = new FirebaseRecyclerAdapter<DataModel_PriceMony, PriceViewHolder>(response) {
						@Override
						public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
							return new PriceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pricemony, parent, false));
						}

						@Override
						public void onBindViewHolder(PriceViewHolder holder, int position, DataModel_PriceMony model) {
							if (loadingDialog != null) {
								loadingDialog.dismiss();
							}

							try {
								e3.b_2.b(List_PriceMony.this).y.g(List_PriceMony.this).l(model.geticon_m())
										.y(holder.iconImage);
							} catch (Exception e) {
							}
							lastUpdateText.setText(model.getlast_updata());


							// Same positional writes as the first branch, so SherPrice reads index
							// 0 as the first row in either city.
							putAt(sellPrices, position, model.getsell());
							putAt(buyPrices, position, model.getbay());

							holder.itemView.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {

								}
							});
							holder.bind(model, new PriceViewHolder.ClickListener() {
								@Override
								public void onItemClick(View view, int position) {


								}
							});

						}
					};
					if (firebaseAdapter != null) {
						recyclerView.setAdapter(firebaseAdapter);
						firebaseAdapter.startListening();
					}

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		NativeAdView nativeAd4 = Splash.nativeAd4;
		if (sliderAdapter != null) {
			// Both the adapter's list and the static list are emptied before a fresh listener
			// fills them again.
			sliderAdapter.items.clear();
			sliderItems.clear();
		}
		firebaseHelper.j("slider_image_Ad_1").b(new SliderDataListener(List_PriceMony.this));
		firebaseHelper.e(true);
		imageSlider.setIndicatorAnimation(e_2.WORM);
		imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
		imageSlider.setAutoCycleDirection(2);
		imageSlider.setIndicatorSelectedColor(Color.WHITE);
		imageSlider.setIndicatorUnselectedColor(Color.GRAY);
		imageSlider.setScrollTimeInSec(3);
		imageSlider.f();

	}

	/**
	 * Shares the loaded prices, or shows a wait message while the needed rows have not been bound yet.
	 */
	public void SherPrice(View view) {
		// This tail goes after the price lines, separated by a blank line.
		String shareBody = " [عبر تطبيق خدماتل]\n"
				+ "http://play.google.com/store/apps/details?id=" + getPackageName();
		// Required bound rows: actId 2 needs 3, actId 1 needs 2, anything else needs 1. For
		// example, actId 1 with sellPrices [a, null] has size 2 but holds a null, so the toast is
		// shown.
		int needed = actId == 2 ? 3 : actId == 1 ? 2 : 1;
		// Only sellPrices is checked; buyPrices is written in the same bind call right after it,
		// so it is filled to the same positions.
		if (sellPrices.size() >= needed && !sellPrices.subList(0, needed).contains(null)) {
			String allPrices = null;
			String header = null;
			if (actId == 1) {
				header = "أسعار صرف العملات في " + selectedType;
				dollarLine = "دولار امريكي بيع: " + sellPrices.get(0) + "- شراء: " + buyPrices.get(0);
				riyalLine = "ريال سعودي بيع: " + sellPrices.get(1) + "- شراء: " + buyPrices.get(1);
				allPrices = header + "\n" + dollarLine + "\n" + riyalLine;

			}
			if (actId == 2) {
				header = "أسعار بيع وشراء الذهب في " + selectedType;
				dollarLine = "جنيه ذهب بيع: " + sellPrices.get(0) + "- شراء: " + buyPrices.get(0);
				riyalLine = "جرام ذهب 21 بيع: " + sellPrices.get(1) + "- شراء: " + buyPrices.get(1);
				goldLine = "جرام ذهب 18 بيع: " + sellPrices.get(2) + "- شراء: " + buyPrices.get(2);

				allPrices = header + "\n" + dollarLine + "\n" + riyalLine + "\n" + goldLine;
			}
			String message = allPrices + "\n\n" + shareBody;
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String ShareSub = "" + AppUtils.getShareSubject();
			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ShareSub);
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
			startActivity(Intent.createChooser(sharingIntent, "مشاركة"));
		} else AppUtils.showToast("لم يتم جلب البيانات الرجاء الانتظار..", this);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops updates from reaching the list while the screen is not visible.
		if (firebaseAdapter != null) {
			firebaseAdapter.stopListening();
		}
	}

	/**
	 * Pads with null until index exists, then sets it. With an empty list and index 2 it adds
	 * three nulls and sets the last one, because rows can bind out of order.
	 */
	private static void putAt(ArrayList<String> list, int index, String value) {
		while (list.size() <= index) {
			list.add(null);
		}
		list.set(index, value);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Resumes the adapter stopped in onStop; on first start it is still null until a city is
		// selected.
		if (firebaseAdapter != null) {
			firebaseAdapter.startListening();
		}
		if (!AppUtils.isNetworkAvailable(this)) {
			AppUtils.showSnackbar(typeSpinner, "تاكد من اتصالك ب الانترنت لتحميل البيانات ..");
		}
		try {
			if (Splash.bannerAd3 != null) {
				final ViewGroup parent = (ViewGroup) Splash.bannerAd3;
				if (parent == null)
					return;
				// A view may have only one parent, so the shared banner is detached from the
				// screen that last showed it before being added here; any exception is swallowed.
				if (Splash.bannerAd3.getParent() != null) {
					((ViewGroup) Splash.bannerAd3.getParent()).removeView(Splash.bannerAd3);
				}
				adContainer.addView(Splash.bannerAd3);
			}
		} catch (Exception ignored) {

		}
	}
}
