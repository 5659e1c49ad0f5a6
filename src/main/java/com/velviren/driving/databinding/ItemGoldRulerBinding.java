/*
 * Binds the ruler image and content text of the item_gold_ruler layout under a ConstraintLayout
 * root. inflate builds the view and, if asked, adds it to the parent. bind then resolves iv_ruler
 * and then tv_content, and the first one missing aborts with a NullPointerException carrying its
 * resource name.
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

public final class ItemGoldRulerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRuler;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemGoldRulerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRuler, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivRuler = ivRuler;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation but receives the view only when attachToParent
   * is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemGoldRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gold_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldRulerBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so the message below reports the child that was
    // actually absent, e.g. tv_content when iv_ruler was found but tv_content was not.
    int id;
    missingId: {
      id = R.id.iv_ruler;
      AppCompatImageView ivRuler = ViewBindings.findChildViewById(rootView, id);
      if (ivRuler == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type.
      return new ItemGoldRulerBinding((ConstraintLayout) rootView, ivRuler, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
