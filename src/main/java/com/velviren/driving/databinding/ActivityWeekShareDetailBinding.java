/*
 * Binds the activity_week_share_detail layout to the same set of views as
 * ActivityWeekShareBinding: a StatusLayout root, a SmartRefreshLayout with its ClassicsHeader, and
 * a RecyclerView. The root is stored twice, as the private root and as accidentStatus, so both
 * return the same object. bind resolves the three children in order and throws a
 * NullPointerException naming the first one not found.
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

public final class ActivityWeekShareDetailBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final SmartRefreshLayout accidentRefresh;

  /**
   * The root itself, not a descendant, so bind takes it by cast instead of a lookup.
   */
  @NonNull
  public final StatusLayout accidentStatus;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView rvAccident;

  private ActivityWeekShareDetailBinding(@NonNull StatusLayout rootView,
      @NonNull SmartRefreshLayout accidentRefresh, @NonNull StatusLayout accidentStatus,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvAccident) {
    this.rootView = rootView;
    this.accidentRefresh = accidentRefresh;
    this.accidentStatus = accidentStatus;
    this.clHeader = clHeader;
    this.rvAccident = rvAccident;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_week_share_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekShareDetailBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out to the error below.
    int id;
    missingId: {
      id = R.id.accident_refresh;
      SmartRefreshLayout accidentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (accidentRefresh == null) {
        break missingId;
      }

      // Cast only once accident_refresh has been found. A wrong root type therefore surfaces as
      // ClassCastException only when that first child exists.
      StatusLayout accidentStatus = (StatusLayout) rootView;

      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rv_accident;
      RecyclerView rvAccident = ViewBindings.findChildViewById(rootView, id);
      if (rvAccident == null) {
        break missingId;
      }

      // Only reached when cl_header and rv_accident were also found, so none of the constructor
      // arguments is null.
      return new ActivityWeekShareDetailBinding((StatusLayout) rootView, accidentRefresh,
          accidentStatus, clHeader, rvAccident);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
