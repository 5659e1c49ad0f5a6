/*
 * Inflates or binds fragment_center_analyse, a ConstraintLayout with three label-and-value text
 * pairs for high, mid and low. bind looks up the six views inside a labeled block, in the order
 * high, high value, mid, mid value, low, low value. The first missing one ends the block and its
 * id becomes the subject of a NullPointerException; otherwise a new binding wraps all six.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velviren.driving.R;

/**
 * Binding for fragment_center_analyse. The three rows of one analysis page (low, middle, high) with their values.
 */
public final class FragmentCenterAnalyseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHigh;

  @NonNull
  public final AppCompatTextView tvHighValue;

  @NonNull
  public final AppCompatTextView tvMid;

  @NonNull
  public final AppCompatTextView tvMidValue;

  @NonNull
  public final AppCompatTextView tvLow;

  @NonNull
  public final AppCompatTextView tvLowValue;

  /**
   * Six views of one type in a row: this order must match the argument order at the call in bind,
   * or labels and values end up swapped with no compile error.
   */
  private FragmentCenterAnalyseBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvHigh, @NonNull AppCompatTextView tvHighValue, @NonNull AppCompatTextView tvMid, @NonNull AppCompatTextView tvMidValue, @NonNull AppCompatTextView tvLow, @NonNull AppCompatTextView tvLowValue) {
    this.rootView = rootView;
    this.tvHigh = tvHigh;
    this.tvHighValue = tvHighValue;
    this.tvMid = tvMid;
    this.tvMidValue = tvMidValue;
    this.tvLow = tvLow;
    this.tvLowValue = tvLowValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_center_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterAnalyseBinding bind(@NonNull View rootView) {
    int id;
    // Each row's label is checked before its value, so a layout lacking both tv_mid and
    // tv_mid_value reports tv_mid.
    missingId: {
      id = R.id.tv_high;
      AppCompatTextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_high_value;
      AppCompatTextView tvHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHighValue == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      AppCompatTextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_mid_value;
      AppCompatTextView tvMidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMidValue == null) {
        break missingId;
      }

      id = R.id.tv_low;
      AppCompatTextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_low_value;
      AppCompatTextView tvLowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLowValue == null) {
        break missingId;
      }

      // Reached only when all six were found; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new FragmentCenterAnalyseBinding((ConstraintLayout) rootView, tvHigh, tvHighValue, tvMid, tvMidValue, tvLow, tvLowValue);
    }
    // Example: tv_low is missing while the four high and mid views exist. The fifth check breaks,
    // id is R.id.tv_low, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
