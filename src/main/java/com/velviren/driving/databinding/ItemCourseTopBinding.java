/*
 * Binds layout item_course_top, whose one looked-up child is the RecyclerView rvCourseTop, into a
 * typed holder. inflate creates the tree and delegates to bind. bind either finds
 * R.id.rv_course_top below the root and builds the binding, or throws a NullPointerException
 * naming that ID.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemCourseTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCourseTop;

  private ItemCourseTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCourseTop) {
    this.rootView = rootView;
    this.rvCourseTop = rvCourseTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; the parent here only shapes the root's
    // layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_course_top;
      RecyclerView rvCourseTop = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseTop == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type fails the cast.
      return new ItemCourseTopBinding((ConstraintLayout) rootView, rvCourseTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
