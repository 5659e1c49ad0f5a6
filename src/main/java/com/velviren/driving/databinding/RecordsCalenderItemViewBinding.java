/*
 * Holds typed references to the views of the records_calender_item_view layout: a LinearLayout
 * root with a line view, a date RelativeLayout, date and week TextViews and an inner LinearLayout.
 * Callers either inflate the layout through one of the inflate overloads, both of which end in
 * bind, or call bind directly on a root that is already inflated. bind finds every child before it
 * builds the object, so a binding it returns never has a null field.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class RecordsCalenderItemViewBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View calendarItemLineView;

  @NonNull
  public final RelativeLayout recordsCalenderItemDateRl;

  @NonNull
  public final TextView recordsCalenderItemDateTv;

  @NonNull
  public final LinearLayout recordsCalenderItemLl;

  @NonNull
  public final TextView recordsCalenderItemWeekTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private RecordsCalenderItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull View calendarItemLineView, @NonNull RelativeLayout recordsCalenderItemDateRl,
      @NonNull TextView recordsCalenderItemDateTv, @NonNull LinearLayout recordsCalenderItemLl,
      @NonNull TextView recordsCalenderItemWeekTv) {
    this.rootView = rootView;
    this.calendarItemLineView = calendarItemLineView;
    this.recordsCalenderItemDateRl = recordsCalenderItemDateRl;
    this.recordsCalenderItemDateTv = recordsCalenderItemDateTv;
    this.recordsCalenderItemLl = recordsCalenderItemLl;
    this.recordsCalenderItemWeekTv = recordsCalenderItemWeekTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordsCalenderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is returned detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordsCalenderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and attaching
    // is left to the addView below. With attachToParent true and a null parent, that addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.records_calender_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordsCalenderItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first missing view breaks out of the block with
    // its ID left in id. Later views are not checked, so only one missing ID is reported at a
    // time.
    missingId: {
      id = R.id.calendar_item_line_view;
      View calendarItemLineView = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemLineView == null) {
        break missingId;
      }

      id = R.id.records_calender_item_date_rl;
      RelativeLayout recordsCalenderItemDateRl = ViewBindings.findChildViewById(rootView, id);
      if (recordsCalenderItemDateRl == null) {
        break missingId;
      }

      id = R.id.records_calender_item_date_tv;
      TextView recordsCalenderItemDateTv = ViewBindings.findChildViewById(rootView, id);
      if (recordsCalenderItemDateTv == null) {
        break missingId;
      }

      id = R.id.records_calender_item_ll;
      LinearLayout recordsCalenderItemLl = ViewBindings.findChildViewById(rootView, id);
      if (recordsCalenderItemLl == null) {
        break missingId;
      }

      id = R.id.records_calender_item_week_tv;
      TextView recordsCalenderItemWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (recordsCalenderItemWeekTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new RecordsCalenderItemViewBinding((LinearLayout) rootView, calendarItemLineView,
          recordsCalenderItemDateRl, recordsCalenderItemDateTv, recordsCalenderItemLl,
          recordsCalenderItemWeekTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, for
    // example one ending in id/records_calender_item_date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
