/*
 * Binds the accident location screen: a ConstraintLayout root with a map view, a search bar
 * (container, edit text and search text view), cancel and location frames, and two RecyclerViews.
 * inflate turns R.layout.activity_accident_location into a view tree. bind resolves all eight
 * children by id, in field order, before building the instance, and a missing child yields a
 * NullPointerException naming its id. No field here holds the root itself, so getRoot() is the
 * only handle on it.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.velviren.driving.R;

public final class ActivityAccidentLocationBinding implements ViewBinding {
  /**
   * The whole layout. It is a different object from clSearch, which is a nested ConstraintLayout
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final AppCompatEditText etLocation;

  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final FrameLayout flLocation;

  @NonNull
  public final AppCompatTextView ivSearch;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView rvPoi;

  @NonNull
  public final RecyclerView rvSug;

  private ActivityAccidentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull AppCompatEditText etLocation,
      @NonNull FrameLayout flCancel, @NonNull FrameLayout flLocation,
      @NonNull AppCompatTextView ivSearch, @NonNull MapView mapview, @NonNull RecyclerView rvPoi,
      @NonNull RecyclerView rvSug) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etLocation = etLocation;
    this.flCancel = flCancel;
    this.flLocation = flLocation;
    this.ivSearch = ivSearch;
    this.mapview = mapview;
    this.rvPoi = rvPoi;
    this.rvSug = rvSug;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccidentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccidentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent. Attaching by hand afterwards
    // ensures bind always receives the ConstraintLayout root.
    View root = inflater.inflate(R.layout.activity_accident_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccidentLocationBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_location;
      AppCompatEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.fl_cancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.fl_location;
      FrameLayout flLocation = ViewBindings.findChildViewById(rootView, id);
      if (flLocation == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatTextView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.rv_poi;
      RecyclerView rvPoi = ViewBindings.findChildViewById(rootView, id);
      if (rvPoi == null) {
        break missingId;
      }

      // Both RecyclerViews are required: if rv_poi and rv_sug are both missing, only rv_poi is
      // reported, because the block exits at the first failure.
      id = R.id.rv_sug;
      RecyclerView rvSug = ViewBindings.findChildViewById(rootView, id);
      if (rvSug == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException,
      // but only after all eight children were found.
      return new ActivityAccidentLocationBinding((ConstraintLayout) rootView, clSearch, etLocation,
          flCancel, flLocation, ivSearch, mapview, rvPoi, rvSug);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in a readable entry such as id/mapview rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
