/*
 * Binds the fragment_core_course_sheet layout, whose root is a ConstraintLayout, to a
 * RecyclerView, an image view and a text view. inflate builds the tree and passes it to bind. bind
 * finds the three children by ID and only then casts the root and calls the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class FragmentCoreCourseSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSheet;

  /**
   * Holds an AppCompatImageView whatever its name suggests. The lookup in bind is checked against
   * this type, so the tv_close widget must be an AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentCoreCourseSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSheet, @NonNull AppCompatImageView tvClose,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvSheet = rvSheet;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoreCourseSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The parent only supplies LayoutParams
   * during inflation, and attaching happens through addView before binding.
   */
  @NonNull
  public static FragmentCoreCourseSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_core_course_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only in the final constructor call, after all three lookups pass. A missing
   * ID is therefore reported before a wrong root type would be.
   */
  @NonNull
  public static FragmentCoreCourseSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_sheet;
      RecyclerView rvSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvSheet == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCoreCourseSheetBinding((ConstraintLayout) rootView, rvSheet, tvClose,
          tvTitle);
    }
    // Example: if rv_sheet is present but tv_close is absent, id holds R.id.tv_close and the
    // message names <package>:id/tv_close. tv_title is never searched in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
