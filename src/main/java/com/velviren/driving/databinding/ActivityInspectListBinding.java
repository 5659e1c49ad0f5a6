/*
 * Binds the inspect list layout to typed fields. inflate creates the view tree and hands it to
 * bind, which looks up the refresh layout and the recycler list below the root and wraps them,
 * with the root, in a holder whose fields never change. The root is a StatusLayout and also serves
 * as the inspectListStatus field, so the layout's top element must be of that type.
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
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityInspectListBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final StatusLayout inspectListStatus;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rvInspectionList;

  private ActivityInspectListBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout inspectListStatus, @NonNull SmartRefreshLayout rootRefresh,
      @NonNull RecyclerView rvInspectionList) {
    this.rootView = rootView;
    this.inspectListStatus = inspectListStatus;
    this.rootRefresh = rootRefresh;
    this.rvInspectionList = rvInspectionList;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it, while attaching is
    // done below; a true attachToParent needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_inspect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first id that was not found,
    // and the lookups after that one are skipped.
    missingId: {
      // No lookup here: the cast throws ClassCastException if the root is not a StatusLayout.
      StatusLayout inspectListStatus = (StatusLayout) rootView;

      id = R.id.root_refresh;
      SmartRefreshLayout rootRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rv_inspection_list;
      RecyclerView rvInspectionList = ViewBindings.findChildViewById(rootView, id);
      if (rvInspectionList == null) {
        break missingId;
      }

      return new ActivityInspectListBinding((StatusLayout) rootView, inspectListStatus, rootRefresh,
          rvInspectionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
