/*
 * Binds the activity_manager_driver layout, whose root is a LinearLayout, to an object holding ten
 * child views. These include a SmartRefreshLayout with its ClassicsHeader, a RecyclerView, a
 * ClearEditText query field and a StatusLayout. The inflate overloads build the view tree and
 * delegate to bind, which walks the ids one by one and constructs the binding only when every
 * lookup succeeds. A failed lookup leaves the labelled block early and becomes a
 * NullPointerException naming that id, so the layout must contain every id looked up here.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityManagerDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchBg;

  @NonNull
  public final ClearEditText etQuery;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView rvDriver;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final SmartRefreshLayout viewRefresh;

  @NonNull
  public final StatusLayout viewStatus;

  private ActivityManagerDriverBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull ConstraintLayout clSearch,
      @NonNull ConstraintLayout clSearchBg, @NonNull ClearEditText etQuery,
      @NonNull FrameLayout flSearch, @NonNull AppCompatImageView ivSearch,
      @NonNull RecyclerView rvDriver, @NonNull AppCompatTextView tvSearch,
      @NonNull SmartRefreshLayout viewRefresh, @NonNull StatusLayout viewStatus) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clSearch = clSearch;
    this.clSearchBg = clSearchBg;
    this.etQuery = etQuery;
    this.flSearch = flSearch;
    this.ivSearch = ivSearch;
    this.rvDriver = rvDriver;
    this.tvSearch = tvSearch;
    this.viewRefresh = viewRefresh;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is left to the explicit
    // addView so it happens just when attachToParent is true, which also requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_manager_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerDriverBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null ends the search. A layout missing both
      // cl_header and view_status therefore reports cl_header.
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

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

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_driver;
      RecyclerView rvDriver = ViewBindings.findChildViewById(rootView, id);
      if (rvDriver == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      // findChildViewById is generic and casts the found view to the declared local type. A view
      // of a different type under this id fails with ClassCastException instead of returning null.
      SmartRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresh == null) {
        break missingId;
      }

      id = R.id.view_status;
      StatusLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. All ten children are non-null at
      // this point, matching the @NonNull fields.
      return new ActivityManagerDriverBinding((LinearLayout) rootView, clHeader, clSearch,
          clSearchBg, etQuery, flSearch, ivSearch, rvDriver, tvSearch, viewRefresh, viewStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
