/*
 * Binds the layout_email_register views: e-mail, e-mail code, password and invite fields, an
 * invite ConstraintLayout, a commit button, a get-code text and a phone-register text. The inflate
 * overloads inflate the layout, optionally attach it and call bind, which casts the root to
 * ConstraintLayout. The constructor then resolves all eight views through find and fails on the
 * first absent id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of the layout_email_register layout (EmailRegisterView: e-mail, code, password, invite code).
 */
public final class LayoutEmailRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCommit;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etEmailCode;

  @NonNull
  public final AppCompatEditText etInvite;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final TextView tvGetEmailCode;

  @NonNull
  public final TextView tvPhoneRegister;

  private LayoutEmailRegisterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.btnCommit = find(rootView, R.id.btn_commit);
    // clInvite is a nested ConstraintLayout found by id, a view distinct from the root.
    this.clInvite = find(rootView, R.id.cl_invite);
    this.etEmail = find(rootView, R.id.et_email);
    this.etEmailCode = find(rootView, R.id.et_email_code);
    this.etInvite = find(rootView, R.id.et_invite);
    this.etPwd = find(rootView, R.id.et_pwd);
    this.tvGetEmailCode = find(rootView, R.id.tv_get_email_code);
    this.tvPhoneRegister = find(rootView, R.id.tv_phone_register);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this step. Attaching needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.layout_email_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailRegisterBinding bind(@NonNull View rootView) {
    return new LayoutEmailRegisterBinding((ConstraintLayout) rootView);
  }

  /**
   * A null from ViewBindings.findChildViewById becomes a NullPointerException with the id's
   * resource name. Because the constructor calls this for each field in turn, a missing et_invite,
   * for example, is reported only after btn_commit, cl_invite, et_email and et_email_code were
   * found.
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
