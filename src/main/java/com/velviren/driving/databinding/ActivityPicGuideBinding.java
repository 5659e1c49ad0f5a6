/*
 * Binds the views of the activity_pic_guide layout to typed fields. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up five required child views by ID and
 * throws on the first one it cannot find. It is also the only path to the private constructor, so
 * every public field of a returned instance is non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.velviren.driving.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPicGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideLine;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPre;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so that instances come only from bind, after each argument has been null-checked.
   */
  private ActivityPicGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View guideLine,
      @NonNull MagicIndicator magicIndicator, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvPre, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.magicIndicator = magicIndicator;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the layout's root view no parent-generated layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, because with true LayoutInflater
    // returns the parent and bind would search the wrong root. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pic_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null jumps past the constructor call, so when
    // several views are absent only the earliest is reported, such as guide_line before
    // view_pager.
    missingId: {
      id = R.id.guide_line;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      AppCompatTextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPicGuideBinding((ConstraintLayout) rootView, guideLine, magicIndicator,
          tvNext, tvPre, viewPager);
    }
    // Turns the int held in id into its resource name, such as one ending in id/tv_pre, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
