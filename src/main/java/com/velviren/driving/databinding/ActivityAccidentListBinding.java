/*
 * Binds the accident list screen, a StatusLayout root holding a SmartRefreshLayout, a RecyclerView
 * and a DrivingNoData view. inflate builds R.layout.activity_accident_list and passes it to bind.
 * bind checks the three children in order and throws a NullPointerException naming the first
 * missing id. accidentListStatus and getRoot() refer to the same root object.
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
import com.velviren.driving.R;
import com.velviren.driving.view.widget.DrivingNoData;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityAccidentListBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final StatusLayout accidentListStatus;

  @NonNull
  public final DrivingNoData accidentNoData;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rvAccidentList;

  private ActivityAccidentListBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout accidentListStatus, @NonNull DrivingNoData accidentNoData,
      @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rvAccidentList) {
    this.rootView = rootView;
    this.accidentListStatus = accidentListStatus;
    this.accidentNoData = accidentNoData;
    this.rootRefresh = rootRefresh;
    this.rvAccidentList = rvAccidentList;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccidentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccidentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching afterwards keeps the returned view
    // the layout root, which bind casts to StatusLayout.
    View root = inflater.inflate(R.layout.activity_accident_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccidentListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, since findChildViewById searches only
      // below it. This cast runs first, so a non-StatusLayout root fails with ClassCastException
      // before any child is checked.
      StatusLayout accidentListStatus = (StatusLayout) rootView;

      id = R.id.accident_no_data;
      DrivingNoData accidentNoData = ViewBindings.findChildViewById(rootView, id);
      if (accidentNoData == null) {
        break missingId;
      }

      id = R.id.root_refresh;
      SmartRefreshLayout rootRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rv_accident_list;
      RecyclerView rvAccidentList = ViewBindings.findChildViewById(rootView, id);
      if (rvAccidentList == null) {
        break missingId;
      }

      return new ActivityAccidentListBinding((StatusLayout) rootView, accidentListStatus,
          accidentNoData, rootRefresh, rvAccidentList);
    }
    // Reached only through a break, so id always holds the lookup that failed, for example
    // rv_accident_list when the other two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
