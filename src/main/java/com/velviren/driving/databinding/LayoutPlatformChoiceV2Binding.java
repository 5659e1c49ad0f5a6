/*
 * Holds typed references to the eight child views of the layout_platform_choice_v2 resource, under
 * a ConstraintLayout root. Both inflate overloads end in bind. bind looks up each view by id and
 * calls the private constructor only when all eight are found, so every public field is set once
 * and is never null after construction. A failed lookup stops the search and raises a
 * NullPointerException naming that id. getRoot returns the same view that was passed to bind.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutPlatformChoiceV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNoSelected;

  @NonNull
  public final FrameLayout flYesSelected;

  @NonNull
  public final AppCompatTextView rbNo;

  @NonNull
  public final AppCompatTextView rbYes;

  @NonNull
  public final LinearLayout rvGroup;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  private LayoutPlatformChoiceV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNoSelected, @NonNull FrameLayout flYesSelected,
      @NonNull AppCompatTextView rbNo, @NonNull AppCompatTextView rbYes,
      @NonNull LinearLayout rvGroup, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flNoSelected = flNoSelected;
    this.flYesSelected = flYesSelected;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rvGroup = rvGroup;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlatformChoiceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlatformChoiceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated view itself rather than parent. A
    // non-null parent still supplies the layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_platform_choice_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlatformChoiceV2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found. The checks run in the order listed, and only the first missing one is reported.
    int id;
    missingId: {
      id = R.id.fl_no_selected;
      FrameLayout flNoSelected = ViewBindings.findChildViewById(rootView, id);
      if (flNoSelected == null) {
        break missingId;
      }

      id = R.id.fl_yes_selected;
      FrameLayout flYesSelected = ViewBindings.findChildViewById(rootView, id);
      if (flYesSelected == null) {
        break missingId;
      }

      id = R.id.rb_no;
      AppCompatTextView rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      AppCompatTextView rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rv_group;
      LinearLayout rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutPlatformChoiceV2Binding((ConstraintLayout) rootView, flNoSelected,
          flYesSelected, rbNo, rbYes, rvGroup, tvStatus, tvTitle, viewLine);
    }
    // Example: if fl_no_selected and fl_yes_selected are found but rb_no is not, id still holds
    // R.id.rb_no, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
