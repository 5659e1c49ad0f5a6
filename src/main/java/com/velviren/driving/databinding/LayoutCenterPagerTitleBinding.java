/*
 * Wraps the layout_center_pager_title layout so callers reach its views through final fields
 * instead of repeated lookups. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind finds each required child by id and builds the binding, or throws if a child is
 * missing. bind can also be called on its own for a view inflated elsewhere.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutCenterPagerTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDangerousBg;

  /**
   * Not a looked-up child: bind fills this with the root view cast to FrameLayout, so it is the
   * same object that getRoot() returns.
   */
  @NonNull
  public final FrameLayout flRootBg;

  @NonNull
  public final AppCompatImageView ivDangerousTitle;

  @NonNull
  public final AppCompatTextView tvDangerousTitle;

  @NonNull
  public final TextView tvNumber;

  private LayoutCenterPagerTitleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDangerousBg, @NonNull FrameLayout flRootBg,
      @NonNull AppCompatImageView ivDangerousTitle, @NonNull AppCompatTextView tvDangerousTitle,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.clDangerousBg = clDangerousBg;
    this.flRootBg = flRootBg;
    this.ivDangerousTitle = ivDangerousTitle;
    this.tvDangerousTitle = tvDangerousTitle;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterPagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterPagerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params, but attach is always false; inflating
    // with true would return the parent, not this layout's root, and bind would then search the
    // wrong view. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_center_pager_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterPagerTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first missing view; views after it are not looked up. findChildViewById searches the root's
    // descendants, not the root itself.
    missingId: {
      id = R.id.cl_dangerous_bg;
      ConstraintLayout clDangerousBg = ViewBindings.findChildViewById(rootView, id);
      if (clDangerousBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout, even when every child
      // was found.
      FrameLayout flRootBg = (FrameLayout) rootView;

      id = R.id.iv_dangerous_title;
      AppCompatImageView ivDangerousTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDangerousTitle == null) {
        break missingId;
      }

      id = R.id.tv_dangerous_title;
      AppCompatTextView tvDangerousTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerousTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new LayoutCenterPagerTitleBinding((FrameLayout) rootView, clDangerousBg, flRootBg,
          ivDangerousTitle, tvDangerousTitle, tvNumber);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g. the
    // tv_number entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
