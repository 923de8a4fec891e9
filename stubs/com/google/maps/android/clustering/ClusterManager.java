/*
 * Stand-in for android-maps-utils' ClusterManager (see ClusterItem in this folder). It keeps the
 * items and, on cluster() and after each camera move, has its renderer draw one marker per item:
 * the plain case of clustering, where no two items are merged.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener {

    /** Called when a cluster is tapped; true consumes the tap. */
    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    /** Called when an item's marker is tapped; true consumes the tap. */
    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> clusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.clear();
        this.renderer = renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    public void clearItems() {
        items.clear();
    }

    public boolean addItems(Collection<T> newItems) {
        return items.addAll(newItems);
    }

    public void cluster() {
        renderer.render(new ArrayList<>(items));
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }
}
