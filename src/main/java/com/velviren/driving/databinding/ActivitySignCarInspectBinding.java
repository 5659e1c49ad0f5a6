/*
 * Holds typed references to the views of the activity_sign_car_inspect layout, whose root is a
 * NestedScrollView. The inflate overloads build the tree and hand its root to bind. bind looks up
 * one submit text view, two RecyclerViews and one more text view by id, in order, and throws on
 * the first one that is missing.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivitySignCarInspectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * rvApr and rvInspect are separate RecyclerView instances, and each needs its own adapter and
   * layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView rvApr;

  @NonNull
  public final RecyclerView rvInspect;

  @NonNull
  public final AppCompatTextView tvApr;

  private ActivitySignCarInspectBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull RecyclerView rvApr,
      @NonNull RecyclerView rvInspect, @NonNull AppCompatTextView tvApr) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvApr = rvApr;
    this.rvInspect = rvInspect;
    this.tvApr = tvApr;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignCarInspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignCarInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching, if asked for,
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_car_inspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignCarInspectBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break leaves id at the failing id, e.g. R.id.rv_inspect if btn_submit
    // and rv_apr exist but rv_inspect does not.
    missingId: {
      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rv_apr;
      RecyclerView rvApr = ViewBindings.findChildViewById(rootView, id);
      if (rvApr == null) {
        break missingId;
      }

      id = R.id.rv_inspect;
      RecyclerView rvInspect = ViewBindings.findChildViewById(rootView, id);
      if (rvInspect == null) {
        break missingId;
      }

      id = R.id.tv_apr;
      AppCompatTextView tvApr = ViewBindings.findChildViewById(rootView, id);
      if (tvApr == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView, even when
      // all four children were found.
      return new ActivitySignCarInspectBinding((NestedScrollView) rootView, btnSubmit, rvApr,
          rvInspect, tvApr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
