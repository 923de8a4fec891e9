package com.beltevex.yementelphone.guid.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.lorbera.yementelphone.R;
import com.beltevex.yementelphone.activities.ActivityAdDetail;
import com.beltevex.yementelphone.models.ContentEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import data.DatabaseHandler;

import f4.x_2;

import h.z;

import h3.d0_2;

import helpers.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReadWriteLock;

import k7.n_2;
import k7.q_2;
import k7.r_2;
import k7.s_2;

import utils.Tools;

import w3.f_2;

import w5.w_2;

import y6.hk1;
import y6.jc1;

/**
 * Map screen with two modes, chosen by whether the intent carries "key.EXTRA_OBJ": one fixed
 * marker for that entity, or clustered markers for every place of the city in "id". A pager of
 * place cards sits below the map in both modes.
 */
public class ActivityMaps extends h.j_2 implements k7.c_2 {

    // collected ui views
    public h.a_2 actionBar;
    public View markerView;
    public ImageView markerIcon;
    public ImageView markerBackground;
    public ViewPager viewPager;
    public View contentView;

    public DatabaseHandler placeRepository;
    public ContentEntity selectedEntity = null;
    public HashMap<String, ContentEntity> entityById = new HashMap<>();
    public HashMap<String, m7.c_2> markerById = new HashMap<>();
    public HashMap<String, Integer> positionById = new HashMap<>();

    public ArrayList entities = new ArrayList<>();
    public k7.a_2 googleMap;
    public int selectedIndex = -1;
    public boolean hasSelectedEntity;
    public String cityId = "";
    public boolean autoCenter = true;

    public vc.c_2<ContentEntity> clusterManager;

    // Shows a dialog about enabling GPS
    public static void showGpsDialog(ActivityMaps activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertController.AlertParams params = builder.a;
        params.f = params.a.getText(R.string.dialog_content_gps);
        l3.d_2 positiveListener = new l3.d_2(activity);
        params.g = params.a.getText(R.string.YES);
        params.h = positiveListener;
        l3.e_2 negativeListener = new l3.e_2();
        params.i = params.a.getText(R.string.NO);
        params.j = negativeListener;
        builder.a().show();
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
        // getExtras() is null when the intent has no extras, so callers must always pass "id",
        // even in single-entity mode.
        cityId = getIntent().getExtras().getString("id");
        Log.e("LodeAllPlaceLog","id_city = " +cityId);

        selectedEntity = (ContentEntity) getIntent().getSerializableExtra("key.EXTRA_OBJ");
        hasSelectedEntity = selectedEntity != null;
        placeRepository = new DatabaseHandler(this);

        SupportMapFragment mapFragment = ((SupportMapFragment) r().D(R.id.map));
        p6.m_2.f("getMapAsync must be called on the main thread.");
        // If the map delegate does not exist yet, this activity is queued and gets c(map) later.
        // Otherwise the callback is registered straight away. Either way, map setup waits for
        // c(map), not onCreate.
        k7.l_2 mapLifecycle = mapFragment.i0;
        w6.c_2 mapDelegate = mapLifecycle.a;
        if (mapDelegate == null) {
            mapLifecycle.h.add(this);
        } else {
            try {
                ((k7.k_2) mapDelegate).b.R0(new k7.j_2(this));
            } catch (RemoteException e) {
                throw new hk1(e);
            }
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        x(toolbar);


        actionBar = v();
        actionBar.o(true);
        actionBar.r(true);
        actionBar.t();
        Tools.styleActionBar(this, actionBar);

        getResources().getIntArray(R.array.id_category);
        Tools.styleActivity(this);
        Tools.styleWindow(getWindow());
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
     * everything after them use it. Every RemoteException from the map service is rethrown
     * unchecked as hk1.
     */
    @Override
    public final void c(k7.a_2 map) {
        try {
            map.a.N1();
        } catch (RemoteException e) {
            throw new hk1(e);
        }

        z uiSettings = map.c();
        try {
            ((l7.e_2) uiSettings.p).P2(true);
        } catch (RemoteException e) {
            throw new hk1(e);
        }
        uiSettings = map.c();
        try {
            ((l7.e_2) uiSettings.p).Z0(true);
        } catch (RemoteException e) {
            throw new hk1(e);
        }
        uiSettings = map.c();
        try {
            ((l7.e_2) uiSettings.p).X2(true);
        } catch (RemoteException e) {
            throw new hk1(e);
        }
        uiSettings = map.c();
        try {
            ((l7.e_2) uiSettings.p).v2(true);
        } catch (RemoteException e) {
            throw new hk1(e);
        }
        uiSettings = map.c();
        try {
            ((l7.e_2) uiSettings.p).h4(true);
        } catch (RemoteException e) {
            throw new hk1(e);
        }
        uiSettings = map.c();
        try {
            ((l7.e_2) uiSettings.p).I3(true);
        } catch (RemoteException e) {
            throw new hk1(e);
        }

        w_2 cameraUpdate = null;
        googleMap = map;
        if (hasSelectedEntity) {
            // The colour must be set before markerView is rendered to a bitmap, because the bitmap
            // captures its current state.
            markerBackground.setColorFilter(getResources().getColor(R.color.marker_secondary));
            m7.d_2 markerOptions = new m7.d_2();


            ContentEntity selected = selectedEntity;
            markerOptions.q = selected.content_title;
            markerOptions.h(selected.getPosition());
            markerOptions.s = jc1.b(Tools.createBitmapFromView(this, markerView));
            googleMap.a(markerOptions);
            cameraUpdate = AppUtils.newLatLngZoom(selectedEntity.getPosition(), 12);
            actionBar.u(selectedEntity.content_title);
            // With an empty list, entities holds only the selected entity at position 0.
            // clusterManager is still null here, so no clustering happens.
            setPlaces(new ArrayList());
        } else {
            cameraUpdate = AppUtils.newLatLngZoom(new LatLng(15.60187488, -312.79724121), 9);
            // The cluster manager must exist before setPlaces runs, otherwise setPlaces skips
            // adding items to it.
            clusterManager = new vc.c_2<>(this, googleMap);
            ContentClusterRenderer clusterRenderer = new ContentClusterRenderer(this, googleMap, clusterManager);

            // swap the default renderer of the cluster manager for ours
            vc.c_2<ContentEntity> manager = clusterManager;
            d0_2 clusterClickListener = new d0_2(this);
            manager.y = clusterClickListener;
            xc.b_2 oldRenderer = (xc.b_2) manager.t;
            oldRenderer.o = clusterClickListener;
            oldRenderer.p = manager.z = new l3.b_2(this);
            r_2 cameraIdleListener = null;
            oldRenderer.o = null;
            manager.r.a();
            manager.q.a();
            vc.c_2 rendererManager = ((xc.b_2) manager.t).c;
            yc.b_2.a_2 clusterMarkers = rendererManager.q;
            clusterMarkers.e = null;
            clusterMarkers.c = null;
            clusterMarkers.d = null;
            yc.b_2.a_2 itemMarkers = rendererManager.r;
            itemMarkers.e = null;
            itemMarkers.c = null;
            itemMarkers.d = null;
            manager.t = clusterRenderer;
            clusterRenderer.c();
            xc.b_2 newRenderer = (xc.b_2) manager.t;
            newRenderer.o = manager.y;
            newRenderer.p = manager.z;
            manager.d();

            try {
                l7.b_2 mapDelegate = googleMap.a;
                // clusterManager is always set in this branch, so the map listener gets the r_2
                // wrapper.
                if (clusterManager != null) {
                    cameraIdleListener = new r_2(clusterManager);
                }
                mapDelegate.V1(cameraIdleListener);
            } catch (RemoteException e) {
                throw new hk1(e);
            }
            ArrayList places = placeRepository.getPlacesByCity(cityId);
            setPlaces(places);

        }

        try {
            // cameraUpdate is never null here, since both branches assign it.
            googleMap.a.x4((w6.b_2) cameraUpdate.q);
        } catch (RemoteException e) {
            throw new hk1(e);
        }

        try {
            googleMap.a.P0(new n_2(new l3.a_2(this)));
        } catch (RemoteException e) {
            throw new hk1(e);
        }
        try {
            googleMap.a.L1(new s_2(new h3.h_2(2, this)));
        } catch (RemoteException e) {
            throw new hk1(e);
        }
        // API 22 and below grant permissions at install time, so the location block always runs
        // there. On newer versions it runs only when the check returns 0.
        if (Build.VERSION.SDK_INT <= 22 || android.support.v4.media.b_2.a(this) == 0) {
            z locationSettings = googleMap.c();
            try {
                ((l7.e_2) locationSettings.p).X0(true);
            } catch (RemoteException e) {
                throw new hk1(e);
            }
            try {
                googleMap.a.P3();
            } catch (RemoteException e) {
                throw new hk1(e);
            }
            l3.c_2 myLocationListener = new l3.c_2(this);
            try {
                googleMap.a.G0(new q_2(myLocationListener));
            } catch (RemoteException e) {
                throw new hk1(e);
            }
        }

        int bottomPadding = Tools.dpToPx(this, 140);
        try {
            googleMap.a.g4(bottomPadding);
        } catch (RemoteException e) {
            throw new hk1(e);
        }
        PlacePagerAdapter adapter = new PlacePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setClipToPadding(false); //set padding m display nearby view
        viewPager.setPadding(Tools.dpToPx(this, 20), 0, Tools.dpToPx(this, 20), 0);
        viewPager.setPageMargin(Tools.dpToPx(this, -6)); //set margin between pager


        viewPager.b(new l3.g(this));
    }

    /**
     * Rebuilds entities and positionById, but not the id maps filled by the renderer. The selected
     * entity, if any, takes position 0 and list items follow. Example: a selected entity plus 3
     * places gives positions 0, 1, 2, 3; with no selection they get 0, 1, 2. If the list also
     * contains the selected content_id, the later put wins and the entity appears twice in
     * entities.
     */
    public final void setPlaces(ArrayList list) {
        this.entities = new ArrayList<>();
        this.positionById.clear();
        if (this.selectedEntity != null) {
            positionById.put("" + Integer.valueOf(selectedEntity.content_id), 0);
            entities.add(selectedEntity);
        }
        int size = positionById.size();

        int index = 0;
        for (Object item : list) {
            entities.add(item);
            positionById.put("" + Integer.valueOf(((ContentEntity) item).content_id), size + index);
            index++;
        }
        if (clusterManager != null) {
            // Each algorithm call runs between writeLock().lock() and h() in a finally block. The
            // first call is c(), then the manager redraws with d(), then all entities are added
            // with b(). The algorithm is read again from clusterManager.s after d().
            wc.d_2 algorithm = clusterManager.s;
            ((ReadWriteLock) algorithm.p).writeLock().lock();
            try {
                algorithm.c();
            } finally {
                algorithm.h();
            }
            clusterManager.d();
            wc.d_2 newAlgorithm = clusterManager.s;
            ((ReadWriteLock) newAlgorithm.p).writeLock().lock();
            try {
                newAlgorithm.b(entities);
            } finally {
                newAlgorithm.h();
            }
        }
    }

    public final class PlacePagerAdapter extends a2.a_2 {

        public LayoutInflater inflater;

        /**
         * Builds one card for entities[pos]. Image load errors are swallowed, leaving the card
         * without a picture. The distance row is always hidden.
         */
        @Override
        public final Object g(ViewGroup viewGroup, int pos) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ContentEntity entity = (ContentEntity) entities.get(pos);
            View lyt = inflater.inflate(R.layout.item_place_slider, viewGroup, false);
            ((TextView) lyt.findViewById(R.id.title)).setText(entity.content_title);
            ImageView imgView = lyt.findViewById(R.id.image);
            lyt.findViewById(R.id.lyt_address);
            View distLyt = lyt.findViewById(R.id.lyt_distance);

            TextView addTextView = lyt.findViewById(R.id.address);

            String imageUrl = AppUtils.toImageUrl(entity.content_image);
            try {
                RequestManager requestManager = Glide.with(ActivityMaps.this);
                RequestBuilder request = new RequestBuilder<>(requestManager.p, requestManager, Drawable.class, requestManager.q).z(imageUrl);
                n4.a_2<n4.g> options = new n4.g();
                w3.l_2[] transformations = {new f4.h_2(), new x_2()};
                n4.a_2 requestOptions = (n4.g) options.r(new f_2<>(transformations), true).k(R.drawable.pre_loading)
                        .e(y3.l_2.a);
                request.u(requestOptions.n(j4.h_2.b, Boolean.TRUE)).x(imgView);
            } catch (Exception exception) {

            }

            addTextView.setText(entity.content_address);

            distLyt.setVisibility(View.GONE);

            final Intent intent = new Intent(ActivityMaps.this, ActivityAdDetail.class);
            // The detail screen receives the entity under "key.EXTRA_CONTCAT".
            intent.putExtra("key.EXTRA_CONTCAT", entity);
            lyt.findViewById(R.id.lyt_parent).setOnClickListener(new i3.o_2(this, 1, intent));
            viewGroup.addView(lyt);
            return lyt;
        }

        @Override
        public final boolean h(View view, Object obj) {
            // g returns the inflated view itself, so identity comparison is enough.
            return view == obj;
        }

        @Override
        public final int c() {
            // Reads the current entities field, which setPlaces replaces with a new list rather
            // than clearing.
            return entities.size();
        }

        @Override
        public final void a(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
        }
    }

    public final class ContentClusterRenderer extends xc.b_2 {

        public ContentClusterRenderer(Context context, k7.a_2 gmap, vc.c_2<ContentEntity> clusterManager) {
            super(context, gmap, clusterManager);
        }

        /**
         * Runs once a marker exists. It records marker id → entity and content id → marker, so
         * later lookups can go either way. Entries are only added here.
         */
        @Override
        public final void e(vc.b_2 item, m7.c_2 marker) {
            ContentEntity entity = (ContentEntity) item;
            String id;
            try {
                id = marker.a.k();
            } catch (RemoteException e) {
                throw new hk1(e);
            }

            entityById.put(id, entity);
            markerById.put("" + Integer.valueOf(entity.content_id), marker);
        }

        @Override
        public final void d(vc.b_2 item, m7.d_2 markerOptions) {
            ContentEntity entity = (ContentEntity) item;
            if (selectedIndex != -1) {
                throw null;
            }
            // markerView is shared by all markers, so icon and colour are reset for each one
            // before the bitmap is taken. Otherwise settings from the previous marker would carry
            // over.
            markerIcon.setImageResource(R.drawable.round_shape);
            markerBackground.setColorFilter(getResources().getColor(R.color.marker_primary));
            markerOptions.q = entity.content_title;
            markerOptions.s = jc1.b(Tools.createBitmapFromView(ActivityMaps.this, markerView));
            // Entities are matched by content_id, not by reference.
            if (selectedEntity != null && selectedEntity.content_id == entity.content_id) {
                markerOptions.w = false;
            }
        }
    }
}
