/*
 * Binds the question detail layout, a FrameLayout root with a title text view and a detail text
 * view, into final typed fields. inflate creates the views from the layout resource and delegates
 * to bind. bind finds each child by id in a fixed order and builds the binding only when both are
 * present; otherwise it throws naming the first missing one.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvQuestionDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityQuestionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvQuestionDetail, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvQuestionDetail = tvQuestionDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout's own root. When attachToParent is true,
    // the manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_question_detail is checked before tv_title, so if both are absent only
      // tv_question_detail is reported.
      id = R.id.tv_question_detail;
      AppCompatTextView tvQuestionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FrameLayout.
      return new ActivityQuestionDetailBinding((FrameLayout) rootView, tvQuestionDetail, tvTitle);
    }
    // Reached only by a break; id is the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
