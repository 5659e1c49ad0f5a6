/*
 * Inflates or binds dialog_selectedc_type: a ConstraintLayout root with a FrameLayout close area
 * and three text views, tvRecord, tvRecordInPeriod and tvNoRecord. bind finds them in that order
 * within a labeled block, where any miss jumps to a shared throw that names the missing id. If all
 * four are found, it returns a new binding.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velviren.driving.R;

/**
 * Binding for dialog_selectedc_type. The close button and the three recording choices.
 */
public final class DialogSelectedcTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final AppCompatTextView tvRecord;

  @NonNull
  public final AppCompatTextView tvRecordInPeriod;

  @NonNull
  public final AppCompatTextView tvNoRecord;

  /**
   * Stores the views as given and checks nothing; bind is its only caller and has already made
   * sure they are non-null.
   */
  private DialogSelectedcTypeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flClose, @NonNull AppCompatTextView tvRecord, @NonNull AppCompatTextView tvRecordInPeriod, @NonNull AppCompatTextView tvNoRecord) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.tvRecord = tvRecord;
    this.tvRecordInPeriod = tvRecordInPeriod;
    this.tvNoRecord = tvNoRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedcTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedcTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the layout params only; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_selectedc_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedcTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close area is resolved first, so it is the one reported if every id is absent.
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.tv_record;
      AppCompatTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_in_period;
      AppCompatTextView tvRecordInPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordInPeriod == null) {
        break missingId;
      }

      id = R.id.tv_no_record;
      AppCompatTextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      return new DialogSelectedcTypeBinding((ConstraintLayout) rootView, flClose, tvRecord, tvRecordInPeriod, tvNoRecord);
    }
    // Example: if tv_record_in_period is missing, the third check breaks out with id set to it.
    // tv_no_record is never looked up, and the message names tv_record_in_period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
