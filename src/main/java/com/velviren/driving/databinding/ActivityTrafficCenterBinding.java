/*
 * Binds the activity_traffic_center layout, a LinearLayout root holding a MagicIndicator tab strip
 * and a ViewPager. Both inflate overloads build the tree and hand it to bind. bind resolves the
 * indicator before the pager and throws on the first that is absent, so a returned binding always
 * holds both.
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
 * View binding of activity_traffic_center: its root and the views with an id.
 */
public final class ActivityTrafficCenterBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  private ActivityTrafficCenterBinding(@NonNull android.widget.LinearLayout rootView, @NonNull net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent by hand, so parent must then be non-null. Parent
    // still supplies layout params when attach is false.
    View root = inflater.inflate(R.layout.activity_traffic_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficCenterBinding bind(@NonNull View rootView) {
    // A missing magic_indicator throws before view_pager is looked for. The message gives the full
    // resource name, ending in :id/magic_indicator.
    net.lucode.hackware.magicindicator.MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
    if (magicIndicator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.magic_indicator));
    }
    androidx.viewpager.widget.ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager));
    }
    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityTrafficCenterBinding((android.widget.LinearLayout) rootView, magicIndicator, viewPager);
  }
}
