/*
 * Gives typed, non-null references to the views of R.layout.layout_ranking_header: a sort button,
 * a background frame, and three numbered slots, each with a frame, a rank image, a rounded image,
 * a name text and a score text. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or they call bind on a view tree they already have. bind looks up
 * each child by ID in a fixed order. It either builds the binding with all seventeen child views
 * or throws, naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

public final class LayoutRankingHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, taken from the view passed to bind and cast to ConstraintLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSort;

  @NonNull
  public final FrameLayout flBg;

  /**
   * Fields with the same number suffix (flTop1, ivRank1, ivTop1, tvRankName1, tvRankScore1, and
   * likewise for 2 and 3) come from the IDs with that suffix and belong to the same slot.
   */
  @NonNull
  public final FrameLayout flTop1;

  @NonNull
  public final FrameLayout flTop2;

  @NonNull
  public final FrameLayout flTop3;

  @NonNull
  public final AppCompatImageView ivRank1;

  @NonNull
  public final AppCompatImageView ivRank2;

  @NonNull
  public final AppCompatImageView ivRank3;

  @NonNull
  public final RoundedImageView ivTop1;

  @NonNull
  public final RoundedImageView ivTop2;

  @NonNull
  public final RoundedImageView ivTop3;

  @NonNull
  public final AppCompatTextView tvRankName1;

  @NonNull
  public final AppCompatTextView tvRankName2;

  @NonNull
  public final AppCompatTextView tvRankName3;

  @NonNull
  public final AppCompatTextView tvRankScore1;

  @NonNull
  public final AppCompatTextView tvRankScore2;

  @NonNull
  public final AppCompatTextView tvRankScore3;

  /**
   * Private, so every instance comes from bind after each argument has been found non-null.
   */
  private LayoutRankingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSort, @NonNull FrameLayout flBg, @NonNull FrameLayout flTop1,
      @NonNull FrameLayout flTop2, @NonNull FrameLayout flTop3, @NonNull AppCompatImageView ivRank1,
      @NonNull AppCompatImageView ivRank2, @NonNull AppCompatImageView ivRank3,
      @NonNull RoundedImageView ivTop1, @NonNull RoundedImageView ivTop2,
      @NonNull RoundedImageView ivTop3, @NonNull AppCompatTextView tvRankName1,
      @NonNull AppCompatTextView tvRankName2, @NonNull AppCompatTextView tvRankName3,
      @NonNull AppCompatTextView tvRankScore1, @NonNull AppCompatTextView tvRankScore2,
      @NonNull AppCompatTextView tvRankScore3) {
    this.rootView = rootView;
    this.btnSort = btnSort;
    this.flBg = flBg;
    this.flTop1 = flTop1;
    this.flTop2 = flTop2;
    this.flTop3 = flTop3;
    this.ivRank1 = ivRank1;
    this.ivRank2 = ivRank2;
    this.ivRank3 = ivRank3;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.tvRankName1 = tvRankName1;
    this.tvRankName2 = tvRankName2;
    this.tvRankName3 = tvRankName3;
    this.tvRankScore1 = tvRankScore1;
    this.tvRankScore2 = tvRankScore2;
    this.tvRankScore3 = tvRankScore3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static LayoutRankingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is always the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_ranking_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankingHeaderBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out so its ID can be reported.
    int id;
    // id is reassigned just before each lookup, so at a break it holds the ID that failed; for
    // example, if btn_sort and fl_bg are found but fl_top_1 is not, id is R.id.fl_top_1 and no
    // later ID is checked.
    missingId: {
      id = R.id.btn_sort;
      // Searches the children of rootView by ID; the result is cast to the declared type on
      // assignment, so a view with this ID but another class throws ClassCastException instead of
      // being reported missing.
      AppCompatTextView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.fl_top_1;
      FrameLayout flTop1 = ViewBindings.findChildViewById(rootView, id);
      if (flTop1 == null) {
        break missingId;
      }

      id = R.id.fl_top_2;
      FrameLayout flTop2 = ViewBindings.findChildViewById(rootView, id);
      if (flTop2 == null) {
        break missingId;
      }

      id = R.id.fl_top_3;
      FrameLayout flTop3 = ViewBindings.findChildViewById(rootView, id);
      if (flTop3 == null) {
        break missingId;
      }

      id = R.id.iv_rank_1;
      AppCompatImageView ivRank1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRank1 == null) {
        break missingId;
      }

      id = R.id.iv_rank_2;
      AppCompatImageView ivRank2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRank2 == null) {
        break missingId;
      }

      id = R.id.iv_rank_3;
      AppCompatImageView ivRank3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRank3 == null) {
        break missingId;
      }

      id = R.id.iv_top_1;
      RoundedImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.iv_top_2;
      RoundedImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.iv_top_3;
      RoundedImageView ivTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.tv_rank_name_1;
      AppCompatTextView tvRankName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName1 == null) {
        break missingId;
      }

      id = R.id.tv_rank_name_2;
      AppCompatTextView tvRankName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName2 == null) {
        break missingId;
      }

      id = R.id.tv_rank_name_3;
      AppCompatTextView tvRankName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName3 == null) {
        break missingId;
      }

      id = R.id.tv_rank_score_1;
      AppCompatTextView tvRankScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore1 == null) {
        break missingId;
      }

      id = R.id.tv_rank_score_2;
      AppCompatTextView tvRankScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore2 == null) {
        break missingId;
      }

      id = R.id.tv_rank_score_3;
      AppCompatTextView tvRankScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore3 == null) {
        break missingId;
      }

      return new LayoutRankingHeaderBinding((ConstraintLayout) rootView, btnSort, flBg, flTop1,
          flTop2, flTop3, ivRank1, ivRank2, ivRank3, ivTop1, ivTop2, ivTop3, tvRankName1,
          tvRankName2, tvRankName3, tvRankScore1, tvRankScore2, tvRankScore3);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message ends in
    // something like id/fl_top_1 rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
