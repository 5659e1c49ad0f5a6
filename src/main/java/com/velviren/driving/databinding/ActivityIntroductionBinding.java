/*
 * Holds typed references to the introduction layout's three text views under its LinearLayout
 * root. inflate builds the view tree and passes it to bind. bind finds each text view by id in a
 * fixed order and returns a new holder only when all three exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView descCoach;

  @NonNull
  public final AppCompatTextView descLoveddt;

  @NonNull
  public final TextView tvDesc;

  private ActivityIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView descCoach, @NonNull AppCompatTextView descLoveddt,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.descCoach = descCoach;
    this.descLoveddt = descLoveddt;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc_coach;
      AppCompatTextView descCoach = ViewBindings.findChildViewById(rootView, id);
      if (descCoach == null) {
        break missingId;
      }

      id = R.id.desc_loveddt;
      AppCompatTextView descLoveddt = ViewBindings.findChildViewById(rootView, id);
      if (descLoveddt == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is never looked up by id, so this cast throws ClassCastException if the layout's
      // top element is not a LinearLayout.
      return new ActivityIntroductionBinding((LinearLayout) rootView, descCoach, descLoveddt, tvDesc);
    }
    // getResourceName turns the failing int id into its full resource name in package:type/entry
    // form. A missing tv_desc, for example, is reported with an entry ending in id/tv_desc instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
