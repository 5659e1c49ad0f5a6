/*
 * Binds the layout_phone_login view tree to typed fields, so callers reach its sixteen child views
 * without doing their own lookups. Either inflate overload builds the tree and passes its root to
 * bind. bind finds each required child by id and hands them all to the private constructor, which
 * stores them in final fields. A binding is only ever built with every child present, and its
 * fields never change after construction.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutPhoneLoginBinding implements ViewBinding {
  /**
   * Held as the layout's root and returned by getRoot; bind casts it to LinearLayout before it
   * reaches the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clCodeIcon;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final ConstraintLayout clPhoneIcon;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etInvite;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEmailLogin;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, after all sixteen lookups have succeeded, so no field is ever null.
   */
  private LayoutPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCommit,
      @NonNull ConstraintLayout clCode, @NonNull ConstraintLayout clCodeIcon,
      @NonNull ConstraintLayout clInvite, @NonNull ConstraintLayout clPhoneIcon,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etInvite,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivCode,
      @NonNull AppCompatImageView ivPhone, @NonNull View line1, @NonNull TextView tvCode,
      @NonNull TextView tvEmailLogin, @NonNull TextView tvGetCode,
      @NonNull AppCompatTextView tvInvite, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clCode = clCode;
    this.clCodeIcon = clCodeIcon;
    this.clInvite = clInvite;
    this.clPhoneIcon = clPhoneIcon;
    this.etCode = etCode;
    this.etInvite = etInvite;
    this.etPhone = etPhone;
    this.ivCode = ivCode;
    this.ivPhone = ivPhone;
    this.line1 = line1;
    this.tvCode = tvCode;
    this.tvEmailLogin = tvEmailLogin;
    this.tvGetCode = tvGetCode;
    this.tvInvite = tvInvite;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with false it returns the inflated root
    // rather than parent, and that root is the view bind must receive.
    View root = inflater.inflate(R.layout.layout_phone_login, parent, false);
    // Attaching is done here instead, and parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block lets any failed lookup skip the final return and fall through to the
    // error path, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_commit;
      // A null result means no view under rootView has this id; the result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException.
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cl_code;
      ConstraintLayout clCode = ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.cl_code_icon;
      ConstraintLayout clCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (clCodeIcon == null) {
        break missingId;
      }

      id = R.id.cl_invite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.cl_phone_icon;
      ConstraintLayout clPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneIcon == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_invite;
      AppCompatEditText etInvite = ViewBindings.findChildViewById(rootView, id);
      if (etInvite == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_code;
      AppCompatImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_email_login;
      TextView tvEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLogin == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      // Declared as AppCompatTextView, unlike the TextView fields, so the tv_invite view must be
      // that class or a subclass of it.
      AppCompatTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new LayoutPhoneLoginBinding((LinearLayout) rootView, btnCommit, clCode, clCodeIcon,
          clInvite, clPhoneIcon, etCode, etInvite, etPhone, ivCode, ivPhone, line1, tvCode,
          tvEmailLogin, tvGetCode, tvInvite, tvPhone);
    }
    // Reached only through a break, so id names the first missing view in lookup order: if et_code
    // and tv_phone are both absent, the lookups stop at et_code and that name is reported.
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
