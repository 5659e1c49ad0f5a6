/*
 * Wraps item_week_home, a ConstraintLayout holding an llMore LinearLayout, an rvVideo RecyclerView
 * and two text views. inflate produces the tree and calls bind. bind resolves ll_more, rv_video,
 * tv_course_title and view_line in that order and throws on the first one missing, so a returned
 * binding always has all four.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemWeekHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final AppCompatTextView tvCourseTitle;

  /**
   * Here view_line is expected to be an AppCompatTextView, so text can be set on it directly.
   */
  @NonNull
  public final AppCompatTextView viewLine;

  private ItemWeekHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llMore,
      @NonNull RecyclerView rvVideo, @NonNull AppCompatTextView tvCourseTitle,
      @NonNull AppCompatTextView viewLine) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.rvVideo = rvVideo;
    this.tvCourseTitle = tvCourseTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root proper layout params;
    // addView below attaches only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_week_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekHomeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup first records its id. On a break, id names the first missing view, for example
    // rv_video if ll_more was found but rv_video was not.
    missingId: {
      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      AppCompatTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The result is assigned as AppCompatTextView, so a view of another class under view_line
      // fails here with ClassCastException rather than reaching the null check.
      AppCompatTextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemWeekHomeBinding((ConstraintLayout) rootView, llMore, rvVideo, tvCourseTitle,
          viewLine);
    }
    // Reached only by a break; the resource name of the recorded id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
