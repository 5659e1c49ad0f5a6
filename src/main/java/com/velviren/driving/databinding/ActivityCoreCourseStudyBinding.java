/*
 * Binds the activity_core_course_study layout to two typed fields, a MagicIndicator and a
 * ViewPager. inflate loads the layout and passes its root to bind, which looks up both views by
 * id. If either is absent, bind throws; otherwise it wraps them with the root in a new instance
 * that getRoot exposes.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velviren.driving.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCoreCourseStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager shorthandViewPager;

  private ActivityCoreCourseStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager shorthandViewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.shorthandViewPager = shorthandViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreCourseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreCourseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_core_course_study, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException; the inflater never
    // attaches the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreCourseStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // magic_indicator is looked up first, so if both views are absent, the error names that id.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.shorthand_view_pager;
      ViewPager shorthandViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shorthandViewPager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout, even though both
      // children were found.
      return new ActivityCoreCourseStudyBinding((ConstraintLayout) rootView, magicIndicator,
          shorthandViewPager);
    }
    // getResourceName converts the id held at the break into the readable name used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
