/*
 * Binds the four child views of the item_dangerous_type layout, which sits under a
 * ConstraintLayout root, into final fields so callers can reach them without repeated lookups.
 * Both inflate overloads end in bind. bind checks the children in a fixed order and stops at the
 * first one that is absent, throwing with that view's resource name, so a binding is only built
 * when all four views are present.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

public final class ItemDangerousTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView indicator;

  @NonNull
  public final RoundedImageView ivDangerous;

  @NonNull
  public final AppCompatTextView tvDangerous;

  @NonNull
  public final AppCompatTextView tvDangerousNum;

  private ItemDangerousTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView indicator, @NonNull RoundedImageView ivDangerous,
      @NonNull AppCompatTextView tvDangerous, @NonNull AppCompatTextView tvDangerousNum) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivDangerous = ivDangerous;
    this.tvDangerous = tvDangerous;
    this.tvDangerousNum = tvDangerousNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDangerousTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent's layout params can apply to the root,
   * then adds the root by hand when attachToParent is true; in that case parent must be non-null
   * or addView fails.
   */
  @NonNull
  public static ItemDangerousTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dangerous_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDangerousTypeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was not found;
    // for example if indicator and iv_dangerous resolve but tv_dangerous does not, the exception
    // carries the tv_dangerous resource name and tv_dangerous_num is never looked up.
    int id;
    missingId: {
      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_dangerous;
      RoundedImageView ivDangerous = ViewBindings.findChildViewById(rootView, id);
      if (ivDangerous == null) {
        break missingId;
      }

      id = R.id.tv_dangerous;
      AppCompatTextView tvDangerous = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerous == null) {
        break missingId;
      }

      id = R.id.tv_dangerous_num;
      AppCompatTextView tvDangerousNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDangerousNum == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ItemDangerousTypeBinding((ConstraintLayout) rootView, indicator, ivDangerous,
          tvDangerous, tvDangerousNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
