/*
 * Binds the layout_fatigue_view views: an improve button, a rules text and a tired-time text.
 * inflate inflates the layout, attaches it on request and delegates to bind. bind looks up the
 * three children by id in order inside a labelled block and returns the binding only when none is
 * missing.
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

/** Views of layout_fatigue_view. */
public final class LayoutFatigueViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnImprove;

  @NonNull
  public final AppCompatTextView tvRules;

  @NonNull
  public final AppCompatTextView tvTiredTime;

  private LayoutFatigueViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnImprove, @NonNull AppCompatTextView tvRules, @NonNull AppCompatTextView tvTiredTime) {
    this.rootView = rootView;
    this.btnImprove = btnImprove;
    this.tvRules = tvRules;
    this.tvTiredTime = tvTiredTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFatigueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false, so the parent only supplies layout parameters.
    // When attaching, addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fatigue_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFatigueViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still naming that view. For example, if
    // btn_improve exists but tv_rules does not, the exception names tv_rules and tv_tired_time is
    // not searched.
    missingId: {
      id = R.id.btn_improve;
      AppCompatTextView btnImprove = ViewBindings.findChildViewById(rootView, id);
      if (btnImprove == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      AppCompatTextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_tired_time;
      AppCompatTextView tvTiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTiredTime == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root of another type throws a
      // ClassCastException here.
      return new LayoutFatigueViewBinding((ConstraintLayout) rootView, btnImprove, tvRules, tvTiredTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
