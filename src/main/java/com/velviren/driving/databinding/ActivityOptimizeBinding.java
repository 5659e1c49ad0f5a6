/*
 * Wraps the activity_optimize layout, exposing two TextView buttons, one image and three step text
 * views as final fields. Both inflate overloads end in bind, which resolves the six views in a
 * fixed order. It stops at the first absent view and reports that view's resource name in a
 * NullPointerException. A fully resolved instance keeps the ConstraintLayout root for getRoot.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityOptimizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView btnProcess;

  @NonNull
  public final AppCompatImageView ivStep;

  @NonNull
  public final AppCompatTextView tvStep;

  @NonNull
  public final AppCompatTextView tvStepContent;

  @NonNull
  public final AppCompatTextView tvStepTitle;

  private ActivityOptimizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCheck,
      @NonNull TextView btnProcess, @NonNull AppCompatImageView ivStep,
      @NonNull AppCompatTextView tvStep, @NonNull AppCompatTextView tvStepContent,
      @NonNull AppCompatTextView tvStepTitle) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnProcess = btnProcess;
    this.ivStep = ivStep;
    this.tvStep = tvStep;
    this.tvStepContent = tvStepContent;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no container layout
    // params and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means root is always the layout's top view. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_optimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptimizeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break leaves id holding the failed lookup's ID, so only the first missing view in lookup
    // order is named. For example, if both tv_step and tv_step_title are absent, tv_step is
    // reported because the later lookups never run.
    missingId: {
      id = R.id.btn_check;
      // findChildViewById is typed by the target variable. A view with this ID but another type
      // throws ClassCastException instead of taking the missing-ID path.
      TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_process;
      TextView btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.iv_step;
      AppCompatImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.tv_step;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_content;
      AppCompatTextView tvStepContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStepContent == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      AppCompatTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      return new ActivityOptimizeBinding((ConstraintLayout) rootView, btnCheck, btnProcess, ivStep,
          tvStep, tvStepContent, tvStepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
