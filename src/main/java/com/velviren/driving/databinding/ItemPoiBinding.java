/*
 * Gives typed access to the four text views of the item_poi layout, along with the root again as
 * rootPoi. The inflate overloads inflate detached, add to the parent on request and call bind;
 * bind takes the root as rootPoi without a lookup, then resolves the texts in order and throws on
 * the first one missing.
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

public final class ItemPoiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as rootView, so getRoot and rootPoi can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout rootPoi;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvPoiDistance;

  private ItemPoiBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootPoi,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCurrent,
      @NonNull AppCompatTextView tvKey, @NonNull AppCompatTextView tvPoiDistance) {
    this.rootView = rootView;
    this.rootPoi = rootPoi;
    this.tvAddress = tvAddress;
    this.tvCurrent = tvCurrent;
    this.tvKey = tvKey;
    this.tvPoiDistance = tvPoiDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value the layout root; true here would
    // return the parent instead, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.item_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException even when every text view exists.
      ConstraintLayout rootPoi = (ConstraintLayout) rootView;

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_current;
      AppCompatTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the three texts before it were all found.
      id = R.id.tv_poi_distance;
      AppCompatTextView tvPoiDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiDistance == null) {
        break missingId;
      }

      return new ItemPoiBinding((ConstraintLayout) rootView, rootPoi, tvAddress, tvCurrent, tvKey,
          tvPoiDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
