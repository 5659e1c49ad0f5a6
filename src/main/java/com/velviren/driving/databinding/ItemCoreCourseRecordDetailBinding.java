/*
 * Gives typed access to the nine child views of the item_core_course_record_detail layout, whose
 * root is a NestedScrollView: two frames, an image, a circular progress bar, a RecyclerView, three
 * text views and a scalable video view. The inflate overloads create the view tree and pass its
 * root to bind, which resolves each child by ID in declaration order. The private constructor runs
 * only after all nine lookups succeed, so callers can use every field without null checks. If any
 * child is absent, bind stops there and throws a NullPointerException whose message carries that
 * view's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.yqritc.scalablevideoview.ScalableVideoView;
import com.velviren.driving.R;

public final class ItemCoreCourseRecordDetailBinding implements ViewBinding {
  /**
   * The scrolling container returned by getRoot; it is the view passed to bind, not one found by
   * ID.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTips;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final ScalableVideoView videoPlayView;

  private ItemCoreCourseRecordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flTips,
      @NonNull AppCompatImageView ivSign, @NonNull CircleProgressBar progressBar,
      @NonNull RecyclerView rvOption, @NonNull AppCompatTextView tvExplain,
      @NonNull AppCompatTextView tvQuestionTitle, @NonNull AppCompatTextView tvTips,
      @NonNull ScalableVideoView videoPlayView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flTips = flTips;
    this.ivSign = ivSign;
    this.progressBar = progressBar;
    this.rvOption = rvOption;
    this.tvExplain = tvExplain;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTips = tvTips;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoreCourseRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoreCourseRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_core_course_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoreCourseRecordDetailBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Each check assigns id before searching, so at the break id names the lookup that failed. For
    // example, with fl_container and fl_tips present but iv_sign absent, the message names iv_sign
    // and the remaining six children are never searched.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_tips;
      FrameLayout flTips = ViewBindings.findChildViewById(rootView, id);
      if (flTips == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      AppCompatTextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.video_play_view;
      ScalableVideoView videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // The root cast requires a NestedScrollView; a different root type throws ClassCastException
      // here after every child was found.
      return new ItemCoreCourseRecordDetailBinding((NestedScrollView) rootView, flContainer, flTips,
          ivSign, progressBar, rvOption, tvExplain, tvQuestionTitle, tvTips, videoPlayView);
    }
    // getResourceName converts the numeric ID into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
