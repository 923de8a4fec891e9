/*
 * Shows the user's favorites in a vertical RecyclerView, or an empty-state layout when the store
 * has none. onCreateView inflates the layout, creates the favorites store and adapter, and then
 * calls refreshList once. onResume calls refreshList again, so the list reflects any changes made
 * while the fragment was hidden. Each visible lifecycle step also resets the status bar and title
 * bar through HomeBottom's static helpers.
 */
package com.pelvavo.khadamatal.fragments.List;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import r2.ItemAdapter;

import data.AppInitializer;

public class FevFragment extends Fragment {

    /**
     * Created in onCreateView. refreshList dereferences it along with recyclerView, emptyView and
     * favoritesStore, so refreshList must not run before onCreateView has set all four.
     */
    public ItemAdapter adapter;

    public RecyclerView recyclerView;

    public LinearLayout emptyView;
    public View rootView;

    public AppInitializer favoritesStore;
    public AppCompatActivity activity;


    @Override
    public final void onPause() {
        super.onPause();
    }


    @Override
    public final void onResume() {
        super.onResume();
        HomeBottom.setLightStatusBar(false);
        HomeBottom.setupTitleBar();
        try {
            // Any exception from refreshList is swallowed here, so a failed refresh leaves the
            // previous list or empty state on screen.
            refreshList();
        } catch (Exception e) {}
    }


    @Override
    public final void onStart() {
        super.onStart();
        HomeBottom.setLightStatusBar(false);
        // نحدّث شريط العنوان
        HomeBottom.setupTitleBar();
    }

    public final void refreshList() {
        // The emptiness check and the data given to the adapter come from two separate
        // getFavorites calls.
        if (favoritesStore.getFavorites().isEmpty()) {
            // إذا كانت قائمة المفضلة فارغة: إخفاء الـ RecyclerView وإظهار رسالة فارغة
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // إذا كانت القائمة تحتوي على عناصر: إظهار الـ RecyclerView وإخفاء الرسالة الفارغة
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // 💡 تحديث عناصر الـ RecyclerView
            adapter.setItems(favoritesStore.getFavorites());
            // The adapter is reattached on every refresh. notifyDataSetChanged then makes the
            // RecyclerView rebind its rows from the new items.
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_fev, container, false);
        activity = (AppCompatActivity) getActivity();
        favoritesStore = new AppInitializer(getContext());
        // إعداد شريط العنوان (TitleBar)
        String title = activity.getString(R.string.title_fev);
        activity.getSupportActionBar().setTitle(title);

        recyclerView = rootView.findViewById(R.id.recyclerViewFavorites);
        emptyView = rootView.findViewById(R.id.emptyStateLayout);

        new GridLayoutManager(getContext(), 2);
        // Orientation 1 is RecyclerView.VERTICAL, and false means the list is not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new ItemAdapter(activity);
        // Called last, once every field refreshList reads has been assigned.
        refreshList();
        HomeBottom.setLightStatusBar(false);
        HomeBottom.setupTitleBar();
        return rootView;
    }


}
