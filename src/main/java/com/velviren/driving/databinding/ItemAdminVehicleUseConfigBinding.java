/*
 * Binds item_admin_vehicle_use_config, a ConstraintLayout row with three AppCompatTextViews and a
 * separator view. The inflate overloads build the tree and call bind. bind looks up tv_status,
 * tv_title, tv_title_content and view_line in that order. It throws at the first id that is
 * absent; otherwise it returns a binding whose fields are all non-null.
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

public final class ItemAdminVehicleUseConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleContent;

  /**
   * Typed as a plain View, so a view of any class under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance goes through bind's four checks.
   */
  private ItemAdminVehicleUseConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTitleContent = tvTitleContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminVehicleUseConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the row's declared layout params are not applied until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminVehicleUseConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the row root that bind expects.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_admin_vehicle_use_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminVehicleUseConfigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.tv_title_content;
      AppCompatTextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Last lookup; passing it means all four children exist.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only the root is cast; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ItemAdminVehicleUseConfigBinding((ConstraintLayout) rootView, tvStatus, tvTitle,
          tvTitleContent, viewLine);
    }
    // id names the first failed lookup. If tv_title and view_line are both missing, only tv_title
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
