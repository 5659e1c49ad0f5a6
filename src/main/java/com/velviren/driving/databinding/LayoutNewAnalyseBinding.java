/*
 * Holds the view tree of layout_new_analyse in an object whose final fields point straight at
 * sixteen of its child views, so callers don't repeat findViewById lookups. Either inflate
 * overload builds the tree from the layout resource and hands its root to bind. bind can also be
 * called on a tree inflated elsewhere: it looks up each child by id and calls the private
 * constructor only once every lookup has succeeded. The root must be a FrameLayout and every
 * listed id must be present, or bind throws instead of returning a partial object. The fields are
 * set once at construction and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutNewAnalyseBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed only through getRoot; it is the same object bind
   * received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is resolved once in bind and is never null, because bind throws rather
   * than construct this object when any lookup fails.
   */
  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout flLine;

  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatImageView ivTrend;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final AppCompatTextView tvAllDesc;

  @NonNull
  public final AppCompatTextView tvAllNum;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvTenDesc;

  @NonNull
  public final AppCompatTextView tvTenNum;

  @NonNull
  public final AppCompatTextView tvTrend;

  @NonNull
  public final AppCompatTextView tvTrendNum;

  @NonNull
  public final AppCompatTextView tvTypeName;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor only stores references and does no checking of its own.
   */
  private LayoutNewAnalyseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
      @NonNull FrameLayout flLine, @NonNull FrameLayout flSelected,
      @NonNull AppCompatImageView ivQuestion, @NonNull AppCompatImageView ivTrend,
      @NonNull AppCompatImageView ivType, @NonNull LinearLayout llType,
      @NonNull AppCompatTextView tvAllDesc, @NonNull AppCompatTextView tvAllNum,
      @NonNull AppCompatTextView tvMonth, @NonNull AppCompatTextView tvTenDesc,
      @NonNull AppCompatTextView tvTenNum, @NonNull AppCompatTextView tvTrend,
      @NonNull AppCompatTextView tvTrendNum, @NonNull AppCompatTextView tvTypeName,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.flLine = flLine;
    this.flSelected = flSelected;
    this.ivQuestion = ivQuestion;
    this.ivTrend = ivTrend;
    this.ivType = ivType;
    this.llType = llType;
    this.tvAllDesc = tvAllDesc;
    this.tvAllNum = tvAllNum;
    this.tvMonth = tvMonth;
    this.tvTenDesc = tvTenDesc;
    this.tvTenNum = tvTenNum;
    this.tvTrend = tvTrend;
    this.tvTrendNum = tvTrendNum;
    this.tvTypeName = tvTypeName;
    this.tvUnit = tvUnit;
  }

  /**
   * Returns the root to place in the UI; after the one-argument inflate, this root is not attached
   * to any parent yet.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes have no parent to build layout
   * params from, and the caller must attach the returned root itself.
   */
  @NonNull
  public static LayoutNewAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the
    // parent's type while leaving the add to the next step. The value returned here is therefore
    // always the layout's own root and never the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_new_analyse, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up with ViewBindings.findChildViewById, which searches the views under
   * rootView rather than matching rootView itself.
   */
  @NonNull
  public static LayoutNewAnalyseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single failure exit. The first null lookup breaks out with id
    // still holding the failing id, so later ids are never tried and only the first missing one is
    // reported; if both fl_line and tv_unit were absent, the error would name fl_line.
    missingId: {
      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_line;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.fl_selected;
      FrameLayout flSelected = ViewBindings.findChildViewById(rootView, id);
      if (flSelected == null) {
        break missingId;
      }

      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_trend;
      AppCompatImageView ivTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivTrend == null) {
        break missingId;
      }

      id = R.id.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_all_desc;
      AppCompatTextView tvAllDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDesc == null) {
        break missingId;
      }

      id = R.id.tv_all_num;
      AppCompatTextView tvAllNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNum == null) {
        break missingId;
      }

      id = R.id.tv_month;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_ten_desc;
      AppCompatTextView tvTenDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTenDesc == null) {
        break missingId;
      }

      id = R.id.tv_ten_num;
      AppCompatTextView tvTenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTenNum == null) {
        break missingId;
      }

      id = R.id.tv_trend;
      AppCompatTextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      id = R.id.tv_trend_num;
      AppCompatTextView tvTrendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendNum == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      AppCompatTextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // bind was given a root that is not a FrameLayout.
      return new LayoutNewAnalyseBinding((FrameLayout) rootView, flBg, flLine, flSelected,
          ivQuestion, ivTrend, ivType, llType, tvAllDesc, tvAllNum, tvMonth, tvTenDesc, tvTenNum,
          tvTrend, tvTrendNum, tvTypeName, tvUnit);
    }
    // Turns the numeric id into its package:type/name form for a readable message; getResourceName
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
