/*
 * Binds layout item_course_top_v2 to three LinearLayout fields found by ID below a
 * ConstraintLayout root. inflate produces the tree and hands it to bind, which checks
 * ll_backup_course, ll_traffic_ruler and ll_traffic_sign in that order. bind throws a
 * NullPointerException naming the first missing one; only if all three exist does the private
 * constructor store them.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemCourseTopV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBackupCourse;

  @NonNull
  public final LinearLayout llTrafficRuler;

  @NonNull
  public final LinearLayout llTrafficSign;

  private ItemCourseTopV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBackupCourse, @NonNull LinearLayout llTrafficRuler,
      @NonNull LinearLayout llTrafficSign) {
    this.rootView = rootView;
    this.llBackupCourse = llBackupCourse;
    this.llTrafficRuler = llTrafficRuler;
    this.llTrafficSign = llTrafficSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTopV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTopV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_top_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTopV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break skips the constructor call and drops to the throw below; e.g. a missing
    // ll_traffic_ruler ends the block after two lookups and the message names ll_traffic_ruler.
    missingId: {
      id = R.id.ll_backup_course;
      LinearLayout llBackupCourse = ViewBindings.findChildViewById(rootView, id);
      if (llBackupCourse == null) {
        break missingId;
      }

      id = R.id.ll_traffic_ruler;
      LinearLayout llTrafficRuler = ViewBindings.findChildViewById(rootView, id);
      if (llTrafficRuler == null) {
        break missingId;
      }

      id = R.id.ll_traffic_sign;
      LinearLayout llTrafficSign = ViewBindings.findChildViewById(rootView, id);
      if (llTrafficSign == null) {
        break missingId;
      }

      return new ItemCourseTopV2Binding((ConstraintLayout) rootView, llBackupCourse, llTrafficRuler,
          llTrafficSign);
    }
    // getResourceName maps the int ID to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
