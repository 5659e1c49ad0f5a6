/*
 * Binds the route-info layout: a ConstraintLayout root with twenty required descendants. These are
 * five ConstraintLayout groups, five image views, five TextViews, a MapView from com.amap.api.maps
 * and four plain views. Either inflate overload inflates R.layout.activity_rount_info and hands
 * the root to bind. bind finds each descendant once, in field order, and then either builds the
 * immutable binding or throws for the first id it cannot find. bind only locates the map view;
 * nothing here creates, resumes or otherwise drives it.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.velviren.driving.R;

public final class ActivityRountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clG;

  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final AppCompatImageView ivAddress;

  @NonNull
  public final AppCompatImageView ivG;

  @NonNull
  public final AppCompatImageView ivSpeed;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvMapTime;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * bind is the only caller and passes arguments in field order, so adding a view means changing
   * the fields, this signature and the call in bind together.
   */
  private ActivityRountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clG,
      @NonNull ConstraintLayout clSpeed, @NonNull ConstraintLayout clTime,
      @NonNull ConstraintLayout clType, @NonNull AppCompatImageView ivAddress,
      @NonNull AppCompatImageView ivG, @NonNull AppCompatImageView ivSpeed,
      @NonNull AppCompatImageView ivTime, @NonNull AppCompatImageView ivType,
      @NonNull MapView mapView, @NonNull TextView tvAddress, @NonNull TextView tvG,
      @NonNull TextView tvMapTime, @NonNull TextView tvSpeed, @NonNull TextView tvType,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clG = clG;
    this.clSpeed = clSpeed;
    this.clTime = clTime;
    this.clType = clType;
    this.ivAddress = ivAddress;
    this.ivG = ivG;
    this.ivSpeed = ivSpeed;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
    this.tvG = tvG;
    this.tvMapTime = tvMapTime;
    this.tvSpeed = tvSpeed;
    this.tvType = tvType;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because an attaching inflate
    // would return parent rather than the layout root that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_rount_info, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRountInfoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the throw below can report exactly which view failed.
    int id;
    missingId: {
      id = R.id.cl_address;
      // The assignment casts the found view to ConstraintLayout, so a view of another class under
      // cl_address throws ClassCastException here rather than breaking out.
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_g;
      ConstraintLayout clG = ViewBindings.findChildViewById(rootView, id);
      if (clG == null) {
        break missingId;
      }

      id = R.id.cl_speed;
      ConstraintLayout clSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clSpeed == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.cl_type;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.iv_address;
      AppCompatImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_g;
      AppCompatImageView ivG = ViewBindings.findChildViewById(rootView, id);
      if (ivG == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      AppCompatImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_time;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The map view must be a descendant of the root like the others; a missing map_view aborts
      // bind before any of the text views are checked.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_g;
      TextView tvG = ViewBindings.findChildViewById(rootView, id);
      if (tvG == null) {
        break missingId;
      }

      id = R.id.tv_map_time;
      TextView tvMapTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // view_1 to view_4 are typed as plain View, so any view class is accepted for them and only
      // their presence is checked.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityRountInfoBinding((ConstraintLayout) rootView, clAddress, clG, clSpeed,
          clTime, clType, ivAddress, ivG, ivSpeed, ivTime, ivType, mapView, tvAddress, tvG,
          tvMapTime, tvSpeed, tvType, view1, view2, view3, view4);
    }
    // Converts the failed id to its full resource name, so an absent map view gives a message
    // ending in id/map_view without needing the R class to read it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
