/*
 * Exposes the rounded image and description text of the item_euqity layout, whose root is a
 * ConstraintLayout. Both inflate overloads finish in bind, which requires iv_equity and then
 * tv_desc and throws naming whichever it fails to find first.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

public final class ItemEuqityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivEquity;

  @NonNull
  public final AppCompatTextView tvDesc;

  private ItemEuqityBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivEquity,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.ivEquity = ivEquity;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEuqityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attaching forced off and then added to parent by hand when
   * requested, so a null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static ItemEuqityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_euqity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEuqityBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break jumps past the return to the throw below, and id at that point
    // identifies the missing child, e.g. tv_desc when iv_equity was found.
    missingId: {
      id = R.id.iv_equity;
      RoundedImageView ivEquity = ViewBindings.findChildViewById(rootView, id);
      if (ivEquity == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemEuqityBinding((ConstraintLayout) rootView, ivEquity, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
