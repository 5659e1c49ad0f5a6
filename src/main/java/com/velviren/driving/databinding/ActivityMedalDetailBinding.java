/*
 * Wraps the medal detail layout so callers reach its views through typed fields instead of looking
 * each one up. Callers get an instance from inflate, which builds the layout and then delegates to
 * bind, or from bind on a view tree that already exists. bind checks each required child in a
 * fixed order. It stops at the first one it cannot find and throws with that view's resource name,
 * so a returned binding has a found view in every field. getRoot hands back the same FrameLayout
 * that flMedalRoot also points to.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityMedalDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  /**
   * Not a separate child: it is the root layout itself, so changes made through it and through
   * getRoot affect one view.
   */
  @NonNull
  public final FrameLayout flMedalRoot;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final AppCompatTextView tvExplain;

  @NonNull
  public final AppCompatTextView tvMedal;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityMedalDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBack,
      @NonNull FrameLayout flMedalRoot, @NonNull AppCompatImageView ivMedal,
      @NonNull AppCompatTextView tvExplain, @NonNull AppCompatTextView tvMedal,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flMedalRoot = flMedalRoot;
    this.ivMedal = ivMedal;
    this.tvExplain = tvExplain;
    this.tvMedal = tvMedal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters; attaching
    // happens by hand afterwards, so parent must be non-null whenever attachToParent is true or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedalDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup, because findChildViewById searches only below
      // rootView and never matches the root itself.
      FrameLayout flMedalRoot = (FrameLayout) rootView;

      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      AppCompatTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      AppCompatTextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, and the
      // arguments must stay in the constructor's parameter order.
      return new ActivityMedalDetailBinding((FrameLayout) rootView, flBack, flMedalRoot, ivMedal,
          tvExplain, tvMedal, tvTitle);
    }
    // Reached only through a break, with id still set to the lookup that failed; e.g. if
    // tv_explain is absent, the message names tv_explain and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
