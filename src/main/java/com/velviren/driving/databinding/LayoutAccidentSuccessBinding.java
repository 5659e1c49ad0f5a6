/*
 * Gives typed access to the views of the layout_accident_success layout: a text view held as
 * btnCheckAccidentList, an image view and a second text view. Inflating builds the tree and passes
 * its root to bind. bind checks the three IDs in order and throws a NullPointerException naming
 * the first missing one; otherwise every field is set.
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

public final class LayoutAccidentSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCheckAccidentList;

  @NonNull
  public final AppCompatImageView ivAccidentSuccess;

  @NonNull
  public final AppCompatTextView tvAccidentSuccess;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private LayoutAccidentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCheckAccidentList,
      @NonNull AppCompatImageView ivAccidentSuccess, @NonNull AppCompatTextView tvAccidentSuccess) {
    this.rootView = rootView;
    this.btnCheckAccidentList = btnCheckAccidentList;
    this.ivAccidentSuccess = ivAccidentSuccess;
    this.tvAccidentSuccess = tvAccidentSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccidentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccidentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent. The parent
    // still gives the root its layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_accident_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccidentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_check_accident_list;
      AppCompatTextView btnCheckAccidentList = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAccidentList == null) {
        break missingId;
      }

      id = R.id.iv_accident_success;
      AppCompatImageView ivAccidentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivAccidentSuccess == null) {
        break missingId;
      }

      id = R.id.tv_accident_success;
      AppCompatTextView tvAccidentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccidentSuccess == null) {
        break missingId;
      }

      return new LayoutAccidentSuccessBinding((ConstraintLayout) rootView, btnCheckAccidentList,
          ivAccidentSuccess, tvAccidentSuccess);
    }
    // Only a break reaches here. If the image view is missing, id is iv_accident_success, since
    // btn_check_accident_list was found first and tv_accident_success is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
