/*
 * Binds the layout_analyse resource, a ConstraintLayout root holding one image view and three text
 * views, to typed fields. Both inflate methods lead into bind, which resolves each child id in
 * turn and throws an exception that names the first id it cannot find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutAnalyseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAnalyse;

  @NonNull
  public final AppCompatTextView tvAnalyseContent1;

  @NonNull
  public final AppCompatTextView tvAnalyseContent2;

  @NonNull
  public final AppCompatTextView tvAnalyseDesc;

  private LayoutAnalyseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAnalyse, @NonNull AppCompatTextView tvAnalyseContent1,
      @NonNull AppCompatTextView tvAnalyseContent2, @NonNull AppCompatTextView tvAnalyseDesc) {
    this.rootView = rootView;
    this.ivAnalyse = ivAnalyse;
    this.tvAnalyseContent1 = tvAnalyseContent1;
    this.tvAnalyseContent2 = tvAnalyseContent2;
    this.tvAnalyseDesc = tvAnalyseDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only lends layout params here. The root is attached by
    // addView below when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyseBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names that view.
    int id;
    // Checks run in order: iv_analyse, then the two content views, then tv_analyse_desc. For
    // example, if tv_analyse_content_2 is absent, id is left at R.id.tv_analyse_content_2 and the
    // first two views that were found are discarded.
    missingId: {
      id = R.id.iv_analyse;
      AppCompatImageView ivAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyse == null) {
        break missingId;
      }

      id = R.id.tv_analyse_content_1;
      AppCompatTextView tvAnalyseContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseContent1 == null) {
        break missingId;
      }

      id = R.id.tv_analyse_content_2;
      AppCompatTextView tvAnalyseContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseContent2 == null) {
        break missingId;
      }

      id = R.id.tv_analyse_desc;
      AppCompatTextView tvAnalyseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout, and getRoot returns it typed
      // that way.
      return new LayoutAnalyseBinding((ConstraintLayout) rootView, ivAnalyse, tvAnalyseContent1,
          tvAnalyseContent2, tvAnalyseDesc);
    }
    // Reached only through a break, so id always holds the constant of the lookup that failed, and
    // getResourceName renders it for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
