/*
 * Binds the activity_traffic layout: a LinearLayout root with three MaterialCardView entries, each
 * followed by a text view. bind checks the six views one at a time in card-then-text order and
 * throws on the first absent one, so a returned binding always carries all six. Both inflate
 * overloads create the view tree and delegate to bind.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * View binding of activity_traffic: its root and the views with an id.
 */
public final class ActivityTrafficBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardShorthand;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvShortHand;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardTest;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTest;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardStudy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvStudyCenter;

  /**
   * Only bind calls this constructor, after every argument has passed its null check, so the
   * fields are never null.
   */
  private ActivityTrafficBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.card.MaterialCardView cardShorthand, @NonNull androidx.appcompat.widget.AppCompatTextView tvShortHand, @NonNull com.google.android.material.card.MaterialCardView cardTest, @NonNull androidx.appcompat.widget.AppCompatTextView tvTest, @NonNull com.google.android.material.card.MaterialCardView cardStudy, @NonNull androidx.appcompat.widget.AppCompatTextView tvStudyCenter) {
    this.rootView = rootView;
    this.cardShorthand = cardShorthand;
    this.tvShortHand = tvShortHand;
    this.cardTest = cardTest;
    this.tvTest = tvTest;
    this.cardStudy = cardStudy;
    this.tvStudyCenter = tvStudyCenter;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even though attach is false here. Attaching
    // is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficBinding bind(@NonNull View rootView) {
    // Lookups follow the order card_shorthand, tv_short_hand, card_test, tv_test, card_study,
    // tv_study_center. A missing view stops the method before later ids are searched, so with
    // card_test absent the message names card_test even if tv_test is absent too.
    com.google.android.material.card.MaterialCardView cardShorthand = ViewBindings.findChildViewById(rootView, R.id.card_shorthand);
    if (cardShorthand == null) {
      // getResourceName returns the package:type/entry form, so the message ends in
      // :id/card_shorthand.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_shorthand));
    }
    androidx.appcompat.widget.AppCompatTextView tvShortHand = ViewBindings.findChildViewById(rootView, R.id.tv_short_hand);
    if (tvShortHand == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_short_hand));
    }
    com.google.android.material.card.MaterialCardView cardTest = ViewBindings.findChildViewById(rootView, R.id.card_test);
    if (cardTest == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_test));
    }
    androidx.appcompat.widget.AppCompatTextView tvTest = ViewBindings.findChildViewById(rootView, R.id.tv_test);
    if (tvTest == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_test));
    }
    com.google.android.material.card.MaterialCardView cardStudy = ViewBindings.findChildViewById(rootView, R.id.card_study);
    if (cardStudy == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_study));
    }
    androidx.appcompat.widget.AppCompatTextView tvStudyCenter = ViewBindings.findChildViewById(rootView, R.id.tv_study_center);
    if (tvStudyCenter == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_study_center));
    }
    // The cast assumes the layout root is a LinearLayout. Any other root throws
    // ClassCastException, and only after all six views were found.
    return new ActivityTrafficBinding((android.widget.LinearLayout) rootView, cardShorthand, tvShortHand, cardTest, tvTest, cardStudy, tvStudyCenter);
  }
}
