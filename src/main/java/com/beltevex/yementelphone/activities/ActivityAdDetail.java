/*
 * Shows the details of one content entry passed in the launching intent under "key.EXTRA_CONTCAT",
 * and closes at once if that extra is missing. onCreate sets up the toolbar, map, click listeners,
 * ads, favorites button and screen tracking, then calls bindContent, which fills the text views,
 * description WebView and image gallery; onResume calls bindContent again. bindContent rebuilds
 * imageUrls, which the header-image click handler from setupToolbar reads to open the full-screen
 * viewer. The favorites button reads and writes the favorites table through favoritesHelper and
 * sets its icon from what the database holds afterwards.
 */
package com.beltevex.yementelphone.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.GalleryAdapter;

import com.lorbera.yementelphone.R;
import com.pelvavo.khadamatal.activities.ActShow.ActivityFullScreenImage;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;
import com.beltevex.yementelphone.New_style.BannerAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import helpers.ApiConfig;

import database.DatabaseHelper;

import entities.ContentImage;

import java.util.ArrayList;
import java.util.List;

import listeners.GalleryItemClickListener;
import listeners.InterstitialLoadCallback;
import listeners.MapClickListener;
import listeners.MapReadyCallback;
import listeners.NavigateClickListener;
import listeners.ViewButtonClickListener;

import helpers.AppUtils;


public class ActivityAdDetail extends AppCompatActivity
{

	/**
	 * Start position handed to the full-screen image viewer, so it opens on the first URL in
	 * imageUrls, which is always the main image.
	 */
	public static final int DEFAULT_POS = 0;

	public FloatingActionButton floatingButton;
	/**
	 * Set once in onCreate from the intent extra; every method after onCreate uses it without a
	 * null check, because a null value makes onCreate finish and return first.
	 */
	public ContentEntity content = null;

	public View progressLayout, distanceLayout;
	public WebView webView = null;
	public View rootView = null;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_place_details);

		// Used as the Snackbar anchor for favorite and failure messages.
		rootView = findViewById(android.R.id.content);
		favoritesHelper = new DatabaseHelper(this);
		View appBarLayout = findViewById(R.id.app_bar_layout);
		// Gives the app bar a shared-element transition name equal to the extra key.
		ViewCompat.setTransitionName(appBarLayout, "key.EXTRA_CONTCAT");

		getIntent().getBooleanExtra("key.EXTRA_NOTIF_FLAG_CONTCAT", false);
		floatingButton = findViewById(R.id.fab);

		progressLayout = findViewById(R.id.lyt_progress);
		distanceLayout = findViewById(R.id.lyt_distance);
		// getSerializableExtra returns null when the extra is absent, which leads to the finish
		// branch below.
		content = (ContentEntity) getIntent().getSerializableExtra("key.EXTRA_CONTCAT");
		Log.e("placeLog", "getSerializableExtra = " + getIntent().getSerializableExtra("key.EXTRA_CONTCAT"));
		// Set place image
		if (content != null) {
			if (content.content_image != null) {
					// Handle the case where content_image is not null
					String content_image = content.content_image;
					// The stored file name is appended straight after ApiConfig.imagesUrl, so that
					// prefix must end with its own path separator.
					String imageUrl = ApiConfig.imagesUrl + content_image;
					AppUtils.loadImage(getApplicationContext(), (ImageView) findViewById(R.id.image), imageUrl);
			} else {
					// Handle the case where content_image is null
					Log.e("placeLog", "handle the case where content_image is null");
			}
		} else {
			// Handle the case where place is null
			Log.e("placeLog", "handle the case where place is null");
		}

		// With no content the screen shows an error toast and finishes; the return stops every
		// later step from dereferencing the null field.
		if (content == null) {
			Toast.makeText(this, "عذرا , حدثت مشكلة اثناء جلب البيانات حاول مرة اخرى", Toast.LENGTH_LONG).show();
			finish();
			return;
		}

		// Set title dynamically based on place
		// If the title is null the toolbar title will be empty
		String content_title = content.content_title;
		// The toolbar falls back to an empty title, while screen tracking below falls back to
		// "name".
		if (content_title == null) {
			content_title = "";
		}

		setupToolbar(content_title);

		// The map is requested asynchronously, and MapReadyCallback gets this activity.
		if (mapHolder == null)
		{
			MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.mapPlaces);
			MapReadyCallback mapReadyCallback = new MapReadyCallback(this);

			// Request the map asynchronously
			mapFragment.getMapAsync(mapReadyCallback);
		}

		final Button btnNavigate = findViewById(R.id.bt_navigate);
		btnNavigate.setOnClickListener(new NavigateClickListener(this));

		final Button btnViewPhoto = findViewById(R.id.bt_view);
		btnViewPhoto.setOnClickListener(new ViewButtonClickListener(this));

		final LinearLayout map = findViewById(R.id.map);
		map.setOnClickListener(new MapClickListener(this));

		// Create a new ad view.
		LinearLayout adContainer = findViewById(R.id.ad_container);
		// The banner is built in code and added to ad_container; onDestroy destroys it.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new BannerAdListener());

		// Load the interstitial ad.
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		try{
		// The interstitial loads asynchronously with this activity passed to its callback; any
		// exception thrown here is caught and ignored, so the screen still opens without an
		// interstitial.
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", interstitialRequest, new InterstitialLoadCallback(this));
		} catch (Exception e){}
		// Update favorites button icon based on place state
		if (favoritesHelper.isFavorite((int) content.content_id)) {
			floatingButton.setImageResource(R.drawable.ic_nav_favorites);
		} else {
			floatingButton.setImageResource(R.drawable.ic_nav_favorites_outline);
		}

		//Apply the appropriate theme
		AppUtils.applyTheme(this);
		AppUtils.styleWindow(getWindow());
		AppController controller = AppController.getInstance();
		StringBuilder sb = new StringBuilder("View AD : ");
		String titleForTracking = content.content_title;
		if (titleForTracking == null)
		{
			titleForTracking = "name";
		}

		sb.append(titleForTracking);
		controller.trackScreenView(sb.toString());

		floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A tap toggles the favorite state: a stored id is removed, and a missing one is
                // added by inserting a content_id row into favorites_table.
                if (ActivityAdDetail.this.favoritesHelper.isFavorite(ActivityAdDetail.contentIdOf(ActivityAdDetail.this, ActivityAdDetail.this.content))) {
                    AppController controller = AppController.getInstance();
                    ActivityAdDetail.this.favoritesHelper.removeFavorite(ActivityAdDetail.contentIdOf(ActivityAdDetail.this, ActivityAdDetail.this.content));
                    Snackbar.make(ActivityAdDetail.this.rootView, ActivityAdDetail.this.content.content_title + " " + ActivityAdDetail.this.getString(R.string.remove_favorite), Snackbar.LENGTH_SHORT).show();
                    controller.trackEvent("REMOVE", ActivityAdDetail.this.content.content_title);
                } else {
					AppController controller = AppController.getInstance();
                    DatabaseHelper dbHelper = ActivityAdDetail.this.favoritesHelper;
                    int contentIdOf = ActivityAdDetail.contentIdOf(ActivityAdDetail.this, ActivityAdDetail.this.content);
                    // The writable database is opened only for this insert and closed straight
                    // after.
                    SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("content_id", Integer.valueOf(contentIdOf));
                    writableDatabase.insert("favorites_table", null, contentValues);
                    writableDatabase.close();
                    Snackbar.make(ActivityAdDetail.this.rootView, ActivityAdDetail.this.content.content_title + " " + ActivityAdDetail.this.getString(R.string.add_favorite), Snackbar.LENGTH_SHORT).show();
                    controller.trackEvent("ADD", ActivityAdDetail.this.content.content_title);
                }
                // The icon is set from a fresh database lookup, not from the branch taken, so it
                // matches what was actually stored.
                boolean isFavorite = ActivityAdDetail.this.favoritesHelper.isFavorite((int) ActivityAdDetail.this.content.content_id);
                FloatingActionButton floatingActionButton = ActivityAdDetail.this.floatingButton;
                if (isFavorite) {
                    floatingActionButton.setImageResource(R.drawable.ic_nav_favorites);
                } else {
                    floatingActionButton.setImageResource(R.drawable.ic_nav_favorites_outline);
                }
            }
		});

		if (content != null) {
			bindContent(content);
		} else {
			Toast.makeText(this, "عذرا , حدثت مشكلة اثناء جلب البيانات حاول مرة اخرى", Toast.LENGTH_LONG).show();
			finish();
		}
	}

	/**
	 * Shows the interstitial ad, if one is loaded, and closes the screen.
	 */
	@Override
	public final void onBackPressed() {
		if (interstitialAd != null) {
			interstitialAd.show(this);
		}
		super.onBackPressed();
	}

	/**
	 * Title, main image and id come from the field, while address, phone, URL, description and
	 * extra images come from the parameter; both callers pass the field. content_phone,
	 * content_url and content_description must be non-null, since equals is called on each.
	 */
	public final void bindContent(ContentEntity content) {
		// Bind toolbar
		setupToolbar(this.content.content_title);

		// Set substance image
		String content_image = this.content.content_image;
		// The stored file name is joined straight onto the images base URL.
		String imageUrl = ApiConfig.imagesUrl;
		imageUrl += content_image;
		AppUtils.loadImage(getApplicationContext(), (ImageView) findViewById(R.id.image), imageUrl);

		// Bind address
		final TextView address = findViewById(R.id.address);
		address.setText(content.content_address);

		// Bind phone
		final TextView phone = findViewById(R.id.phone);
		String noPhoneText;
		// A phone of "-" or only whitespace shows the no_phone_number text instead.
		if (!content.content_phone.equals("-") && !content.content_phone.trim().equals("")) {
			noPhoneText = content.content_phone;
		} else {
			noPhoneText = getString(R.string.no_phone_number);;
		}
		phone.setText(noPhoneText);

		// Bind website
		final TextView website = findViewById(R.id.website);
		String noWebsiteText;
		if (!content.content_url.equals("-") && !content.content_url.trim().equals("")) {
			noWebsiteText = content.content_url;
		} else {
			noWebsiteText = getString(R.string.no_website);;
		}
		website.setText(noWebsiteText);

		// The row is hidden only for an exactly empty URL: "-" or "  " keeps it visible, showing
		// the no_website text.
		if (content.content_url.equals("")) {
			LinearLayout websiteLayout = findViewById(R.id.lyt_website);
			websiteLayout.setVisibility(View.GONE);
		}

		if (content.content_phone.equals("")) {
			LinearLayout phoneLayout = findViewById(R.id.lyt_phone);
			phoneLayout.setVisibility(View.GONE);
		}

		// The description card is hidden for an empty description and, below, for a single ".".
		if (content.content_description.equals("")) {
			CardView det = findViewById(R.id.lyt_description);
			det.setVisibility(View.GONE);
		}

		if (content.content_description.equals(".")) {
			CardView det = findViewById(R.id.lyt_description);
			det.setVisibility(View.GONE);
		}

		// Bind details
		webView = findViewById(R.id.description);
		AppUtils.loadHtml(this, webView, content.content_description);
		// MoveTouchListener consumes move events on the description.
		webView.setOnTouchListener(new MoveTouchListener());

		// Set distance of current substance
		distanceLayout.setVisibility(View.GONE);

		// Bind gallery images to RecyclerView, main image first
		List<ContentImage> placeImages = content.images;
		// The gallery list puts the main image at position 0, followed by content.images; with two
		// extra images it holds three items.
		ArrayList<ContentImage> images = new ArrayList<>();
		long contentIdLong = this.content.content_id;
		int content_id = (int) contentIdLong;
		// The id must fit in an int: 3000000000 narrows to -1294967296, the two differ, and
		// ArithmeticException is thrown.
		if (contentIdLong != content_id) {
			throw new ArithmeticException();
		}
		String mainImage = this.content.content_image;
		images.add(new ContentImage(mainImage, content_id));
		images.addAll(placeImages);

		// imageUrls is rebuilt on every bind, so the header click always opens the current set, in
		// the same order as the gallery.
		this.imageUrls = new ArrayList<>();
		for (ContentImage image : images) {
			imageUrls.add(AppUtils.resolveImageUrl(image.imageName));
		}
		RecyclerView recyclerView = findViewById(R.id.galleryRecycler);
		LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(horizontalLayoutManager);
		GalleryAdapter galleryAdapter = new GalleryAdapter(this, images);
		recyclerView.setAdapter(galleryAdapter);

		// Gallery item clicks are handled by GalleryItemClickListener, which gets this activity.
		galleryAdapter.onItemClickListener = new GalleryItemClickListener(this);
	}

	/**
	 * Dispatches on the tapped view's id: the address row opens a maps URL for the latitude and
	 * longitude, the phone row opens the dialer, the website row opens the URL, and any other id
	 * does nothing.
	 */
	public void clickLayout(View view) {
		int id = view.getId();
		if (id != R.id.lyt_address) {
			View contentView;
			int messageRes;
			if (id == R.id.lyt_phone) {
				// A real number opens the dialer, and a dial failure shows a toast; a "-" or blank
				// number instead reaches the fail_dial_number Snackbar below.
				if (!content.content_phone.equals("-") && !content.content_phone.trim().equals("")) {
					String phone = content.content_phone;
					try {
						// ACTION_DIAL only fills the number into the dialer and places no call.
						Intent intent = new Intent("android.intent.action.DIAL");
						intent.setData(Uri.parse("tel:" + phone));
						startActivity(intent);
						return;
					} catch (Exception e) {
						Toast.makeText(this, "Cannot dial number", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				contentView = rootView;
				messageRes = R.string.fail_dial_number;
			}
			else if (id == R.id.lyt_website) {
				if (!content.content_url.equals("-") && !content.content_url.trim().equals("")) {
					String url = content.content_url;
					if (!url.startsWith("https://") && !url.startsWith("http://")) {
						url = "http://" + url;
					}
					startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
					return;
				}
				contentView = rootView;
				messageRes = R.string.fail_open_website;
			} else {
				return;
			}
			Snackbar.make(contentView, messageRes, Snackbar.LENGTH_SHORT).show();
		} else {
			Uri location = Uri.parse("http://maps.google.com/maps?q=loc:" + content.content_latitude + "," + content.content_longitude);
			startActivity(new Intent("android.intent.action.VIEW", location));
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem menuItem) {
		int id = menuItem.getItemId();
		// Up shows the interstitial when one is loaded, then finishes; returning true marks the
		// item as handled.
		if (id == android.R.id.home) {
			if (interstitialAd != null) {
				interstitialAd.show(this);
			}
			finish();
			return true;
		} else if (id == R.id.action_share) {
			ContentEntity content = this.content;
			StringBuilder sb = new StringBuilder();
			sb.append("شاهد   '");
			sb.append(content.content_title);
			sb.append("'");
			sb.append("\n");
			sb.append("العنوان : ");
			sb.append(content.content_address);
			sb.append("\n\n");
			sb.append("عبر تطبيق خدماتل : ");
			sb.append("http://play.google.com/store/apps/details?id=" + getPackageName());
			String sb_str = sb.toString();
			Intent intent = new Intent("android.intent.action.SEND");
			intent.setType("text/plain");
			intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name));
			intent.putExtra("android.intent.extra.TEXT", sb_str);
			startActivity(Intent.createChooser(intent, "مشاركة عبر"));
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Getting the MenuInflater
		MenuInflater menuInflater = getMenuInflater();
		// Returning true makes the inflated menu visible.
		menuInflater.inflate(R.menu.menu_activity_details, menu);

		return true;
	}

	/**
	 * Runs from onCreate and from every bindContent, so each call sets the toolbar again and
	 * attaches a new header-image listener. The action bar title is cleared so only the custom
	 * toolbar_title TextView shows the title.
	 */
	public final void setupToolbar(String title) {
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		ActionBar appBarLayout = getSupportActionBar();
		appBarLayout.setDisplayHomeAsUpEnabled(true);
		appBarLayout.setTitle("");

		TextView textView = findViewById(R.id.toolbar_title);
		textView.setText(title);

		// Set theme color
		CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
		SharedPreferences sharedPreferences = getSharedPreferences("MAIN_PREF", 0);
		PreferenceManager.getDefaultSharedPreferences(this);
		String string = sharedPreferences.getString("com.beltevex.yementelphone.guid.data.THEME_COLOR_KEY", "");
		// An empty stored color uses colorPrimary; otherwise the stored string goes to
		// Color.parseColor, e.g. "#FF5722", which throws IllegalArgumentException for text it
		// cannot parse.
		int color = string.equals("") ? getResources().getColor(R.color.colorPrimary) : Color.parseColor(sharedPreferences.getString("com.beltevex.yementelphone.guid.data.THEME_COLOR_KEY", ""));
		collapsingToolbarLayout.setContentScrimColor(color);

		// Open the images in full screen when the header image is clicked
		findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				ArrayList<String> strings = ActivityAdDetail.this.imageUrls;
				// The viewer opens only when at least one URL exists.
				if (strings != null && strings.size() > 0) {
					ActivityAdDetail activity = ActivityAdDetail.this;
					Intent intent = new Intent(activity, ActivityFullScreenImage.class);
					intent.putExtra("key.EXTRA_POS", DEFAULT_POS);
					intent.putStringArrayListExtra("key.EXTRA_IMGS", activity.imageUrls);
					activity.startActivity(intent);
				}
			}
		});
	}
	/**
	 * Narrows a content id to int and throws ArithmeticException when the long does not fit, e.g.
	 * 5 returns 5 but 2147483648 throws.
	 */
	public static int contentIdOf(ActivityAdDetail activityAdDetail, ContentEntity substance) {
		long j = substance.content_id;
		int i = (int) j;
		if (j == i) {
			return i;
		}
		throw new ArithmeticException();
	}

	@Override
	public final void onDestroy()
	{
		// The banner is destroyed before the superclass tears the activity down.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// webView stays null until the first bindContent, hence the checks here and in onResume.
		if (webView != null) {
			webView.onPause();
		}
	}

	@Override
	public final void onResume() {
		// Content is bound again on every resume, including the first one right after onCreate.
		bindContent(content);
		if (webView != null) {
			webView.onResume();
		}
		super.onResume();
	}

	/** Database helper holding the favorites */
	public DatabaseHelper favoritesHelper;

	/** Image URLs opened in the full screen viewer */
	public ArrayList<String> imageUrls = new ArrayList<>();

	/** Admob Ads Objects */
	public AdView adView;
	/**
	 * Read by onBackPressed and the Up action, which show it only when it is non-null.
	 */
	public InterstitialAd interstitialAd;

	/** Map shown for the place */
	public GoogleMap mapHolder;
}
