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
import androidx.viewbinding.ViewBindings;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

/**
 * Binds activity_company_privacy, whose root is a StatusLayout. That same object is exposed both
 * through getRoot() and as statusPrivacy.
 */
public final class ActivityCompanyPrivacyBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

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
  public final StatusLayout statusPrivacy;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  private ActivityCompanyPrivacyBinding(@NonNull StatusLayout rootView,
      @NonNull AppCompatTextView btnAgree, @NonNull AppCompatTextView btnDisagree,
      @NonNull ConstraintLayout clBtn, @NonNull FrameLayout flLoading,
      @NonNull CircleProgressBar progressBar, @NonNull StatusLayout statusPrivacy,
      @NonNull AppCompatTextView tvPrivacy) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.clBtn = clBtn;
    this.flLoading = flLoading;
    this.progressBar = progressBar;
    this.statusPrivacy = statusPrivacy;
    this.tvPrivacy = tvPrivacy;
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
    // Inflates against the parent for layout params only; attaching happens below. Attaching with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_company_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_agree;
      AppCompatTextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      AppCompatTextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.cl_btn;
      ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own id can never be found
      // that way. The root is cast directly, with no missing-id check; a non-StatusLayout root
      // throws ClassCastException.
      StatusLayout statusPrivacy = (StatusLayout) rootView;

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new ActivityCompanyPrivacyBinding((StatusLayout) rootView, btnAgree, btnDisagree,
          clBtn, flLoading, progressBar, statusPrivacy, tvPrivacy);
    }
    // Reports only the first id that failed, by its resource name, such as
    // "<package>:id/btn_agree".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
