/*
 * Binds the item_work_hour layout into nine typed references to its descendants, rooted at a
 * ConstraintLayout. Inflation and binding follow one path. Both inflate overloads inflate the view
 * detached and optionally attach it, then hand it to bind, which looks up every child by id. bind
 * returns a binding only when all nine ids resolve; otherwise it throws naming the first id that
 * failed. The object is immutable once built, and every field is guaranteed non-null.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemWorkHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSetting;

  /**
   * clMode, clRootWork and clWeekTime are nested ConstraintLayouts found by id beneath the root.
   * They are separate from rootView even though all share its type.
   */
  @NonNull
  public final ConstraintLayout clMode;

  @NonNull
  public final ConstraintLayout clRootWork;

  @NonNull
  public final ConstraintLayout clWeekTime;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvWeek;

  @NonNull
  public final AppCompatTextView tvWorkEndTime;

  /**
   * Declared as AppCompatImageView, so the element with id tv_work_line must be an image view.
   * bind's generic lookup is cast to this type, and any other view type raises ClassCastException
   * there.
   */
  @NonNull
  public final AppCompatImageView tvWorkLine;

  @NonNull
  public final AppCompatTextView tvWorkStartTime;

  private ItemWorkHourBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSetting, @NonNull ConstraintLayout clMode,
      @NonNull ConstraintLayout clRootWork, @NonNull ConstraintLayout clWeekTime,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvWeek,
      @NonNull AppCompatTextView tvWorkEndTime, @NonNull AppCompatImageView tvWorkLine,
      @NonNull AppCompatTextView tvWorkStartTime) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.clMode = clMode;
    this.clRootWork = clRootWork;
    this.clWeekTime = clWeekTime;
    this.tvContent = tvContent;
    this.tvWeek = tvWeek;
    this.tvWorkEndTime = tvWorkEndTime;
    this.tvWorkLine = tvWorkLine;
    this.tvWorkStartTime = tvWorkStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkHourBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so layout params from the XML root are not resolved against
    // a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root view and never the
    // parent. Attaching is left to the next step. The parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_work_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkHourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If both cl_mode and tv_week are absent, the error names cl_mode,
    // because the block exits on the first failure.
    missingId: {
      id = R.id.btn_setting;
      AppCompatTextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.cl_mode;
      ConstraintLayout clMode = ViewBindings.findChildViewById(rootView, id);
      if (clMode == null) {
        break missingId;
      }

      id = R.id.cl_root_work;
      ConstraintLayout clRootWork = ViewBindings.findChildViewById(rootView, id);
      if (clRootWork == null) {
        break missingId;
      }

      id = R.id.cl_week_time;
      ConstraintLayout clWeekTime = ViewBindings.findChildViewById(rootView, id);
      if (clWeekTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_work_end_time;
      AppCompatTextView tvWorkEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkEndTime == null) {
        break missingId;
      }

      id = R.id.tv_work_line;
      AppCompatImageView tvWorkLine = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLine == null) {
        break missingId;
      }

      id = R.id.tv_work_start_time;
      AppCompatTextView tvWorkStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStartTime == null) {
        break missingId;
      }

      // The root is cast, not found by id, so bind needs a ConstraintLayout root. Any other root
      // type raises ClassCastException at this point.
      return new ItemWorkHourBinding((ConstraintLayout) rootView, btnSetting, clMode, clRootWork,
          clWeekTime, tvContent, tvWeek, tvWorkEndTime, tvWorkLine, tvWorkStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not a null return. Callers can therefore
    // rely on every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
