/*
 * Gives typed access to the nine child views of the item_core_course_test layout under a
 * NestedScrollView root: a text view used as btnSubmit, two frames, an image, a RecyclerView,
 * three more text views and a scalable video view. Inflation hands the new root to bind, which
 * resolves the children by ID in field order and constructs the holder only when none is missing.
 * A missing child makes bind throw a NullPointerException naming the first absent resource, so no
 * instance ever carries a null field.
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

import com.yqritc.scalablevideoview.ScalableVideoView;
import com.velviren.driving.R;

public final class ItemCoreCourseTestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a text view, so text and click handling go through AppCompatTextView rather than a
   * Button.
   */
  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTips;

  @NonNull
  public final AppCompatImageView ivSign;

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

  private ItemCoreCourseTestBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flTips, @NonNull AppCompatImageView ivSign,
      @NonNull RecyclerView rvOption, @NonNull AppCompatTextView tvExplain,
      @NonNull AppCompatTextView tvQuestionTitle, @NonNull AppCompatTextView tvTips,
      @NonNull ScalableVideoView videoPlayView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flContainer = flContainer;
    this.flTips = flTips;
    this.ivSign = ivSign;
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
  public static ItemCoreCourseTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoreCourseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, after inflating with attach set to false, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_core_course_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoreCourseTestBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // The labeled block is a single exit for all nine lookups. btn_submit is checked first, so a
    // layout lacking it fails before any other child is searched.
    missingId: {
      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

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

      // Runs only after every lookup above returned a view; the root cast assumes a
      // NestedScrollView.
      return new ItemCoreCourseTestBinding((NestedScrollView) rootView, btnSubmit, flContainer,
          flTips, ivSign, rvOption, tvExplain, tvQuestionTitle, tvTips, videoPlayView);
    }
    // id still holds the failing lookup's ID, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
