/*
 * Gives typed access to the six ReportPipeView children of the report_company_score layout, whose
 * root is a ConstraintLayout. Both inflate overloads lead into bind, which looks up center_view_1
 * through center_view_6 in that order and only then builds the object. If the layout lacks any of
 * them, bind throws instead of returning a partly filled binding, so callers can use all six
 * fields without null checks.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.ReportPipeView;

public final class ReportCompanyScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportPipeView centerView1;

  @NonNull
  public final ReportPipeView centerView2;

  @NonNull
  public final ReportPipeView centerView3;

  @NonNull
  public final ReportPipeView centerView4;

  @NonNull
  public final ReportPipeView centerView5;

  @NonNull
  public final ReportPipeView centerView6;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private ReportCompanyScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportPipeView centerView1, @NonNull ReportPipeView centerView2,
      @NonNull ReportPipeView centerView3, @NonNull ReportPipeView centerView4,
      @NonNull ReportPipeView centerView5, @NonNull ReportPipeView centerView6) {
    this.rootView = rootView;
    this.centerView1 = centerView1;
    this.centerView2 = centerView2;
    this.centerView3 = centerView3;
    this.centerView4 = centerView4;
    this.centerView5 = centerView5;
    this.centerView6 = centerView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportCompanyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached and without layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportCompanyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView afterwards lets the parent's layout params
    // apply to the root, while attaching stays under the control of attachToParent. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.report_company_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportCompanyScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If, say, center_view_4 is absent, the block exits after the fourth lookup with id set to
    // R.id.center_view_4, and views 5 and 6 are never searched.
    missingId: {
      id = R.id.center_view_1;
      ReportPipeView centerView1 = ViewBindings.findChildViewById(rootView, id);
      if (centerView1 == null) {
        break missingId;
      }

      id = R.id.center_view_2;
      ReportPipeView centerView2 = ViewBindings.findChildViewById(rootView, id);
      if (centerView2 == null) {
        break missingId;
      }

      id = R.id.center_view_3;
      ReportPipeView centerView3 = ViewBindings.findChildViewById(rootView, id);
      if (centerView3 == null) {
        break missingId;
      }

      id = R.id.center_view_4;
      ReportPipeView centerView4 = ViewBindings.findChildViewById(rootView, id);
      if (centerView4 == null) {
        break missingId;
      }

      id = R.id.center_view_5;
      ReportPipeView centerView5 = ViewBindings.findChildViewById(rootView, id);
      if (centerView5 == null) {
        break missingId;
      }

      id = R.id.center_view_6;
      ReportPipeView centerView6 = ViewBindings.findChildViewById(rootView, id);
      if (centerView6 == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ReportCompanyScoreBinding((ConstraintLayout) rootView, centerView1, centerView2,
          centerView3, centerView4, centerView5, centerView6);
    }
    // The numeric ID is turned back into its resource name so that the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
