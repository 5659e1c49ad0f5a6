/*
 * Binds the activity_core_course_video_test layout, a FrameLayout root holding nine bound views,
 * among them a PlayerView and a RecyclerView. inflate loads the layout and calls bind, which finds
 * each view by id in a fixed order. bind stops at the first missing view with a
 * NullPointerException naming it. On success it builds the instance through the private
 * constructor, and getRoot returns the same FrameLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlayerView;

public final class ActivityCoreCourseVideoTestBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, as bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTips;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final PlayerView pvVideoPlayView;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvQuestionTitle;

  @NonNull
  public final AppCompatTextView tvTips;

  private ActivityCoreCourseVideoTestBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flTips, @NonNull AppCompatImageView ivSign,
      @NonNull PlayerView pvVideoPlayView, @NonNull RecyclerView rvOption,
      @NonNull AppCompatTextView tvExplain, @NonNull AppCompatTextView tvQuestionTitle,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.flContainer = flContainer;
    this.flTips = flTips;
    this.ivSign = ivSign;
    this.pvVideoPlayView = pvVideoPlayView;
    this.rvOption = rvOption;
    this.tvExplain = tvExplain;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreCourseVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreCourseVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params. The view is added separately below, so the value
    // returned and bound is always the layout root.
    View root = inflater.inflate(R.layout.activity_core_course_video_test, parent, false);
    // parent needs to be non-null when this is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreCourseVideoTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order matters for the error: btn_submit is checked first and tv_tips last, so with several
    // views absent, the one earliest in this sequence is named.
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

      id = R.id.pv_video_play_view;
      PlayerView pvVideoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (pvVideoPlayView == null) {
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

      // Reached only when all nine lookups succeed. The FrameLayout cast can still throw
      // ClassCastException.
      return new ActivityCoreCourseVideoTestBinding((FrameLayout) rootView, btnSubmit, flContainer,
          flTips, ivSign, pvVideoPlayView, rvOption, tvExplain, tvQuestionTitle, tvTips);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // pv_video_play_view is absent, the first four lookups pass and the message carries that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
