/*
 * Wraps the layout_center_view layout so callers reach four child views through final fields and
 * the root through getRoot(). The inflate overloads inflate the layout and hand the root to bind.
 * bind resolves each child by id and builds the binding, or throws naming the first id that is
 * missing.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutCenterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final AppCompatTextView tvTopScore;

  private LayoutCenterViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll1,
      @NonNull AppCompatTextView tvDesc, @NonNull TextView tvItem1,
      @NonNull AppCompatTextView tvTopScore) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.tvDesc = tvDesc;
    this.tvItem1 = tvItem1;
    this.tvTopScore = tvTopScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root, not the parent; attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_center_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the first missing
    // view and stops further lookups.
    missingId: {
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_top_score;
      AppCompatTextView tvTopScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTopScore == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutCenterViewBinding((ConstraintLayout) rootView, ll1, tvDesc, tvItem1,
          tvTopScore);
    }
    // Resolves the id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
