/*
 * Holds nine views of the activity_new_login layout under a ConstraintLayout root. The inflate
 * overloads and bind all lead to the private constructor, which resolves every view through find,
 * in field order. A binding object therefore exists only once all nine lookups have succeeded.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velviren.driving.R;

/**
 * Holds the views of the activity_new_login layout (LoginActivity: account, code, invite code, agreement).
 */
public final class ActivityNewLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCommit;

  @NonNull
  public final AppCompatTextView cbAgreement;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etInvite;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvService;

  /**
   * Lookups run in field order, and the first id that find cannot resolve aborts construction. For
   * example, if et_code is missing, btnCommit and cbAgreement resolve first, and then the
   * exception names et_code.
   */
  private ActivityNewLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.btnCommit = find(rootView, R.id.btn_commit);
    this.cbAgreement = find(rootView, R.id.cb_agreement);
    this.etCode = find(rootView, R.id.et_code);
    this.etInvite = find(rootView, R.id.et_invite);
    this.etPhone = find(rootView, R.id.et_phone);
    this.flBack = find(rootView, R.id.fl_back);
    this.tvGetCode = find(rootView, R.id.tv_get_code);
    this.tvPrivacy = find(rootView, R.id.tv_privacy);
    this.tvService = find(rootView, R.id.tv_service);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params to the root here. Attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException before any lookup if the layout root is not a
    // ConstraintLayout.
    return new ActivityNewLoginBinding((ConstraintLayout) rootView);
  }

  /**
   * T is inferred from the field being assigned, so the type check happens at the assignment in
   * the constructor. A view with the right id but the wrong class fails there with
   * ClassCastException, not here.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
