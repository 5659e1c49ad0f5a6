/*
 * Wraps the fragment_traffic_shorthand layout so callers reach its header, list and refresh
 * container through typed fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind can also be called on a tree inflated elsewhere; it
 * finds each required child by id and builds the binding only if all of them exist. The layout
 * root must be a StatusLayout, and it is exposed twice, through getRoot and through
 * trafficShorthandStatus.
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

public final class FragmentTrafficShorthandBinding implements ViewBinding {
  /**
   * Same object as trafficShorthandStatus, because bind passes the cast root for both.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView rvTrafficDetail;

  @NonNull
  public final SmartRefreshLayout trafficDetailRefresh;

  @NonNull
  public final StatusLayout trafficShorthandStatus;

  /**
   * Private, so every instance comes from bind after each child has been checked as non-null.
   */
  private FragmentTrafficShorthandBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvTrafficDetail,
      @NonNull SmartRefreshLayout trafficDetailRefresh, @NonNull StatusLayout trafficShorthandStatus) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rvTrafficDetail = rvTrafficDetail;
    this.trafficDetailRefresh = trafficDetailRefresh;
    this.trafficShorthandStatus = trafficShorthandStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficShorthandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficShorthandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs, while a non-null parent still supplies layout params. Attaching by
    // hand means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_traffic_shorthand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficShorthandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rv_traffic_detail;
      RecyclerView rvTrafficDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTrafficDetail == null) {
        break missingId;
      }

      id = R.id.traffic_detail_refresh;
      SmartRefreshLayout trafficDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (trafficDetailRefresh == null) {
        break missingId;
      }

      // The root itself serves as this view, so this step cannot break out; a root that is not a
      // StatusLayout throws ClassCastException instead.
      StatusLayout trafficShorthandStatus = (StatusLayout) rootView;

      return new FragmentTrafficShorthandBinding((StatusLayout) rootView, clHeader, rvTrafficDetail,
          trafficDetailRefresh, trafficShorthandStatus);
    }
    // id still holds the lookup that failed. If the header exists but rv_traffic_detail does not,
    // the message names rv_traffic_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
