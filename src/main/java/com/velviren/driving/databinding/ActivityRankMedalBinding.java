/*
 * Binds the rank and medal screen's layout, a ConstraintLayout root holding an indicator
 * container, a back button area, a top indicator row, a MagicIndicator and a ViewPager, into final
 * typed fields. Callers inflate the layout resource or bind an existing root. bind resolves all
 * five children by id in declaration order before constructing the instance, and throws naming the
 * first child it could not find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviren.driving.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityRankMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIndicator;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llTopIndicator;

  /**
   * The indicator view comes from the MagicIndicator library.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Exposed so the caller can attach an adapter, for example to pair pages with magicIndicator;
   * this class does neither.
   */
  @NonNull
  public final ViewPager rankMedalViewPager;

  private ActivityRankMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndicator, @NonNull FrameLayout flBack,
      @NonNull LinearLayout llTopIndicator, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager rankMedalViewPager) {
    this.rootView = rootView;
    this.clIndicator = clIndicator;
    this.flBack = flBack;
    this.llTopIndicator = llTopIndicator;
    this.magicIndicator = magicIndicator;
    this.rankMedalViewPager = rankMedalViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent. The following
    // addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rank_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankMedalBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. With five checks in the order cl_indicator, fl_back,
    // ll_top_indicator, magic_indicator, rank_medal_view_pager, a layout lacking only
    // magic_indicator passes the first three checks and breaks on the fourth with id set to
    // magic_indicator.
    missingId: {
      id = R.id.cl_indicator;
      // The lookup assigns to a ConstraintLayout variable, so a view with this id of another class
      // fails with ClassCastException rather than the missing-view error.
      ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clIndicator == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ll_top_indicator;
      LinearLayout llTopIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llTopIndicator == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rank_medal_view_pager;
      ViewPager rankMedalViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankMedalViewPager == null) {
        break missingId;
      }

      // All five children are non-null here, which upholds the @NonNull fields; the root cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRankMedalBinding((ConstraintLayout) rootView, clIndicator, flBack,
          llTopIndicator, magicIndicator, rankMedalViewPager);
    }
    // The exception message uses the resource name, not the numeric id, so the missing view can be
    // read in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
