/*
 * Binds item_accident_list, a ConstraintLayout row with an arrow icon and three text views.
 * inflate builds the tree and calls bind. bind checks ic_arrow, takes the root directly for
 * rootAccident, then checks the three text views and throws naming the first absent id. The root
 * is exposed twice, through getRoot and through rootAccident.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemAccidentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icArrow;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout rootAccident;

  @NonNull
  public final TextView tvAccidentAddress;

  @NonNull
  public final TextView tvAccidentNum;

  @NonNull
  public final TextView tvAction;

  /**
   * Private, so every instance carries children that bind has confirmed exist.
   */
  private ItemAccidentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icArrow, @NonNull ConstraintLayout rootAccident,
      @NonNull TextView tvAccidentAddress, @NonNull TextView tvAccidentNum,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.rootAccident = rootAccident;
    this.tvAccidentAddress = tvAccidentAddress;
    this.tvAccidentNum = tvAccidentNum;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccidentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccidentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the row's root, not the parent. A true attachToParent
    // requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_accident_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccidentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ic_arrow is checked first, so its absence is reported even when the text views are missing
      // too.
      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      // The root is used directly, so this step needs no lookup and cannot break out. A root that
      // is not a ConstraintLayout throws ClassCastException here, but only after ic_arrow was
      // found.
      ConstraintLayout rootAccident = (ConstraintLayout) rootView;

      id = R.id.tv_accident_address;
      TextView tvAccidentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAccidentAddress == null) {
        break missingId;
      }

      id = R.id.tv_accident_num;
      TextView tvAccidentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccidentNum == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null.
      return new ItemAccidentListBinding((ConstraintLayout) rootView, icArrow, rootAccident,
          tvAccidentAddress, tvAccidentNum, tvAction);
    }
    // id holds the failed lookup. With ic_arrow present but tv_accident_address and tv_action
    // missing, the message names tv_accident_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
