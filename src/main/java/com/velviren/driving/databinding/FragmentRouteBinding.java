/*
 * Binds the views of the route screen layout to typed fields so callers reach them without their
 * own id lookups. The inflate overloads build the view tree from the layout and hand its root to
 * bind. bind looks up twenty child views by id in a fixed order, then also takes the root itself
 * as routeRoot. If any lookup comes back null, bind stops at that first one and throws with the
 * id's resource name, so a binding is only built with every field set. The private constructor
 * sets the final fields once, so the object holds the same views for its whole life.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

import net.center.blurview.ShapeBlurView;

public final class FragmentRouteBinding implements ViewBinding {

  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object here and as
   * routeRoot, so the two fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flDate;

  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final FrameLayout llBlur;

  @NonNull
  public final SmartRefreshLayout routeRefresh;

  /**
   * Set from the root view passed to bind rather than by a child lookup, so it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout routeRoot;

  @NonNull
  public final StatusLayout routeStatus;

  @NonNull
  public final RecyclerView rvRoute;

  @NonNull
  public final AppCompatTextView tvLockJourneyNum;

  @NonNull
  public final TextView tvNotRounte;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1Rounte;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalM;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private so that only bind creates bindings, after all lookups succeeded; it only stores the
   * given views.
   */
  private FragmentRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView blurView, @NonNull AppCompatTextView btnConfirm,
      @NonNull ConstraintLayout clData, @NonNull ClassicsHeader clHeader,
      @NonNull ConstraintLayout clTitle, @NonNull FrameLayout flDate,
      @NonNull AppCompatImageView ivDate, @NonNull FrameLayout llBlur,
      @NonNull SmartRefreshLayout routeRefresh, @NonNull ConstraintLayout routeRoot,
      @NonNull StatusLayout routeStatus, @NonNull RecyclerView rvRoute,
      @NonNull AppCompatTextView tvLockJourneyNum, @NonNull TextView tvNotRounte,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1Rounte, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTotalCount, @NonNull TextView tvTotalM,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnConfirm = btnConfirm;
    this.clData = clData;
    this.clHeader = clHeader;
    this.clTitle = clTitle;
    this.flDate = flDate;
    this.ivDate = ivDate;
    this.llBlur = llBlur;
    this.routeRefresh = routeRefresh;
    this.routeRoot = routeRoot;
    this.routeStatus = routeStatus;
    this.rvRoute = rvRoute;
    this.tvLockJourneyNum = tvLockJourneyNum;
    this.tvNotRounte = tvNotRounte;
    this.tvTitle = tvTitle;
    this.tvTitle1Rounte = tvTitle1Rounte;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalM = tvTotalM;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout to match the cast done
   * there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given: the parent only
    // supplies layout params for the root, and attaching is done below so that bind receives the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    // If a child id is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order, so when several views are absent only the first in this sequence
    // is reported; a layout lacking both cl_data and rv_route fails on cl_data.
    missingId: {
      id = R.id.blur_view;
      // ViewBindings.findChildViewById searches the root's descendants and returns null both when
      // none has the id and when the root is not a ViewGroup.
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_date;
      FrameLayout flDate = ViewBindings.findChildViewById(rootView, id);
      if (flDate == null) {
        break missingId;
      }

      id = R.id.iv_date;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ll_blur;
      FrameLayout llBlur = ViewBindings.findChildViewById(rootView, id);
      if (llBlur == null) {
        break missingId;
      }

      id = R.id.route_refresh;
      SmartRefreshLayout routeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (routeRefresh == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here before route_status and the later ids are checked.
      ConstraintLayout routeRoot = (ConstraintLayout) rootView;

      id = R.id.route_status;
      StatusLayout routeStatus = ViewBindings.findChildViewById(rootView, id);
      if (routeStatus == null) {
        break missingId;
      }

      id = R.id.rv_route;
      RecyclerView rvRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvRoute == null) {
        break missingId;
      }

      id = R.id.tv_lock_journey_num;
      AppCompatTextView tvLockJourneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLockJourneyNum == null) {
        break missingId;
      }

      id = R.id.tv_not_rounte;
      TextView tvNotRounte = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRounte == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1_rounte;
      TextView tvTitle1Rounte = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1Rounte == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_m;
      TextView tvTotalM = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalM == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the root is cast again for the
      // rootView field.
      return new FragmentRouteBinding((ConstraintLayout) rootView, blurView, btnConfirm, clData,
          clHeader, clTitle, flDate, ivDate, llBlur, routeRefresh, routeRoot, routeStatus, rvRoute,
          tvLockJourneyNum, tvNotRounte, tvTitle, tvTitle1Rounte, tvTitle2, tvTitle3, tvTotalCount,
          tvTotalM, tvTotalTime);
    }
    // getResourceName gives the full "package:type/name" form, e.g.
    // "com.velviren.driving:id/blur_view" when blur_view is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException whose message is the fixed prefix followed by that name;
    // no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
