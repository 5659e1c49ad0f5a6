/*
 * Binds the views of the fragment_center layout to typed fields, so callers reach them without
 * their own findViewById calls. Callers get an instance from one of the inflate methods or from
 * bind on an already inflated view, and the inflate path always ends in bind. bind looks up each
 * required child by ID and throws at the first one it cannot find. When every lookup succeeds, it
 * passes all the found views to the private constructor. The root must be a StatusLayout, and it
 * is exposed twice: through getRoot and through the centerStatusLayout field.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.CenterTopView;
import com.velviren.driving.view.PermissionView;
import com.velviren.driving.view.widget.CenterActionClockView;
import com.velviren.driving.view.widget.CenterActionItemView;
import com.velviren.driving.view.widget.DrivingTrendView;
import com.velviren.driving.view.widget.StatusLayout;

import net.center.blurview.ShapeBlurView;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * views it was built from. Inflating the layout again needs a new binding.
 */
public final class FragmentCenterBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot. It is the same object as
   * centerStatusLayout.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final CenterActionItemView actionItem1;

  @NonNull
  public final CenterActionItemView actionItem2;

  @NonNull
  public final CenterActionItemView actionItem3;

  /**
   * Slot four has type CenterActionClockView, while the other seven action items are
   * CenterActionItemView.
   */
  @NonNull
  public final CenterActionClockView actionItem4;

  @NonNull
  public final CenterActionItemView actionItem5;

  @NonNull
  public final CenterActionItemView actionItem6;

  @NonNull
  public final CenterActionItemView actionItem7;

  @NonNull
  public final CenterActionItemView actionItem8;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  /**
   * Same object as rootView. bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final StatusLayout centerStatusLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMarquee;

  @NonNull
  public final ConstraintLayout clPermission;

  @NonNull
  public final AppCompatImageView ivDisaster;

  @NonNull
  public final AppCompatImageView ivDisasterArrow;

  @NonNull
  public final FrameLayout llBlur;

  @NonNull
  public final SimpleMarqueeView marqueeView;

  @NonNull
  public final PermissionView permission1;

  @NonNull
  public final PermissionView permission3;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final CenterTopView topView;

  @NonNull
  public final DrivingTrendView trendView;

  @NonNull
  public final AppCompatTextView tvBlank;

  @NonNull
  public final AppCompatTextView tvLockJourneyNum;

  @NonNull
  public final AppCompatTextView tvOverviewChart;

  @NonNull
  public final HorizontalScrollView viewCenterAction;

  /**
   * Private, so instances come only from bind, which checks every view for null first. The
   * constructor itself stores the arguments without checks.
   */
  private FragmentCenterBinding(@NonNull StatusLayout rootView,
      @NonNull CenterActionItemView actionItem1, @NonNull CenterActionItemView actionItem2,
      @NonNull CenterActionItemView actionItem3, @NonNull CenterActionClockView actionItem4,
      @NonNull CenterActionItemView actionItem5, @NonNull CenterActionItemView actionItem6,
      @NonNull CenterActionItemView actionItem7, @NonNull CenterActionItemView actionItem8,
      @NonNull ShapeBlurView blurView, @NonNull AppCompatTextView btnConfirm,
      @NonNull StatusLayout centerStatusLayout, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clMarquee, @NonNull ConstraintLayout clPermission,
      @NonNull AppCompatImageView ivDisaster, @NonNull AppCompatImageView ivDisasterArrow,
      @NonNull FrameLayout llBlur, @NonNull SimpleMarqueeView marqueeView,
      @NonNull PermissionView permission1, @NonNull PermissionView permission3,
      @NonNull SmartRefreshLayout rootRefresh, @NonNull CenterTopView topView,
      @NonNull DrivingTrendView trendView, @NonNull AppCompatTextView tvBlank,
      @NonNull AppCompatTextView tvLockJourneyNum, @NonNull AppCompatTextView tvOverviewChart,
      @NonNull HorizontalScrollView viewCenterAction) {
    this.rootView = rootView;
    this.actionItem1 = actionItem1;
    this.actionItem2 = actionItem2;
    this.actionItem3 = actionItem3;
    this.actionItem4 = actionItem4;
    this.actionItem5 = actionItem5;
    this.actionItem6 = actionItem6;
    this.actionItem7 = actionItem7;
    this.actionItem8 = actionItem8;
    this.blurView = blurView;
    this.btnConfirm = btnConfirm;
    this.centerStatusLayout = centerStatusLayout;
    this.clBottom = clBottom;
    this.clMarquee = clMarquee;
    this.clPermission = clPermission;
    this.ivDisaster = ivDisaster;
    this.ivDisasterArrow = ivDisasterArrow;
    this.llBlur = llBlur;
    this.marqueeView = marqueeView;
    this.permission1 = permission1;
    this.permission3 = permission3;
    this.rootRefresh = rootRefresh;
    this.topView = topView;
    this.trendView = trendView;
    this.tvBlank = tvBlank;
    this.tvLockJourneyNum = tvLockJourneyNum;
    this.tvOverviewChart = tvOverviewChart;
    this.viewCenterAction = viewCenterAction;
  }

  /**
   * Narrows the View return type of ViewBinding to StatusLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached. The caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout parameters during inflation. Attaching is done
   * separately by addView, so bind always receives the layout's own root and not the parent.
   * attachToParent true with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from fragment_center. It checks 26 child views in the same order as
   * the fields and reports only the first one missing. If several are absent, fixing one can
   * reveal the next.
   */
  @NonNull
  public static FragmentCenterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found. The return inside this block is the only way to leave bind without throwing.
    missingId: {
      id = R.id.action_item_1;
      // The lookup searches rootView's descendants. The result is assigned to the declared type
      // without a check in the call, so a view with this ID but of another class fails with
      // ClassCastException, not with the missing-view exception below.
      CenterActionItemView actionItem1 = ViewBindings.findChildViewById(rootView, id);
      if (actionItem1 == null) {
        break missingId;
      }

      id = R.id.action_item_2;
      CenterActionItemView actionItem2 = ViewBindings.findChildViewById(rootView, id);
      if (actionItem2 == null) {
        break missingId;
      }

      id = R.id.action_item_3;
      CenterActionItemView actionItem3 = ViewBindings.findChildViewById(rootView, id);
      if (actionItem3 == null) {
        break missingId;
      }

      id = R.id.action_item_4;
      // The layout entry for action_item_4 must be a CenterActionClockView, or this assignment
      // throws ClassCastException.
      CenterActionClockView actionItem4 = ViewBindings.findChildViewById(rootView, id);
      if (actionItem4 == null) {
        break missingId;
      }

      id = R.id.action_item_5;
      CenterActionItemView actionItem5 = ViewBindings.findChildViewById(rootView, id);
      if (actionItem5 == null) {
        break missingId;
      }

      id = R.id.action_item_6;
      CenterActionItemView actionItem6 = ViewBindings.findChildViewById(rootView, id);
      if (actionItem6 == null) {
        break missingId;
      }

      id = R.id.action_item_7;
      CenterActionItemView actionItem7 = ViewBindings.findChildViewById(rootView, id);
      if (actionItem7 == null) {
        break missingId;
      }

      id = R.id.action_item_8;
      CenterActionItemView actionItem8 = ViewBindings.findChildViewById(rootView, id);
      if (actionItem8 == null) {
        break missingId;
      }

      id = R.id.blur_view;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // No lookup happens here because this view is the root itself. A root of any other class
      // throws ClassCastException at this point, before the remaining lookups run.
      StatusLayout centerStatusLayout = (StatusLayout) rootView;

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_marquee;
      ConstraintLayout clMarquee = ViewBindings.findChildViewById(rootView, id);
      if (clMarquee == null) {
        break missingId;
      }

      id = R.id.cl_permission;
      ConstraintLayout clPermission = ViewBindings.findChildViewById(rootView, id);
      if (clPermission == null) {
        break missingId;
      }

      id = R.id.iv_disaster;
      AppCompatImageView ivDisaster = ViewBindings.findChildViewById(rootView, id);
      if (ivDisaster == null) {
        break missingId;
      }

      id = R.id.iv_disaster_arrow;
      AppCompatImageView ivDisasterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDisasterArrow == null) {
        break missingId;
      }

      id = R.id.ll_blur;
      FrameLayout llBlur = ViewBindings.findChildViewById(rootView, id);
      if (llBlur == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      SimpleMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.permission_1;
      PermissionView permission1 = ViewBindings.findChildViewById(rootView, id);
      if (permission1 == null) {
        break missingId;
      }

      id = R.id.permission_3;
      PermissionView permission3 = ViewBindings.findChildViewById(rootView, id);
      if (permission3 == null) {
        break missingId;
      }

      id = R.id.root_refresh;
      SmartRefreshLayout rootRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.top_view;
      CenterTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.trend_view;
      DrivingTrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tv_blank;
      AppCompatTextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      id = R.id.tv_lock_journey_num;
      AppCompatTextView tvLockJourneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLockJourneyNum == null) {
        break missingId;
      }

      id = R.id.tv_overview_chart;
      AppCompatTextView tvOverviewChart = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewChart == null) {
        break missingId;
      }

      id = R.id.view_center_action;
      HorizontalScrollView viewCenterAction = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterAction == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter. It is the same object already cast for
      // centerStatusLayout.
      return new FragmentCenterBinding((StatusLayout) rootView, actionItem1, actionItem2, actionItem3,
          actionItem4, actionItem5, actionItem6, actionItem7, actionItem8, blurView, btnConfirm,
          centerStatusLayout, clBottom, clMarquee, clPermission, ivDisaster, ivDisasterArrow,
          llBlur, marqueeView, permission1, permission3, rootRefresh, topView, trendView, tvBlank,
          tvLockJourneyNum, tvOverviewChart, viewCenterAction);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // That makes the failure point to the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a half-filled binding whose fields could be null
    // despite their NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
