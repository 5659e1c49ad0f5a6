/*
 * Binds layout item_damage, a ConstraintLayout root holding one AppCompatImageView found under
 * R.id.iv_damage, to a typed object. inflate builds the tree and calls bind. bind throws a
 * NullPointerException naming iv_damage if it is absent and otherwise stores the root and the
 * image in final fields.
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

public final class ItemDamageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDamage;

  private ItemDamageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDamage) {
    this.rootView = rootView;
    this.ivDamage = ivDamage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDamageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDamageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens through addView, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_damage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDamageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_damage;
      AppCompatImageView ivDamage = ViewBindings.findChildViewById(rootView, id);
      if (ivDamage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ItemDamageBinding((ConstraintLayout) rootView, ivDamage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
