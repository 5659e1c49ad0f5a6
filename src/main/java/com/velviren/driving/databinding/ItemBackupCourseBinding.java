/*
 * Binds the item_backup_course layout, exposing a nested LinearLayout, a RecyclerView and a title
 * text view. Every instance comes from bind, either directly or through the inflate overloads.
 * bind checks each of the three children in turn, and a missing one stops it with an exception
 * that carries the id's resource name.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemBackupCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clCourseMore;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemBackupCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clCourseMore, @NonNull RecyclerView rvDetail,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clCourseMore = clCourseMore;
    this.rvDetail = rvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackupCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here even with a parent. The parent only shapes the layout
    // parameters, and attaching below happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_backup_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackupCourseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go cl_course_more, rv_detail, tv_title. Because id is assigned before each one,
    // the exception reports the first absent view in that order.
    missingId: {
      id = R.id.cl_course_more;
      LinearLayout clCourseMore = ViewBindings.findChildViewById(rootView, id);
      if (clCourseMore == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new ItemBackupCourseBinding((LinearLayout) rootView, clCourseMore, rvDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
