/*
 * Binds activity_core_course, a layout with a LinearLayout root that holds four CardViews and four
 * AppCompatTextViews, and exposes each as a final field. inflate builds the tree and passes its
 * root to bind. bind resolves the eight ids in a fixed order and stops at the first missing one
 * with a NullPointerException naming it. Otherwise bind constructs the binding, so every field is
 * non-null.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityCoreCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLicense;

  @NonNull
  public final CardView cardRecord;

  @NonNull
  public final CardView cardShorthand;

  @NonNull
  public final CardView cardTest;

  @NonNull
  public final AppCompatTextView tvLicense;

  @NonNull
  public final AppCompatTextView tvShortHand;

  @NonNull
  public final AppCompatTextView tvTest;

  @NonNull
  public final AppCompatTextView tvTestRecord;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ActivityCoreCourseBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardLicense, @NonNull CardView cardRecord, @NonNull CardView cardShorthand,
      @NonNull CardView cardTest, @NonNull AppCompatTextView tvLicense,
      @NonNull AppCompatTextView tvShortHand, @NonNull AppCompatTextView tvTest,
      @NonNull AppCompatTextView tvTestRecord) {
    this.rootView = rootView;
    this.cardLicense = cardLicense;
    this.cardRecord = cardRecord;
    this.cardShorthand = cardShorthand;
    this.cardTest = cardTest;
    this.tvLicense = tvLicense;
    this.tvShortHand = tvShortHand;
    this.tvTest = tvTest;
    this.tvTestRecord = tvTestRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoreCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutParams declared on the layout's root element are dropped; use the
    // three-argument form with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoreCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens in the addView below, so the
    // inflater returns the layout root that bind needs instead of the parent.
    View root = inflater.inflate(R.layout.activity_core_course, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoreCourseBinding bind(@NonNull View rootView) {
    // Carries the failing id out of the labeled block. For example, if card_license and
    // card_record are found but card_shorthand is missing, id equals R.id.card_shorthand at the
    // throw, and the later ids are never tried.
    int id;
    missingId: {
      id = R.id.card_license;
      CardView cardLicense = ViewBindings.findChildViewById(rootView, id);
      if (cardLicense == null) {
        break missingId;
      }

      id = R.id.card_record;
      CardView cardRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardRecord == null) {
        break missingId;
      }

      id = R.id.card_shorthand;
      CardView cardShorthand = ViewBindings.findChildViewById(rootView, id);
      if (cardShorthand == null) {
        break missingId;
      }

      id = R.id.card_test;
      CardView cardTest = ViewBindings.findChildViewById(rootView, id);
      if (cardTest == null) {
        break missingId;
      }

      id = R.id.tv_license;
      AppCompatTextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_short_hand;
      AppCompatTextView tvShortHand = ViewBindings.findChildViewById(rootView, id);
      if (tvShortHand == null) {
        break missingId;
      }

      id = R.id.tv_test;
      AppCompatTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_test_record;
      AppCompatTextView tvTestRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTestRecord == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; a root of any type other than
      // LinearLayout makes this cast throw ClassCastException.
      return new ActivityCoreCourseBinding((LinearLayout) rootView, cardLicense, cardRecord,
          cardShorthand, cardTest, tvLicense, tvShortHand, tvTest, tvTestRecord);
    }
    // Converts the id into its resource name so the exception text identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
