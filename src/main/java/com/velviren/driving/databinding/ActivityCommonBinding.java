/*
 * Gives typed access to the activity_common layout, which has a LinearLayout root, a
 * ConstraintLayout cache row, an arrow image and two text views. inflate creates the tree and
 * hands its root to bind. bind resolves all four children by ID before calling the private
 * constructor, so every public field is set once and is never null.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCache;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvCache;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityCommonBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCache, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvCache, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clCache = clCache;
    this.ivArrow = ivArrow;
    this.tvCache = tvCache;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from any container; callers
    // that add the view to a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_cache, iv_arrow, tv_cache, tv_title; id holds whichever one
    // failed, so its resource name goes into the exception.
    missingId: {
      id = R.id.cl_cache;
      ConstraintLayout clCache = ViewBindings.findChildViewById(rootView, id);
      if (clCache == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      AppCompatTextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after all four
      // lookups have succeeded.
      return new ActivityCommonBinding((LinearLayout) rootView, clCache, ivArrow, tvCache, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
