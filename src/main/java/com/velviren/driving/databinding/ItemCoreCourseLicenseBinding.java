/*
 * Gives typed access to the item_core_course_license layout, a ConstraintLayout root with a
 * rounded image and two text views. Callers either inflate the layout, optionally adding it to a
 * parent, or hand an existing root to bind. Both routes produce the holder only after all three
 * children are found by ID.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

public final class ItemCoreCourseLicenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivLicense;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemCoreCourseLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivLicense, @NonNull AppCompatTextView tvDownload,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
    this.tvDownload = tvDownload;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoreCourseLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoreCourseLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent works only when attachToParent is false, since the add below uses the parent
    // directly.
    View root = inflater.inflate(R.layout.item_core_course_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoreCourseLicenseBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    // Lookups run in field order (iv_license, tv_download, tv_time), and the first one to return
    // null ends the search with id left at that ID.
    missingId: {
      id = R.id.iv_license;
      RoundedImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.tv_download;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type fails here with
      // a ClassCastException even when all children exist.
      return new ItemCoreCourseLicenseBinding((ConstraintLayout) rootView, ivLicense, tvDownload,
          tvTime);
    }
    // Turns the numeric ID into its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
