/*
 * Binds the activity_manager_working_car layout, with a LinearLayout root, to an object exposing
 * eight child views. These include a ClearEditText query field, a RecyclerView, a cancel
 * FrameLayout and a StatusLayout. Both inflate overloads produce the view tree and delegate to
 * bind. Bind resolves the ids in sequence and either returns a complete binding or throws
 * NullPointerException with the first missing id's resource name, so callers read the fields only
 * after bind or inflate has returned.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.ClearEditText;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityManagerWorkingCarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the only view not resolved by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchBg;

  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final StatusLayout viewStatus;

  private ActivityManagerWorkingCarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clSearchBg,
      @NonNull ClearEditText etQuery, @NonNull FrameLayout flCancel,
      @NonNull AppCompatImageView ivSearch, @NonNull RecyclerView rvCar,
      @NonNull AppCompatTextView tvSearch, @NonNull StatusLayout viewStatus) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clSearchBg = clSearchBg;
    this.etQuery = etQuery;
    this.flCancel = flCancel;
    this.ivSearch = ivSearch;
    this.rvCar = rvCar;
    this.tvSearch = tvSearch;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerWorkingCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerWorkingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that the addView below alone decides attachment. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manager_working_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerWorkingCarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The search covers the root's descendants. A null result skips straight to the exception
      // code after the block.
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_search_bg;
      ConstraintLayout clSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBg == null) {
        break missingId;
      }

      id = R.id.et_query;
      ClearEditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.fl_cancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_car;
      // The found view must be a RecyclerView in the layout, or the implicit cast of the generic
      // result throws ClassCastException.
      RecyclerView rvCar = ViewBindings.findChildViewById(rootView, id);
      if (rvCar == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_status;
      StatusLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // All eight lookups succeeded here, and the cast requires a LinearLayout root.
      return new ActivityManagerWorkingCarBinding((LinearLayout) rootView, clSearch, clSearchBg,
          etQuery, flCancel, ivSearch, rvCar, tvSearch, viewStatus);
    }
    // The message ends with the missing view's full resource name; for example, it ends in
    // id/fl_cancel when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
