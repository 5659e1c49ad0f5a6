/*
 * Binds the activity_traffic_reader layout, a ConstraintLayout root holding a RecyclerViewPager, a
 * ShadowLayout and two text-view buttons for known and unknown. bind resolves the four children in
 * that order and stops at the first one missing, so a returned binding always has all four. The
 * inflate overloads only create the tree and delegate to bind.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * View binding of activity_traffic_reader: its root and the views with an id.
 */
public final class ActivityTrafficReaderBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.velviren.driving.view.recyclerviewpager.RecyclerViewPager rvPager;

  @NonNull
  public final com.lihang.ShadowLayout flShadow;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnKnown;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnUnknown;

  /**
   * Called only from bind after each argument has been checked, so every public field is non-null.
   */
  private ActivityTrafficReaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.velviren.driving.view.recyclerviewpager.RecyclerViewPager rvPager, @NonNull com.lihang.ShadowLayout flShadow, @NonNull androidx.appcompat.widget.AppCompatTextView btnKnown, @NonNull androidx.appcompat.widget.AppCompatTextView btnUnknown) {
    this.rootView = rootView;
    this.rvPager = rvPager;
    this.flShadow = flShadow;
    this.btnKnown = btnKnown;
    this.btnUnknown = btnUnknown;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent. Attaching
    // is done by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_traffic_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficReaderBinding bind(@NonNull View rootView) {
    // Order matters for the error. With both fl_shadow and btn_known missing, only fl_shadow is
    // reported, because the method throws before btn_known is searched.
    com.velviren.driving.view.recyclerviewpager.RecyclerViewPager rvPager = ViewBindings.findChildViewById(rootView, R.id.rv_pager);
    if (rvPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_pager));
    }
    com.lihang.ShadowLayout flShadow = ViewBindings.findChildViewById(rootView, R.id.fl_shadow);
    if (flShadow == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_shadow));
    }
    androidx.appcompat.widget.AppCompatTextView btnKnown = ViewBindings.findChildViewById(rootView, R.id.btn_known);
    if (btnKnown == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_known));
    }
    androidx.appcompat.widget.AppCompatTextView btnUnknown = ViewBindings.findChildViewById(rootView, R.id.btn_unknown);
    if (btnUnknown == null) {
      // The message uses getResourceName, so a missing btn_unknown is reported by a full name
      // ending in :id/btn_unknown.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_unknown));
    }
    // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
    return new ActivityTrafficReaderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rvPager, flShadow, btnKnown, btnUnknown);
  }
}
