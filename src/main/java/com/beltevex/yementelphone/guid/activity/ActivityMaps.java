/*
 * Shows the places of one city, or one place passed in, as markers on a Google map with a
 * swipeable card pager kept in step with them. onCreate reads the city id and optional place from
 * the intent and asks for the map. onMapReady then either draws one fixed marker for the passed
 * place or builds a ClusterManager fed from DatabaseHelper.getPlacesByCity. setPlaces fills the
 * shared entities list and positionById map that PlacePagerAdapter pages over, while the renderer
 * fills entityById and markerById as markers appear. The listeners use these maps to go from
 * marker to page and from page to marker, and a card or info-window tap opens ActivityAdDetail.
 */
package com.beltevex.yementelphone.guid.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.R;
import com.beltevex.yementelphone.activities.ActivityAdDetail;
import com.lorbera.yementelphone.models.ContentEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import database.DatabaseHelper;

import helpers.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;


public class ActivityMaps extends AppCompatActivity implements OnMapReadyCallback {

    // collected ui views
    public ActionBar actionBar;
    /**
     * A single inflated layout reused for every marker: its icon and background are restyled and
     * then turned into a bitmap, so its state at snapshot time decides each marker's look.
     */
    public View markerView;
    public ImageView markerIcon;
    public ImageView markerBackground;
    public ViewPager viewPager;
    public View contentView;

    public DatabaseHelper placeRepository;
    public ContentEntity selectedEntity = null;
    /**
     * Keyed by Marker.getId(); filled for the fixed marker in onMapReady and by
     * ContentClusterRenderer as items render.
     */
    public HashMap<String, ContentEntity> entityById = new HashMap<>();
    /**
     * Keyed by content_id as a decimal string (content id 42 gives "42"); lets a pager page find
     * its marker.
     */
    public HashMap<String, Marker> markerById = new HashMap<>();
    /**
     * Content id string to pager page index, rebuilt by setPlaces so page i always holds
     * entities.get(i).
     */
    public HashMap<String, Integer> positionById = new HashMap<>();

    /**
     * Raw list shared by the pager adapter and the page listener; every element is cast to
     * ContentEntity when read.
     */
    public ArrayList entities = new ArrayList<>();
    public GoogleMap googleMap;
    public int selectedIndex = -1;
    /**
     * Decides which branch onMapReady takes: the single fixed marker or the clustered city list.
     */
    public boolean hasSelectedEntity;
    public String cityId = "";
    public boolean autoCenter = true;

    /**
     * Stays null in single-place mode, which setPlaces checks before touching it.
     */
    public ClusterManager<ContentEntity> clusterManager;

    // Shows a dialog about enabling GPS
    public static void showGpsDialog(ActivityMaps activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.dialog_content_gps);
        // YES opens the system location settings, NO only closes the dialog.
        DialogInterface.OnClickListener positiveListener = (dialog, which) -> activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        builder.setPositiveButton(R.string.YES, positiveListener);
        DialogInterface.OnClickListener negativeListener = (dialog, which) -> dialog.cancel();
        builder.setNegativeButton(R.string.NO, negativeListener);
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        contentView = findViewById(android.R.id.content);
        markerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.maps_marker, null);
        markerIcon = markerView.findViewById(R.id.marker_icon);
        markerBackground = markerView.findViewById(R.id.marker_bg);
        viewPager = findViewById(R.id.view_pager);
        // Assumes the launching intent carries an extras bundle; without one getExtras() returns
        // null and this line throws.
        cityId = getIntent().getExtras().getString("id");
        Log.e("LodeAllPlaceLog","id_city = " +cityId);

        // Optional; when present the screen shows only this place instead of the city's list.
        selectedEntity = (ContentEntity) getIntent().getSerializableExtra("key.EXTRA_OBJ");
        hasSelectedEntity = selectedEntity != null;
        placeRepository = new DatabaseHelper(this);

        // Expects activity_maps to contain a SupportMapFragment with id map.
        SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
        // Map setup waits for onMapReady(map), not onCreate.
        mapFragment.getMapAsync(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // getSupportActionBar() only returns this toolbar after setSupportActionBar above, so the
        // order matters.
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.show();
        AppUtils.styleActionBar(this, actionBar);

        getResources().getIntArray(R.array.id_category);
        AppUtils.applyTheme(this);
        AppUtils.styleWindow(getWindow());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_maps, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    /**
     * Map-ready setup. googleMap is assigned before the mode branch because both branches and
     * everything after them use it.
     */
    @Override
    public final void onMapReady(GoogleMap map) {
        // Removes anything already on the map before this setup adds its own markers.
        map.clear();

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setMapToolbarEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);

        CameraUpdate cameraUpdate = null;
        googleMap = map;
        if (hasSelectedEntity) {
            markerBackground.setColorFilter(getResources().getColor(R.color.marker_secondary));
            MarkerOptions markerOptions = new MarkerOptions();


            ContentEntity selected = selectedEntity;
            markerOptions.title(selected.content_title);
            markerOptions.position(selected.getPosition());
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(AppUtils.createBitmapFromView(this, markerView)));
            Marker selectedMarker = googleMap.addMarker(markerOptions);
            // No renderer exists in this mode, so both lookup maps are filled here by hand.
            entityById.put(selectedMarker.getId(), selected);
            markerById.put("" + Long.valueOf(selected.content_id), selectedMarker);
            cameraUpdate = AppUtils.newLatLngZoom(selectedEntity.getPosition(), 12);
            actionBar.setTitle(selectedEntity.content_title);
            // With an empty list, setPlaces leaves entities as [selected] and positionById as {id:
            // 0}, so the pager shows one card.
            setPlaces(new ArrayList());
        } else {
            // A fixed start view at zoom 9, used whatever cityId is.
            cameraUpdate = AppUtils.newLatLngZoom(new LatLng(15.60187488, -312.79724121), 9);
            clusterManager = new ClusterManager<>(this, googleMap);
            ContentClusterRenderer clusterRenderer = new ContentClusterRenderer(this, googleMap, clusterManager);

            // swap the default renderer of the cluster manager for ours
            ClusterManager<ContentEntity> manager = clusterManager;
            // A cluster tap zooms in on it by two levels.
            manager.setOnClusterClickListener(cluster -> {
                // The zoom is truncated before adding two: at zoom 10.7 the camera animates to 12.
                // Returning true skips the default cluster handling.
                googleMap.animateCamera(AppUtils.newLatLngZoom(cluster.getPosition(), (int) googleMap.getCameraPosition().zoom + 2));
                return true;
            });
            // An item tap moves the pager to that place's card.
            manager.setOnClusterItemClickListener(item -> {
                Integer position = positionById.get("" + Long.valueOf(item.content_id));
                if (position != null) viewPager.setCurrentItem(position);
                // Returning false lets the map's default marker behaviour still run after the page
                // change.
                return false;
            });
            manager.setRenderer(clusterRenderer);
            manager.cluster();

            // Re-clusters whenever the camera stops moving, which also draws the items added in
            // setPlaces.
            googleMap.setOnCameraIdleListener(clusterManager);
            // Items in this list are cast to ContentEntity inside setPlaces.
            ArrayList places = placeRepository.getPlacesByCity(cityId);
            setPlaces(places);

        }

        // Both branches set cameraUpdate, so it is never null here.
        googleMap.moveCamera(cameraUpdate);

        // A marker tap moves the pager to the card of its place.
        googleMap.setOnMarkerClickListener(marker -> {
            // Markers missing from entityById, such as cluster bubbles, give null and leave the
            // pager alone.
            ContentEntity entity = entityById.get(marker.getId());
            Integer position = entity == null ? null : positionById.get("" + Long.valueOf(entity.content_id));
            if (position != null) viewPager.setCurrentItem(position);
            return false;
        });
        // A tap on a marker's info window opens the detail of its place.
        googleMap.setOnInfoWindowClickListener(marker -> {
            ContentEntity entity = entityById.get(marker.getId());
            if (entity != null) {
                startActivity(new Intent(this, ActivityAdDetail.class).putExtra("key.EXTRA_CONTCAT", entity));
            }
        });
        // API 22 and lower grant permissions at install; 0 is PackageManager.PERMISSION_GRANTED.
        // Without the permission the my-location layer is not enabled at all.
        if (Build.VERSION.SDK_INT <= 22 || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
            UiSettings locationSettings = googleMap.getUiSettings();
            locationSettings.setMyLocationButtonEnabled(true);
            googleMap.setMyLocationEnabled(true);
            // With GPS off, the my-location button asks to turn it on.
            GoogleMap.OnMyLocationButtonClickListener myLocationListener = () -> {
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) showGpsDialog(this);
                // Returning false keeps the map's own move to the user's location.
                return false;
            };
            googleMap.setOnMyLocationButtonClickListener(myLocationListener);
        }

        // Lifts the map's controls and centring 140 dp off the bottom edge.
        int bottomPadding = AppUtils.dpToPx(this, 140);
        googleMap.setPadding(0, 0, 0, bottomPadding);
        PlacePagerAdapter adapter = new PlacePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setClipToPadding(false); //set padding m display nearby view
        viewPager.setPadding(AppUtils.dpToPx(this, 20), 0, AppUtils.dpToPx(this, 20), 0);
        viewPager.setPageMargin(AppUtils.dpToPx(this, -6)); //set margin between pager


        // A page change shows the info window of that place's marker and centres the map on it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page positions index entities in the same order setPlaces gave positionById, so
                // this lookup matches the card shown.
                ContentEntity entity = (ContentEntity) entities.get(position);
                Marker marker = markerById.get("" + Long.valueOf(entity.content_id));
                if (marker != null) marker.showInfoWindow();
                // newLatLng pans without changing the current zoom.
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(entity.getPosition()));
            }
        });
    }

    /**
     * Rebuilds the pager data: the selected place, if any, goes first at index 0, then each list
     * item at offset plus its index. With selected id 7 and list ids [3, 5], entities becomes [7,
     * 3, 5] and positionById {"7":0, "3":1, "5":2}; without a selected place the same list gives
     * {"3":0, "5":1}. If the list repeats an id, positionById keeps the later index while entities
     * keeps both entries.
     */
    public final void setPlaces(ArrayList list) {
        // A new list is assigned rather than the old one cleared; the adapter and listeners read
        // the field each time, so they see the new one.
        this.entities = new ArrayList<>();
        this.positionById.clear();
        if (this.selectedEntity != null) {
            positionById.put("" + Long.valueOf(selectedEntity.content_id), 0);
            entities.add(selectedEntity);
        }
        // 1 when the selected place was added, else 0; it is the offset for the list items.
        int size = positionById.size();

        int index = 0;
        for (Object item : list) {
            entities.add(item);
            positionById.put("" + Long.valueOf(((ContentEntity) item).content_id), size + index);
            index++;
        }
        if (clusterManager != null) {
            // The items are cleared, the manager redraws, then all entities are added; they are
            // drawn at the next cluster(), which the camera-idle listener runs.
            clusterManager.clearItems();
            clusterManager.cluster();
            // The selected place is passed in too; onBeforeClusterItemRendered keeps its marker
            // invisible.
            clusterManager.addItems(entities);
        }
    }

    /**
     * Builds one card per entities entry, inflating a fresh view each time a page is created.
     */
    public final class PlacePagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int pos) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // pos comes from the ViewPager and lies within getCount(), that is, within entities.
            ContentEntity entity = (ContentEntity) entities.get(pos);
            View lyt = inflater.inflate(R.layout.item_place_slider, viewGroup, false);
            ((TextView) lyt.findViewById(R.id.title)).setText(entity.content_title);
            ImageView imgView = lyt.findViewById(R.id.image);
            lyt.findViewById(R.id.lyt_address);
            View distLyt = lyt.findViewById(R.id.lyt_distance);

            TextView addTextView = lyt.findViewById(R.id.address);

            // Any exception while setting up the image load is swallowed, so the card is still
            // built, just without its picture.
            String imageUrl = AppUtils.toImageUrl(entity.content_image);
            try {
                RequestManager requestManager = Glide.with(ActivityMaps.this);
                RequestBuilder request = requestManager.load(imageUrl);
                RequestOptions options = new RequestOptions();
                // CenterCrop runs first, then CenterInside; the placeholder shows while loading,
                // and DiskCacheStrategy.ALL caches both the source and the transformed image.
                RequestOptions requestOptions = options.transform(new MultiTransformation<>(new CenterCrop(), new CenterInside())).placeholder(R.drawable.pre_loading)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                request.apply(requestOptions.dontAnimate()).into(imgView);
            } catch (Exception exception) {

            }

            addTextView.setText(entity.content_address);

            // These map cards never show the distance row.
            distLyt.setVisibility(View.GONE);

            // Built once per card and captured by the click listener, so a tap opens that card's
            // place.
            final Intent intent = new Intent(ActivityMaps.this, ActivityAdDetail.class);
            intent.putExtra("key.EXTRA_CONTCAT", entity);
            lyt.findViewById(R.id.lyt_parent).setOnClickListener(v -> startActivity(intent));
            // The PagerAdapter contract needs the page added to the container; the returned view
            // also serves as the page's key object.
            viewGroup.addView(lyt);
            return lyt;
        }

        @Override
        public final boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the inflated view itself, so identity comparison is enough.
            return view == obj;
        }

        @Override
        public final int getCount() {
            return entities.size();
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            // Removes the same view instantiateItem added, since that view is the key object.
            viewGroup.removeView((View) obj);
        }
    }

    /**
     * Draws single places as the shared styled marker; cluster bubbles keep the default look.
     */
    public final class ContentClusterRenderer extends DefaultClusterRenderer<ContentEntity> {

        public ContentClusterRenderer(Context context, GoogleMap gmap, ClusterManager<ContentEntity> clusterManager) {
            super(context, gmap, clusterManager);
        }

        /**
         * Runs once a marker exists. It records marker id → entity and content id → marker, so
         * later lookups can go either way. Entries are added, never removed.
         */
        @Override
        public final void onClusterItemRendered(ContentEntity item, Marker marker) {
            ContentEntity entity = (ContentEntity) item;
            String id = marker.getId();

            entityById.put(id, entity);
            markerById.put("" + Long.valueOf(entity.content_id), marker);
        }

        @Override
        public final void onBeforeClusterItemRendered(ContentEntity item, MarkerOptions markerOptions) {
            ContentEntity entity = (ContentEntity) item;
            if (selectedIndex != -1) {
                throw null;
            }
            // The shared view is restyled before each snapshot because a marker drawn in one mode
            // may have left it another colour or icon.
            markerIcon.setImageResource(R.drawable.round_shape);
            markerBackground.setColorFilter(getResources().getColor(R.color.marker_primary));
            markerOptions.title(entity.content_title);
            // The bitmap is taken right after styling, so each marker keeps its own image even as
            // markerView changes later.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(AppUtils.createBitmapFromView(ActivityMaps.this, markerView)));
            // An item whose content_id matches the selected place is still added to the map but
            // kept hidden.
            if (selectedEntity != null && selectedEntity.content_id == entity.content_id) {
                markerOptions.visible(false);
            }
        }
    }
}
