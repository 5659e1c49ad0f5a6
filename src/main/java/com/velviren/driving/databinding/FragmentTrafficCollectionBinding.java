/*
 * Gives typed access to the fragment_traffic_collection layout: a ClassicsHeader, the rvCollect
 * RecyclerView and a SmartRefreshLayout under a StatusLayout root. Callers either inflate, which
 * creates the tree and then calls bind, or call bind on an existing tree. bind resolves the three
 * children in a fixed order and throws a NullPointerException naming the first one not found.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class FragmentTrafficCollectionBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView rvCollect;

  @NonNull
  public final SmartRefreshLayout trafficCollectionRefresh;

  @NonNull
  public final StatusLayout trafficCollectionStatus;

  private FragmentTrafficCollectionBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvCollect,
      @NonNull SmartRefreshLayout trafficCollectionRefresh,
      @NonNull StatusLayout trafficCollectionStatus) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rvCollect = rvCollect;
    this.trafficCollectionRefresh = trafficCollectionRefresh;
    this.trafficCollectionStatus = trafficCollectionStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_traffic_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficCollectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Checked in the order header, list, refresh layout. If both rv_collect and
    // traffic_collection_refresh are missing, the error names rv_collect, since the first break
    // ends the search.
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      id = R.id.traffic_collection_refresh;
      SmartRefreshLayout trafficCollectionRefresh = ViewBindings.findChildViewById(rootView, id);
      if (trafficCollectionRefresh == null) {
        break missingId;
      }

      // The root doubles as the status view, so trafficCollectionStatus and getRoot() return the
      // same object.
      StatusLayout trafficCollectionStatus = (StatusLayout) rootView;

      return new FragmentTrafficCollectionBinding((StatusLayout) rootView, clHeader, rvCollect,
          trafficCollectionRefresh, trafficCollectionStatus);
    }
    // Runs only after a break, turning the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
