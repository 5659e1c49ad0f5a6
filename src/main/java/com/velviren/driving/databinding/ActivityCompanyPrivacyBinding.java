/*
 * Binds the activity_company_privacy layout, whose StatusLayout root is exposed both by getRoot
 * and as statusPrivacy, along with six views found by id. Unlike a lookup chain in bind, the
 * lookups run in the constructor through find. find throws a NullPointerException naming the first
 * id it cannot resolve, so any binding that is returned has every field set.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.velviren.driving.view.widget.StatusLayout;

import com.velviren.driving.R;

/** Binding for activity_company_privacy. */
public final class ActivityCompanyPrivacyBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;
  @NonNull
  public final StatusLayout statusPrivacy;
  @NonNull
  public final AppCompatTextView btnAgree;
  @NonNull
  public final AppCompatTextView btnDisagree;
  @NonNull
  public final ConstraintLayout clBtn;
  @NonNull
  public final FrameLayout flLoading;
  @NonNull
  public final CircleProgressBar progressBar;
  @NonNull
  public final AppCompatTextView tvPrivacy;

  private ActivityCompanyPrivacyBinding(@NonNull StatusLayout rootView) {
    this.rootView = rootView;
    // The status view is the root itself, so it is stored a second time rather than looked up.
    statusPrivacy = rootView;
    // The six lookups run in this order, and the first missing id aborts construction before any
    // later field is assigned.
    btnAgree = find(rootView, R.id.btn_agree);
    btnDisagree = find(rootView, R.id.btn_disagree);
    clBtn = find(rootView, R.id.cl_btn);
    flLoading = find(rootView, R.id.fl_loading);
    progressBar = find(rootView, R.id.progressBar);
    tvPrivacy = find(rootView, R.id.tv_privacy);
  }

  /**
   * The generic return lets each field's type be inferred at the call site; a view with the right
   * id but the wrong class throws ClassCastException at the assignment, not inside this method.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that bind receives this layout's root; attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyPrivacyBinding bind(@NonNull View rootView) {
    // A root that is not a StatusLayout fails this cast before any child lookup runs.
    return new ActivityCompanyPrivacyBinding((StatusLayout) rootView);
  }
}
