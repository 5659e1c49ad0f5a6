/*
 * Binds the accident screen, a StatusLayout root, to a refresh container, a RecyclerView, a submit
 * text view and the FrameLayout around it. inflate builds R.layout.activity_accident and delegates
 * to bind, which resolves the children in order. bind throws a NullPointerException naming the
 * first id it cannot find. The accidentStatus field and getRoot() return the same object.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityAccidentBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final SmartRefreshLayout accidentRefresh;

  @NonNull
  public final StatusLayout accidentStatus;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final RecyclerView rvAccident;

  private ActivityAccidentBinding(@NonNull StatusLayout rootView,
      @NonNull SmartRefreshLayout accidentRefresh, @NonNull StatusLayout accidentStatus,
      @NonNull AppCompatTextView btnSubmit, @NonNull FrameLayout flBtn,
      @NonNull RecyclerView rvAccident) {
    this.rootView = rootView;
    this.accidentRefresh = accidentRefresh;
    this.accidentStatus = accidentStatus;
    this.btnSubmit = btnSubmit;
    this.flBtn = flBtn;
    this.rvAccident = rvAccident;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching afterwards with addView keeps the
    // inflated StatusLayout, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_accident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccidentBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.accident_refresh;
      SmartRefreshLayout accidentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (accidentRefresh == null) {
        break missingId;
      }

      // accidentStatus is not looked up but is the root cast, because findChildViewById searches
      // only below the root. A root that is not a StatusLayout throws ClassCastException here,
      // after accident_refresh has been found but before btn_submit is checked.
      StatusLayout accidentStatus = (StatusLayout) rootView;

      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fl_btn;
      FrameLayout flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
        break missingId;
      }

      // Lookup order decides the message: with both btn_submit and rv_accident missing, the
      // exception names btn_submit.
      id = R.id.rv_accident;
      RecyclerView rvAccident = ViewBindings.findChildViewById(rootView, id);
      if (rvAccident == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as accidentStatus, so both fields hold one
      // instance.
      return new ActivityAccidentBinding((StatusLayout) rootView, accidentRefresh, accidentStatus,
          btnSubmit, flBtn, rvAccident);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
