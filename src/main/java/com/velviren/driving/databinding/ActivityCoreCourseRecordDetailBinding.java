/*
 * Holds typed references to the views of the activity_core_course_record_detail layout, so callers
 * can reach them without their own lookups. Either inflate overload loads the layout and hands the
 * root to bind, which finds nine child views by id and builds the instance through the private
 * constructor. Callers can also call bind directly on a root that is already inflated. getRoot
 * returns that same root, and every field is final, so the references stay fixed for the life of
 * the object.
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

import com.velviren.driving.R;
import com.velviren.driving.view.recyclerviewpager.RecyclerViewPager;

public final class ActivityCoreCourseRecordDetailBinding implements ViewBinding {
  /**
   * The layout's top view; it must be a ConstraintLayout, because bind casts it to one before
   * building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnswer;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final AppCompatImageView ivIncorrect;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final RecyclerViewPager rvPager;

  @NonNull
  public final AppCompatTextView tvCorrect;

  @NonNull
  public final AppCompatTextView tvIncorrect;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final FrameLayout viewLine;

  private ActivityCoreCourseRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnswer, @NonNull ConstraintLayout clCard,
      @NonNull AppCompatImageView ivIncorrect, @NonNull AppCompatImageView ivRight,
      @NonNull RecyclerViewPager rvPager, @NonNull AppCompatTextView tvCorrect,
      @NonNull AppCompatTextView tvIncorrect, @NonNull AppCompatTextView tvNum,
      @NonNull FrameLayout viewLine) {
    this.rootView = rootView;
    this.clAnswer = clAnswer;
    this.clCard = clCard;
    this.ivIncorrect = ivIncorrect;
    this.ivRight = ivRight;
    this.rvPager = rvPager;
    this.tvCorrect = tvCorrect;
    this.tvIncorrect = tvIncorrect;
    this.tvNum = tvNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreCourseRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreCourseRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. Passing parent still lets it build matching layout params for that root.
    View root = inflater.inflate(R.layout.activity_core_course_record_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreCourseRecordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. The lookups run in a fixed order (cl_answer, then cl_card, and so on to view_line),
    // so if several views are absent, the earliest one in that order is reported.
    missingId: {
      id = R.id.cl_answer;
      ConstraintLayout clAnswer = ViewBindings.findChildViewById(rootView, id);
      if (clAnswer == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.iv_incorrect;
      AppCompatImageView ivIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivIncorrect == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_pager;
      RecyclerViewPager rvPager = ViewBindings.findChildViewById(rootView, id);
      if (rvPager == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      AppCompatTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_incorrect;
      AppCompatTextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      FrameLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast still throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new ActivityCoreCourseRecordDetailBinding((ConstraintLayout) rootView, clAnswer, clCard,
          ivIncorrect, ivRight, rvPager, tvCorrect, tvIncorrect, tvNum, viewLine);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name for the
    // message; for example, a missing tv_num gives a name ending in id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
