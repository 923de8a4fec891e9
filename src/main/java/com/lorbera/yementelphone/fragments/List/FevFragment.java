/*
 * Lists the favorites returned by ContentDao.getFavorites in a vertical RecyclerView, or shows
 * empty_view instead when there are none. v inflates the layout, creates the DAO and a
 * ContentAdapter, attaches a linear layout manager and calls refreshList once. C and E re-apply
 * the title color, and C also calls refreshList again, so the list is re-read from the database
 * each time C runs. refreshList depends on the fields v sets, so it must not run before v.
 */
package com.lorbera.yementelphone.fragments.List;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.activities.ActMain.HomeBottom;

import i0.r_2;

import j.h_2;

import content.ContentAdapter;

import database.ContentDao;

public class FevFragment extends i0.r_2 {
    public View rootView;
    public h_2 activity;
    public ContentDao dbHelper;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public ContentAdapter adapter;

    @Override
    public final void B()
    {
        this.D = true;
    }
    @Override
    public final void C()
    {
        this.D = true;
        HomeBottom.applyTitle("#9DB610");
        // Any exception from refreshList is discarded, and whatever list was shown before stays on
        // screen.
        try  {
            refreshList();
        }catch (Exception e1){}
    }
    @Override
    public final void E()
    {
        this.D = true;
        HomeBottom.applyTitle("#9DB610");
    }
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshList() {
        // The empty check and the items handed to the adapter come from two separate getFavorites
        // calls. The adapter is reattached to the RecyclerView on every non-empty refresh.
        if (dbHelper.getFavorites().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setItems(dbHelper.getFavorites());
            recyclerView.setAdapter(adapter);
            adapter.d();
        }
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        activity=g();
        dbHelper = new ContentDao(i());
        activity.k().N(activity.getString(R.string.title_favorite_posts));
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(2);
        // Orientation 1 is LinearLayoutManager.VERTICAL, with reverse layout off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new ContentAdapter(g());
        refreshList();
        HomeBottom.applyTitle("#9DB610");
        return this.rootView;
    }




}
