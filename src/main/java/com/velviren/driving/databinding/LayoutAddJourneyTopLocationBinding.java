/*
 * Binds the views of the layout_add_journey_top_location resource to typed final fields, so
 * callers reach each child without their own lookups. Callers either inflate the layout through
 * one of the two inflate methods or hand an already inflated root to bind. Both paths end in bind,
 * which looks up every child id in a fixed order and passes the results to the private
 * constructor. The root must be a ConstraintLayout and every listed id must exist under it;
 * otherwise bind throws instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.velviren.driving.R;

/**
 * 添加旅程 顶部定位，包含起点、终点和三个策略项
 */
public final class LayoutAddJourneyTopLocationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library ShadowLayout, so the layout must use that class for cl_location_root;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShadowLayout clLocationRoot;

  @NonNull
  public final ConstraintLayout clStrategy;

  @NonNull
  public final ConstraintLayout clTopLocation;

  @NonNull
  public final FrameLayout flArrowBack;

  @NonNull
  public final FrameLayout flCenter;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatTextView tvEndName;

  /**
   * Typed as an image view although its name starts like the text fields, so it takes drawables,
   * not text; tvStartPoint is typed the same way.
   */
  @NonNull
  public final AppCompatImageView tvEndPoint;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatImageView tvStartPoint;

  @NonNull
  public final AppCompatTextView tvStep;

  /**
   * Each of the three strategy items is its own plain TextView field, numbered 1 to 3 after its
   * id.
   */
  @NonNull
  public final TextView tvStrategy1;

  @NonNull
  public final TextView tvStrategy2;

  @NonNull
  public final TextView tvStrategy3;

  @NonNull
  public final View viewHorLine;

  @NonNull
  public final View viewVLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutAddJourneyTopLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout clLocationRoot, @NonNull ConstraintLayout clStrategy,
      @NonNull ConstraintLayout clTopLocation, @NonNull FrameLayout flArrowBack,
      @NonNull FrameLayout flCenter, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatTextView tvEndName, @NonNull AppCompatImageView tvEndPoint,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatImageView tvStartPoint,
      @NonNull AppCompatTextView tvStep, @NonNull TextView tvStrategy1,
      @NonNull TextView tvStrategy2, @NonNull TextView tvStrategy3, @NonNull View viewHorLine,
      @NonNull View viewVLine) {
    this.rootView = rootView;
    this.clLocationRoot = clLocationRoot;
    this.clStrategy = clStrategy;
    this.clTopLocation = clTopLocation;
    this.flArrowBack = flArrowBack;
    this.flCenter = flCenter;
    this.ivAdd = ivAdd;
    this.tvEndName = tvEndName;
    this.tvEndPoint = tvEndPoint;
    this.tvName = tvName;
    this.tvStartPoint = tvStartPoint;
    this.tvStep = tvStep;
    this.tvStrategy1 = tvStrategy1;
    this.tvStrategy2 = tvStrategy2;
    this.tvStrategy3 = tvStrategy3;
    this.viewHorLine = viewHorLine;
    this.viewVLine = viewVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddJourneyTopLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddJourneyTopLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own top view rather than the
    // parent. When a parent is given it only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_add_journey_top_location, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddJourneyTopLocationBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names that view.
    int id;
    // Example: if cl_location_root and cl_strategy are found but cl_top_location is not, id holds
    // R.id.cl_top_location when the break runs, and the exception message names that resource.
    missingId: {
      id = R.id.cl_location_root;
      ShadowLayout clLocationRoot = ViewBindings.findChildViewById(rootView, id);
      if (clLocationRoot == null) {
        break missingId;
      }

      id = R.id.cl_strategy;
      ConstraintLayout clStrategy = ViewBindings.findChildViewById(rootView, id);
      if (clStrategy == null) {
        break missingId;
      }

      id = R.id.cl_top_location;
      ConstraintLayout clTopLocation = ViewBindings.findChildViewById(rootView, id);
      if (clTopLocation == null) {
        break missingId;
      }

      id = R.id.fl_arrow_back;
      FrameLayout flArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (flArrowBack == null) {
        break missingId;
      }

      id = R.id.fl_center;
      FrameLayout flCenter = ViewBindings.findChildViewById(rootView, id);
      if (flCenter == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_end_name;
      AppCompatTextView tvEndName = ViewBindings.findChildViewById(rootView, id);
      if (tvEndName == null) {
        break missingId;
      }

      id = R.id.tv_end_point;
      AppCompatImageView tvEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_point;
      AppCompatImageView tvStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPoint == null) {
        break missingId;
      }

      id = R.id.tv_step;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_strategy_1;
      TextView tvStrategy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy1 == null) {
        break missingId;
      }

      id = R.id.tv_strategy_2;
      TextView tvStrategy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy2 == null) {
        break missingId;
      }

      id = R.id.tv_strategy_3;
      TextView tvStrategy3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy3 == null) {
        break missingId;
      }

      id = R.id.view_hor_line;
      View viewHorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorLine == null) {
        break missingId;
      }

      id = R.id.view_v_line;
      View viewVLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVLine == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. The cast throws a ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new LayoutAddJourneyTopLocationBinding((ConstraintLayout) rootView, clLocationRoot,
          clStrategy, clTopLocation, flArrowBack, flCenter, ivAdd, tvEndName, tvEndPoint, tvName,
          tvStartPoint, tvStep, tvStrategy1, tvStrategy2, tvStrategy3, viewHorLine, viewVLine);
    }
    // getResourceName turns the int id into its full resource name, so the message identifies the
    // absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
