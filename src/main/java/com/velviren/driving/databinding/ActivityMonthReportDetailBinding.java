/*
 * Binds the month report detail layout, whose root is a NestedScrollView and whose only required
 * child is the image view under iv_top_bg. inflate builds the tree and passes it to bind, which
 * returns the binding or throws naming iv_top_bg when it is absent.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityMonthReportDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivTopBg;

  private ActivityMonthReportDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivTopBg) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens by hand when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_month_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthReportDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_top_bg;
      // The cast to AppCompatImageView happens at this assignment, so a view of another class
      // under this id throws ClassCastException.
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView, even though
      // iv_top_bg was found.
      return new ActivityMonthReportDetailBinding((NestedScrollView) rootView, ivTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
