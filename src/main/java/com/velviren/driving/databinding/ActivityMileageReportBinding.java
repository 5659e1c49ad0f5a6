/*
 * Binds the mileage report layout to typed fields: two PlatformSelectView views, two buttons, a
 * ConstraintLayout, two text views and a plain View. inflate builds the tree and passes it to
 * bind. bind resolves eight children in a fixed order, checking each one only after the previous
 * one was found. It throws with the resource name of the first child that is missing. The binding
 * keeps the LinearLayout root for getRoot.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformSelectView;

public final class ActivityMileageReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnQuery;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ConstraintLayout clMileageDetail;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final PlatformSelectView viewEndTime;

  /**
   * Typed as a plain View, so any view class under view_line satisfies the lookup without a
   * failing cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final PlatformSelectView viewStartTime;

  private ActivityMileageReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnQuery, @NonNull AppCompatButton btnSend,
      @NonNull ConstraintLayout clMileageDetail, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTime, @NonNull PlatformSelectView viewEndTime,
      @NonNull View viewLine, @NonNull PlatformSelectView viewStartTime) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.btnSend = btnSend;
    this.clMileageDetail = clMileageDetail;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.viewEndTime = viewEndTime;
    this.viewLine = viewLine;
    this.viewStartTime = viewStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is added by hand when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mileage_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_query;
      // findChildViewById is generic, so the cast to AppCompatButton happens at this assignment; a
      // view of another class here throws ClassCastException instead of breaking out.
      AppCompatButton btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cl_mileage_detail;
      ConstraintLayout clMileageDetail = ViewBindings.findChildViewById(rootView, id);
      if (clMileageDetail == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_end_time;
      // viewEndTime is looked up before viewStartTime; with both absent, the error names
      // view_end_time, since the search stops at the first miss.
      PlatformSelectView viewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (viewEndTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_start_time;
      PlatformSelectView viewStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewStartTime == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a different root type throws ClassCastException only
      // after all eight lookups have passed; arguments follow the constructor's parameter order.
      return new ActivityMileageReportBinding((LinearLayout) rootView, btnQuery, btnSend,
          clMileageDetail, tvDesc, tvTime, viewEndTime, viewLine, viewStartTime);
    }
    // id still names the lookup that broke out, so the message reports exactly one missing view
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
