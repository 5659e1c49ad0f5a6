/*
 * Gives typed access to the item_core_course_record layout: a ConstraintLayout root that also
 * serves as the rootRedord field, a nested ConstraintLayout, a rounded image and two text views.
 * Inflation always goes through bind, which searches the children in a fixed order and returns a
 * holder only when each is present. Otherwise it throws a NullPointerException naming the first
 * missing ID.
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

public final class ItemCoreCourseRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child layout found by the cl_record ID, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final RoundedImageView ivCourse;

  /**
   * Holds the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootRedord;

  @NonNull
  public final AppCompatTextView tvRecordScore;

  @NonNull
  public final AppCompatTextView tvRecordTime;

  private ItemCoreCourseRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecord, @NonNull RoundedImageView ivCourse,
      @NonNull ConstraintLayout rootRedord, @NonNull AppCompatTextView tvRecordScore,
      @NonNull AppCompatTextView tvRecordTime) {
    this.rootView = rootView;
    this.clRecord = clRecord;
    this.ivCourse = ivCourse;
    this.rootRedord = rootRedord;
    this.tvRecordScore = tvRecordScore;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoreCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoreCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater create layout parameters
    // suited to that parent.
    View root = inflater.inflate(R.layout.item_core_course_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoreCourseRecordBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.cl_record;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.iv_course;
      RoundedImageView ivCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivCourse == null) {
        break missingId;
      }

      // No lookup happens for this field, so id is not updated and this field can never be the one
      // reported as missing.
      ConstraintLayout rootRedord = (ConstraintLayout) rootView;

      id = R.id.tv_record_score;
      AppCompatTextView tvRecordScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordScore == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      AppCompatTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      return new ItemCoreCourseRecordBinding((ConstraintLayout) rootView, clRecord, ivCourse,
          rootRedord, tvRecordScore, tvRecordTime);
    }
    // Reached only through a break, so id is whichever of cl_record, iv_course, tv_record_score or
    // tv_record_time returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
