/*
 * Gives typed access to the question list layout, whose StatusLayout root holds a RecyclerView and
 * a SmartRefreshLayout. inflate builds R.layout.activity_common_question and hands the root to
 * bind, which looks up both children and throws if either one is missing.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityCommonQuestionBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Filled with the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final StatusLayout questionStatus;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityCommonQuestionBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout questionStatus, @NonNull RecyclerView rvQuestion,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.questionStatus = questionStatus;
    this.rvQuestion = rvQuestion;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the StatusLayout root comes back and not the parent, which
    // would fail the cast in bind.
    View root = inflater.inflate(R.layout.activity_common_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a StatusLayout, before either id is checked.
      StatusLayout questionStatus = (StatusLayout) rootView;

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      // rv_question is checked first, so if both views are missing, only rv_question is named in
      // the error.
      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityCommonQuestionBinding((StatusLayout) rootView, questionStatus, rvQuestion,
          smartRefreshLayout);
    }
    // id holds the failed lookup's id, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
