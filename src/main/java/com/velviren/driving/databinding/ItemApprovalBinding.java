/*
 * Holds typed references to the views of the item_approval layout, so callers can reach them
 * without repeated lookups. Callers get an instance from one of the inflate methods, which build
 * the layout and pass it to bind, or by calling bind on a view already inflated from that layout.
 * bind finds the seven required child views in a fixed order. It stops at the first one it cannot
 * find and throws an exception that names it.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ivName;

  @NonNull
  public final AppCompatTextView tvApprovalStatus;

  @NonNull
  public final AppCompatTextView tvApprovalTime;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameFirst;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final View xuxian;

  private ItemApprovalBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ivName,
      @NonNull AppCompatTextView tvApprovalStatus, @NonNull AppCompatTextView tvApprovalTime,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNameFirst,
      @NonNull AppCompatTextView tvReason, @NonNull View xuxian) {
    this.rootView = rootView;
    this.ivName = ivName;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvApprovalTime = tvApprovalTime;
    this.tvName = tvName;
    this.tvNameFirst = tvNameFirst;
    this.tvReason = tvReason;
    this.xuxian = xuxian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing parent still lets it build layout parameters
    // that suit that container, and the next line attaches the view only when asked. If
    // attachToParent is true, parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.item_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this block, id still holds the missing view's id. For example, if tv_name is absent, the
    // first three lookups succeed and the message names tv_name.
    missingId: {
      id = R.id.iv_name;
      FrameLayout ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.tv_approval_status;
      AppCompatTextView tvApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tv_approval_time;
      AppCompatTextView tvApprovalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_first;
      AppCompatTextView tvNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.xuxian;
      View xuxian = ViewBindings.findChildViewById(rootView, id);
      if (xuxian == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new ItemApprovalBinding((ConstraintLayout) rootView, ivName, tvApprovalStatus,
          tvApprovalTime, tvName, tvNameFirst, tvReason, xuxian);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message can be
    // read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
