/*
 * Binds the question screen's layout, holding three PermissionItemView entries under a
 * ConstraintLayout root, to final typed fields. Callers either inflate the layout through one of
 * the two inflate overloads or pass an already inflated root to bind. bind is the single path to
 * an instance: it checks that every required child exists before calling the private constructor,
 * otherwise it throws naming the missing id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.PermissionItemView;

/**
 * Instances are immutable; each field is assigned once in the constructor and never changes.
 */
public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PermissionItemView questionViewCommon1;

  @NonNull
  public final PermissionItemView questionViewCommon2;

  @NonNull
  public final PermissionItemView questionViewCommon3;

  private ActivityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PermissionItemView questionViewCommon1,
      @NonNull PermissionItemView questionViewCommon2,
      @NonNull PermissionItemView questionViewCommon3) {
    this.rootView = rootView;
    this.questionViewCommon1 = questionViewCommon1;
    this.questionViewCommon2 = questionViewCommon2;
    this.questionViewCommon3 = questionViewCommon3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself. addView below then
    // attaches it when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups run in the order 1, 2, 3 and stop at the first null. A layout missing
      // both 2 and 3 therefore reports only question_view_common_2.
      id = R.id.question_view_common_1;
      PermissionItemView questionViewCommon1 = ViewBindings.findChildViewById(rootView, id);
      if (questionViewCommon1 == null) {
        break missingId;
      }

      id = R.id.question_view_common_2;
      PermissionItemView questionViewCommon2 = ViewBindings.findChildViewById(rootView, id);
      if (questionViewCommon2 == null) {
        break missingId;
      }

      id = R.id.question_view_common_3;
      PermissionItemView questionViewCommon3 = ViewBindings.findChildViewById(rootView, id);
      if (questionViewCommon3 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityQuestionBinding((ConstraintLayout) rootView, questionViewCommon1,
          questionViewCommon2, questionViewCommon3);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
