/*
 * Wraps a medal item: a LinearLayout root holding an image and a name text view. inflate builds
 * the tree from the layout, and bind looks up the two children by id, failing with the name of
 * whichever is missing first. rootMedal is the root cast to LinearLayout, the same object getRoot
 * returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final LinearLayout rootMedal;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemMedalBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivMedal,
      @NonNull LinearLayout rootMedal, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.rootMedal = rootMedal;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root for bind; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      // Runs after iv_medal is found; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout rootMedal = (LinearLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMedalBinding((LinearLayout) rootView, ivMedal, rootMedal, tvName);
    }
    // If iv_medal is absent, tv_name is never looked up, and the message names iv_medal only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
