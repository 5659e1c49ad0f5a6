/*
 * Binds the activity_traffic_collect layout, a LinearLayout root holding one RecyclerViewPager.
 * inflate builds the tree and passes it to bind. bind requires the rv_pager child to exist and the
 * root to be a LinearLayout before it constructs the binding.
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
 * View binding of activity_traffic_collect: its root and the views with an id.
 */
public final class ActivityTrafficCollectBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.velviren.driving.view.recyclerviewpager.RecyclerViewPager rvPager;

  private ActivityTrafficCollectBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.velviren.driving.view.recyclerviewpager.RecyclerViewPager rvPager) {
    this.rootView = rootView;
    this.rvPager = rvPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params. attachToParent true adds the root by hand and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_traffic_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficCollectBinding bind(@NonNull View rootView) {
    // Without rv_pager the binding is not built, and the exception carries the full resource name
    // ending in :id/rv_pager.
    com.velviren.driving.view.recyclerviewpager.RecyclerViewPager rvPager = ViewBindings.findChildViewById(rootView, R.id.rv_pager);
    if (rvPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_pager));
    }
    // A root of another class fails this cast with ClassCastException.
    return new ActivityTrafficCollectBinding((android.widget.LinearLayout) rootView, rvPager);
  }
}
