/*
 * Wraps the item_guide layout, which needs only one looked-up child, the iv_guide_bg image. The
 * root ConstraintLayout is exposed twice, through getRoot and the rootGuideBg field. inflate
 * creates the view and may attach it before bind resolves that child, throwing with its resource
 * name if it is absent.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuideBg;

  @NonNull
  public final ConstraintLayout rootGuideBg;

  private ItemGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGuideBg, @NonNull ConstraintLayout rootGuideBg) {
    this.rootView = rootView;
    this.ivGuideBg = ivGuideBg;
    this.rootGuideBg = rootGuideBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_guide_bg;
      AppCompatImageView ivGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideBg == null) {
        break missingId;
      }

      // rootGuideBg is the bound view cast, not a lookup, so it cannot be missing; a root of
      // another type fails this cast instead.
      ConstraintLayout rootGuideBg = (ConstraintLayout) rootView;

      return new ItemGuideBinding((ConstraintLayout) rootView, ivGuideBg, rootGuideBg);
    }
    // Only the iv_guide_bg lookup can break out to here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
