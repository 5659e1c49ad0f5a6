/*
 * Wraps the layout_me_item_new ConstraintLayout and exposes ivMe, tvTitle, tvDesc and
 * tvMsgNumberMulti. bind casts the root, and the constructor resolves the four views in field
 * order through find, so a binding either holds all four or is never created.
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

import com.velviren.driving.R;

/** Binding for layout_me_item_new. */
public final class LayoutMeItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatImageView ivMe;
  @NonNull
  public final AppCompatTextView tvTitle;
  @NonNull
  public final AppCompatTextView tvDesc;
  @NonNull
  public final AppCompatTextView tvMsgNumberMulti;

  private LayoutMeItemNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    ivMe = find(rootView, R.id.iv_me);
    tvTitle = find(rootView, R.id.tv_title);
    tvDesc = find(rootView, R.id.tv_desc);
    tvMsgNumberMulti = find(rootView, R.id.tv_msg_number_multi);
  }

  private static <T extends View> T find(View rootView, int id) {
    // View.findViewById also checks the root itself before its descendants, so an ID placed on the
    // root would match it.
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_me_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeItemNewBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given root is not a ConstraintLayout, before any
    // lookup runs.
    return new LayoutMeItemNewBinding((ConstraintLayout) rootView);
  }
}
