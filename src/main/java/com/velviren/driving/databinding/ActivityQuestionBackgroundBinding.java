/*
 * Wraps the question background layout, whose ConstraintLayout root holds a text view and a plain
 * View, and exposes both as typed fields. inflate turns the layout resource into views and hands
 * the root to bind. bind resolves each child by id and fails fast, naming the absent view, if
 * either lookup returns null.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityQuestionBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvQuestion1;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private ActivityQuestionBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvQuestion1, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvQuestion1 = tvQuestion1;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent. The optional
    // attach happens next, and with attachToParent true a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_question_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null.
      id = R.id.tv_question_1;
      AppCompatTextView tvQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityQuestionBackgroundBinding((ConstraintLayout) rootView, tvQuestion1,
          viewLine);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, if
    // tv_question_1 is found but view_line is not, the message names view_line's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
