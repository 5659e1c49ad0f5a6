/*
 * Connects the fragment_submit_or_approval layout, whose root is a StatusLayout, to typed fields
 * for a ClassicsHeader, a RecyclerView and a SmartRefreshLayout. bind looks up those three by id
 * and fails with the first missing view's resource name. The status field takes no lookup because
 * it is the root itself. The inflate overloads only create the tree and defer to bind, so bind
 * decides which views must exist.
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

public final class FragmentSubmitOrApprovalBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView rvSubmitOrApproval;

  @NonNull
  public final SmartRefreshLayout submitOrApprovalRefresh;

  /**
   * Same object as rootView, so this field and getRoot() return one instance.
   */
  @NonNull
  public final StatusLayout submitOrApprovalStatus;

  private FragmentSubmitOrApprovalBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvSubmitOrApproval,
      @NonNull SmartRefreshLayout submitOrApprovalRefresh,
      @NonNull StatusLayout submitOrApprovalStatus) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rvSubmitOrApproval = rvSubmitOrApproval;
    this.submitOrApprovalRefresh = submitOrApprovalRefresh;
    this.submitOrApprovalStatus = submitOrApprovalStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitOrApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitOrApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, is returned. The addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_submit_or_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitOrApprovalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Only the three children are checked; on the first null, control skips the return with id
    // naming that view.
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rv_submit_or_approval;
      RecyclerView rvSubmitOrApproval = ViewBindings.findChildViewById(rootView, id);
      if (rvSubmitOrApproval == null) {
        break missingId;
      }

      id = R.id.submit_or_approval_refresh;
      SmartRefreshLayout submitOrApprovalRefresh = ViewBindings.findChildViewById(rootView, id);
      if (submitOrApprovalRefresh == null) {
        break missingId;
      }

      // No search is needed because the status view is the root. This cast throws
      // ClassCastException before construction if the root is not a StatusLayout.
      StatusLayout submitOrApprovalStatus = (StatusLayout) rootView;

      return new FragmentSubmitOrApprovalBinding((StatusLayout) rootView, clHeader,
          rvSubmitOrApproval, submitOrApprovalRefresh, submitOrApprovalStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
