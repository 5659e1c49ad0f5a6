/*
 * Inflates or binds activity_traffic_shorthand_detail, holding its LinearLayout root, a
 * MagicIndicator and a ViewPager. Each inflate call ends in bind, which resolves the indicator
 * first and the pager second. If either is missing, bind throws a NullPointerException carrying
 * its resource name, so a constructed binding has both views.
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
 * View binding of activity_traffic_shorthand_detail: its root and the views with an id.
 */
public final class ActivityTrafficShorthandDetailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final androidx.viewpager.widget.ViewPager shorthandViewPager;

  private ActivityTrafficShorthandDetailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull net.lucode.hackware.magicindicator.MagicIndicator magicIndicator, @NonNull androidx.viewpager.widget.ViewPager shorthandViewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.shorthandViewPager = shorthandViewPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficShorthandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root, with no parent to size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficShorthandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_traffic_shorthand_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this call throws, so that
      // combination needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficShorthandDetailBinding bind(@NonNull View rootView) {
    // The indicator is checked before the pager, so if both ids are absent the error names
    // magic_indicator.
    net.lucode.hackware.magicindicator.MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, R.id.magic_indicator);
    if (magicIndicator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.magic_indicator));
    }
    androidx.viewpager.widget.ViewPager shorthandViewPager = ViewBindings.findChildViewById(rootView, R.id.shorthand_view_pager);
    if (shorthandViewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shorthand_view_pager));
    }
    // Views are passed in the same order as the fields; the cast fails with ClassCastException if
    // rootView is not a LinearLayout.
    return new ActivityTrafficShorthandDetailBinding((android.widget.LinearLayout) rootView, magicIndicator, shorthandViewPager);
  }
}
