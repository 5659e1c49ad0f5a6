/*
 * Binds the three child views of layout_update_car_inspection_group under a ConstraintLayout root
 * to typed final fields. inflate inflates the layout and passes its root to bind. bind checks each
 * id in order and returns a complete binding, or throws naming the first missing id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutUpdateCarInspectionGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckUpdateGroupIcon;

  @NonNull
  public final AppCompatTextView tvCheckGroupTitle;

  /**
   * tv_ex is the same id name used in LayoutUpdateCarInspectionChldBinding; because R.id values
   * are shared by name, each binding finds its own view only because it searches its own root.
   */
  @NonNull
  public final AppCompatTextView tvEx;

  private LayoutUpdateCarInspectionGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheckUpdateGroupIcon,
      @NonNull AppCompatTextView tvCheckGroupTitle, @NonNull AppCompatTextView tvEx) {
    this.rootView = rootView;
    this.ivCheckUpdateGroupIcon = ivCheckUpdateGroupIcon;
    this.tvCheckGroupTitle = tvCheckGroupTitle;
    this.tvEx = tvEx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateCarInspectionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateCarInspectionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches the root, so bind
    // still receives the inflated root.
    View root = inflater.inflate(R.layout.layout_update_car_inspection_group, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateCarInspectionGroupBinding bind(@NonNull View rootView) {
    // The current id is kept so that a missing view can be named in the exception.
    int id;
    // A break leaves id at the failed lookup; if tv_check_group_title is absent, the icon lookup
    // passes, id is R.id.tv_check_group_title, and tv_ex is never checked.
    missingId: {
      id = R.id.iv_check_update_group_icon;
      AppCompatImageView ivCheckUpdateGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUpdateGroupIcon == null) {
        break missingId;
      }

      id = R.id.tv_check_group_title;
      AppCompatTextView tvCheckGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_ex;
      AppCompatTextView tvEx = ViewBindings.findChildViewById(rootView, id);
      if (tvEx == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all three
      // lookups succeed.
      return new LayoutUpdateCarInspectionGroupBinding((ConstraintLayout) rootView,
          ivCheckUpdateGroupIcon, tvCheckGroupTitle, tvEx);
    }
    // The numeric id is turned into its full resource name so the exception names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
