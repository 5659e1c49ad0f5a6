/*
 * Wraps activity_search_article, a ConstraintLayout screen, exposing eight children as final typed
 * fields, among them a query field, a cancel frame, a search icon, a result list and a
 * StatusLayout. inflate builds the tree and defers to bind, which finds all eight children in
 * declaration order before calling the private constructor. If any id is absent, bind stops at
 * that id and throws a NullPointerException carrying its resource name, so callers never receive a
 * partly filled binding.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class ActivitySearchArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final RecyclerView rvSearch;

  /**
   * Unlike goldRuleStatus in ActivityRulerBinding, this StatusLayout is a child found by its own
   * id, not the root.
   */
  @NonNull
  public final StatusLayout statusSearch;

  @NonNull
  public final AppCompatTextView tvSearch;

  private ActivitySearchArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clSearchBg,
      @NonNull ClearEditText etQuery, @NonNull FrameLayout flCancel,
      @NonNull AppCompatImageView ivSearch, @NonNull RecyclerView rvSearch,
      @NonNull StatusLayout statusSearch, @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clSearchBg = clSearchBg;
    this.etQuery = etQuery;
    this.flCancel = flCancel;
    this.ivSearch = ivSearch;
    this.rvSearch = rvSearch;
    this.statusSearch = statusSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment is done separately. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // cl_search is checked before cl_search_bg, so if both are missing, only cl_search appears in
    // the message.
    missingId: {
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

      // iv_search also appears in the location-select binding. Because R ids are app-wide, both
      // bindings look up the same constant, each within its own tree.
      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.status_search;
      StatusLayout statusSearch = ViewBindings.findChildViewById(rootView, id);
      if (statusSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Another root type throws ClassCastException after
      // all eight lookups pass.
      return new ActivitySearchArticleBinding((ConstraintLayout) rootView, clSearch, clSearchBg,
          etQuery, flCancel, ivSearch, rvSearch, statusSearch, tvSearch);
    }
    // If only tv_search is absent, id still holds tv_search when the block is left, so the message
    // is the fixed prefix followed by that qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
