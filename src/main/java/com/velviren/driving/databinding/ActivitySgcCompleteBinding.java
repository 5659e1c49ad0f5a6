/*
 * Binds the two views of the activity_sgc_complete layout, btnNext and ivSgc, under a LinearLayout
 * root. inflate builds the tree from the layout and passes its root to bind. bind looks up
 * btn_next and then iv_sgc, and constructs the binding only when both are found. Otherwise it
 * throws a NullPointerException naming the missing id.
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

public final class ActivitySgcCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnNext is typed AppCompatTextView, so the view at btn_next must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatImageView ivSgc;

  private ActivitySgcCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnNext, @NonNull AppCompatImageView ivSgc) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivSgc = ivSgc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySgcCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySgcCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; with attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_sgc_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySgcCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_sgc;
      AppCompatImageView ivSgc = ViewBindings.findChildViewById(rootView, id);
      if (ivSgc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not the missing-view error.
      return new ActivitySgcCompleteBinding((LinearLayout) rootView, btnNext, ivSgc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
