/*
 * Binds the activity_web layout, whose root must be a LinearLayout, to a title row of two image
 * views, a text view and an inner LinearLayout. The root also fills the container field, so
 * container and getRoot return the same object. bind looks up the other four children by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; it is never searched for by id, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView icCommon;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatImageView tvLeft;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatImageView icCommon, @NonNull LinearLayout llTitle,
      @NonNull AppCompatImageView tvLeft, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.icCommon = icCommon;
    this.llTitle = llTitle;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view for bind. The manual attach below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The first required child view that is missing breaks out to the error below.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another type throws ClassCastException
      // before any missing id can be reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ic_common;
      AppCompatImageView icCommon = ViewBindings.findChildViewById(rootView, id);
      if (icCommon == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AppCompatImageView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding's root and once as container.
      return new ActivityWebBinding((LinearLayout) rootView, container, icCommon, llTitle, tvLeft,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
