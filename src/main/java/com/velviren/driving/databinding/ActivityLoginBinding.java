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
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * Holds the views of the activity_login layout. No field is ever null because bind() throws on the
 * first view it cannot find.
 */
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

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cbAgreement, @NonNull ConstraintLayout clAgreement,
      @NonNull ConstraintLayout clLogo, @NonNull FrameLayout flBack,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivLogo, @NonNull View lineLogin,
      @NonNull View lineRegister, @NonNull LinearLayout llLogin, @NonNull LinearLayout llRegister,
      @NonNull LinearLayout llTitle, @NonNull AppCompatTextView tvAnd,
      @NonNull AppCompatImageView tvDescribe, @NonNull AppCompatImageView tvLeft,
      @NonNull TextView tvLogin, @NonNull AppCompatTextView tvPrivacy, @NonNull TextView tvRegister,
      @NonNull AppCompatTextView tvService) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.clAgreement = clAgreement;
    this.clLogo = clLogo;
    this.flBack = flBack;
    this.fragmentContainer = fragmentContainer;
    this.ivLogo = ivLogo;
    this.lineLogin = lineLogin;
    this.lineRegister = lineRegister;
    this.llLogin = llLogin;
    this.llRegister = llRegister;
    this.llTitle = llTitle;
    this.tvAnd = tvAnd;
    this.tvDescribe = tvDescribe;
    this.tvLeft = tvLeft;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvService = tvService;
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
    // Passing parent with attach false lets the inflater size the root from parent without adding
    // it. Adding is done below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // If attachToParent is true and parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the view that was
    // missing. Reordering the lookups changes which missing view gets reported first.
    missingId: {
      id = R.id.cb_agreement;
      AppCompatTextView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      id = R.id.cl_logo;
      ConstraintLayout clLogo = ViewBindings.findChildViewById(rootView, id);
      if (clLogo == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line_login;
      // These lines are typed as plain View, so any widget class with this id is accepted.
      View lineLogin = ViewBindings.findChildViewById(rootView, id);
      if (lineLogin == null) {
        break missingId;
      }

      id = R.id.line_register;
      View lineRegister = ViewBindings.findChildViewById(rootView, id);
      if (lineRegister == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_and;
      AppCompatTextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      // The layout must declare an image view under this id. Any other class throws
      // ClassCastException on assignment rather than reaching the missing-view error.
      AppCompatImageView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AppCompatImageView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_service;
      AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // Arguments are matched by position. Several neighbours share a type, so swapping two of
      // them still compiles and silently binds the wrong view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbAgreement, clAgreement,
          clLogo, flBack, fragmentContainer, ivLogo, lineLogin, lineRegister, llLogin, llRegister,
          llTitle, tvAnd, tvDescribe, tvLeft, tvLogin, tvPrivacy, tvRegister, tvService);
    }
    // Only reached after a break. The resource name is looked up from the root's resources to
    // build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
