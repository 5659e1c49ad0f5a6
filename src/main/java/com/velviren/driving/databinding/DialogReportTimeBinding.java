/*
 * Binds the views of the report time dialog layout to typed fields. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up seven child views by id,
 * stops at the first one absent, and otherwise passes them all with the root to the private
 * constructor. Every field is final and set once, so it stays non-null for the life of the
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.velviren.driving.R;

public final class DialogReportTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatTextView tlMonth;

  @NonNull
  public final OptionWheelLayout tlTimeMonth;

  @NonNull
  public final OptionWheelLayout tlTimeYear;

  @NonNull
  public final AppCompatTextView tlYear;

  @NonNull
  public final AppCompatTextView tvRouteTitle;

  /**
   * Private so that instances come only from bind, which passes each view only after its lookup
   * returned non-null; this is what backs the NonNull marks on the public fields.
   */
  private DialogReportTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatImageView icClose,
      @NonNull AppCompatTextView tlMonth, @NonNull OptionWheelLayout tlTimeMonth,
      @NonNull OptionWheelLayout tlTimeYear, @NonNull AppCompatTextView tlYear,
      @NonNull AppCompatTextView tvRouteTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.icClose = icClose;
    this.tlMonth = tlMonth;
    this.tlTimeMonth = tlTimeMonth;
    this.tlTimeYear = tlTimeYear;
    this.tlYear = tlYear;
    this.tvRouteTitle = tvRouteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only so the inflater can build layout params for the root. Attaching
    // is always left to addView below, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_report_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tl_month;
      AppCompatTextView tlMonth = ViewBindings.findChildViewById(rootView, id);
      if (tlMonth == null) {
        break missingId;
      }

      id = R.id.tl_time_month;
      OptionWheelLayout tlTimeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tlTimeMonth == null) {
        break missingId;
      }

      id = R.id.tl_time_year;
      OptionWheelLayout tlTimeYear = ViewBindings.findChildViewById(rootView, id);
      if (tlTimeYear == null) {
        break missingId;
      }

      id = R.id.tl_year;
      AppCompatTextView tlYear = ViewBindings.findChildViewById(rootView, id);
      if (tlYear == null) {
        break missingId;
      }

      id = R.id.tv_route_title;
      AppCompatTextView tvRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child id is found.
      return new DialogReportTimeBinding((ConstraintLayout) rootView, btnConfirm, icClose, tlMonth,
          tlTimeMonth, tlTimeYear, tlYear, tvRouteTitle);
    }
    // Reached only through a break, so id holds the first missing view. If tl_month is absent, for
    // example, tl_time_month and the later ids are never looked up, and the message names
    // tl_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
