/*
 * Binds activity_rra_risk_type_select, a RelativeLayout root holding a next button and a category
 * list. It uses the same two ids and view types as the source-select binding. inflate delegates to
 * bind, which resolves both views before the private constructor runs, so the fields are never
 * null once an instance exists.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityRraRiskTypeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final RecyclerView rvCategory;

  private ActivityRraRiskTypeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRraRiskTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRraRiskTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_rra_risk_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRraRiskTypeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      // The ids match the source-select layout, so a tree inflated from that layout would also
      // bind here without error. Only the cast checks that the root is a RelativeLayout.
      return new ActivityRraRiskTypeSelectBinding((RelativeLayout) rootView, btnNext, rvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
