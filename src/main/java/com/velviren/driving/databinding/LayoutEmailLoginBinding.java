/*
 * Binds the layout_email_login views: e-mail and password fields, a commit button, and the
 * find-password and phone-login texts. bind casts the root and hands it to the constructor, which
 * fills each field through find. The inflate overloads just inflate the layout, optionally attach
 * it and call bind.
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
 * Holds the views of the layout_email_login layout (EmailLoginView: e-mail and password).
 */
public final class LayoutEmailLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCommit;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvPhoneLogin;

  private LayoutEmailLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // Lookups go in this order, so with several ids absent the exception names the earliest one,
    // for example btn_commit before et_pwd.
    this.btnCommit = find(rootView, R.id.btn_commit);
    this.etEmail = find(rootView, R.id.et_email);
    this.etPwd = find(rootView, R.id.et_pwd);
    this.tvFindPassword = find(rootView, R.id.tv_find_password);
    this.tvPhoneLogin = find(rootView, R.id.tv_phone_login);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only contributes layout parameters. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailLoginBinding bind(@NonNull View rootView) {
    return new LayoutEmailLoginBinding((ConstraintLayout) rootView);
  }

  /**
   * Searches the root's children through ViewBindings.findChildViewById and turns a null result
   * into a NullPointerException carrying the id's resource name. As a result, a binding that has
   * been built never holds a null field.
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
