/*
 * Binds the login screen's layout to typed fields: a logo area, the login and register tabs with
 * their underline views, a fragment container, a back control and the agreement row with its
 * service and privacy links. Unlike the other bindings, the private constructor fills each field
 * itself through the shared find helper, and bind only casts the root and calls it. A missing
 * child makes find throw partway through the constructor, so no binding is returned unless all
 * eighteen children exist.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velviren.driving.R;

/** Binding for activity_login. */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatTextView cbAgreement;
  @NonNull
  public final ConstraintLayout clAgreement;
  @NonNull
  public final ConstraintLayout clLogo;
  @NonNull
  public final FrameLayout flBack;
  @NonNull
  public final FrameLayout fragmentContainer;
  @NonNull
  public final ImageView ivLogo;
  @NonNull
  public final View lineLogin;
  @NonNull
  public final View lineRegister;
  @NonNull
  public final LinearLayout llLogin;
  @NonNull
  public final LinearLayout llRegister;
  @NonNull
  public final LinearLayout llTitle;
  @NonNull
  public final AppCompatTextView tvAnd;
  @NonNull
  public final AppCompatImageView tvDescribe;
  @NonNull
  public final AppCompatImageView tvLeft;
  @NonNull
  public final TextView tvLogin;
  @NonNull
  public final AppCompatTextView tvPrivacy;
  @NonNull
  public final TextView tvRegister;
  @NonNull
  public final AppCompatTextView tvService;

  /**
   * Fields are filled in this order, so when several views are missing, the exception names the
   * first one in this list.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // cbAgreement is typed as a text view, not a checkbox, so the layout's view with this ID must
    // be an AppCompatTextView or subclass.
    cbAgreement = find(rootView, R.id.cb_agreement);
    clAgreement = find(rootView, R.id.cl_agreement);
    clLogo = find(rootView, R.id.cl_logo);
    flBack = find(rootView, R.id.fl_back);
    fragmentContainer = find(rootView, R.id.fragment_container);
    ivLogo = find(rootView, R.id.iv_logo);
    lineLogin = find(rootView, R.id.line_login);
    lineRegister = find(rootView, R.id.line_register);
    llLogin = find(rootView, R.id.ll_login);
    llRegister = find(rootView, R.id.ll_register);
    llTitle = find(rootView, R.id.ll_title);
    tvAnd = find(rootView, R.id.tv_and);
    tvDescribe = find(rootView, R.id.tv_describe);
    // This ID is written in camel case, unlike the others, and must match the layout exactly.
    tvLeft = find(rootView, R.id.tvLeft);
    tvLogin = find(rootView, R.id.tv_login);
    tvPrivacy = find(rootView, R.id.tv_privacy);
    tvRegister = find(rootView, R.id.tv_register);
    tvService = find(rootView, R.id.tv_service);
  }

  /**
   * The view's type is inferred from the field it is assigned to, so a wrong type in the layout
   * shows up as a ClassCastException at that assignment, not here.
   */
  private static <T extends View> T find(View rootView, int id) {
    // findViewById also checks the root itself, not only its children, unlike the ViewBindings
    // lookup used by the other bindings.
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; otherwise the root stays
    // detached.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The only check made here is the cast; all child lookups and any missing-view exception
    // happen inside the constructor.
    return new ActivityLoginBinding((ConstraintLayout) rootView);
  }
}
