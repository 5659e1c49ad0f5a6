/*
 * Binds the invite code check layout, which has a ConstraintLayout root, to eight typed child
 * views: four AppCompatTextViews, one ClearEditText, one FrameLayout and two AppCompatImageViews.
 * inflate produces the tree and delegates to bind. bind searches for each id in the order the
 * fields are declared. It either returns a fully populated holder or throws, so no field of a
 * returned binding is null.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.ClearEditText;
import com.velviren.driving.R;

public final class ActivityInviteCodeCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountTitle;

  @NonNull
  public final AppCompatTextView accountTitleDesc;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnSkipLogin;

  @NonNull
  public final ClearEditText evInvite;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final AppCompatImageView ivInviteCode;

  /**
   * Typed AppCompatImageView; its layout id is R.id.tvLeft, written in camelCase unlike the other
   * ids here.
   */
  @NonNull
  public final AppCompatImageView tvLeft;

  private ActivityInviteCodeCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountTitle, @NonNull AppCompatTextView accountTitleDesc,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView btnSkipLogin,
      @NonNull ClearEditText evInvite, @NonNull FrameLayout flBack,
      @NonNull AppCompatImageView ivInviteCode, @NonNull AppCompatImageView tvLeft) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.accountTitleDesc = accountTitleDesc;
    this.btnConfirm = btnConfirm;
    this.btnSkipLogin = btnSkipLogin;
    this.evInvite = evInvite;
    this.flBack = flBack;
    this.ivInviteCode = ivInviteCode;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteCodeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteCodeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params but attachToParent is false here, because the
    // explicit addView below does the attaching; that call needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_code_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteCodeCheckBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, break exits this block with id still set to that view's id, and
    // the code below reports it. For example, if ev_invite is absent, the four text views were
    // already found, flBack onward are never searched, and the message names ev_invite.
    missingId: {
      id = R.id.account_title;
      AppCompatTextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.account_title_desc;
      AppCompatTextView accountTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (accountTitleDesc == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip_login;
      AppCompatTextView btnSkipLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipLogin == null) {
        break missingId;
      }

      id = R.id.ev_invite;
      ClearEditText evInvite = ViewBindings.findChildViewById(rootView, id);
      if (evInvite == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_invite_code;
      AppCompatImageView ivInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCode == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      AppCompatImageView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast rather than found, so a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityInviteCodeCheckBinding((ConstraintLayout) rootView, accountTitle,
          accountTitleDesc, btnConfirm, btnSkipLogin, evInvite, flBack, ivInviteCode, tvLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
