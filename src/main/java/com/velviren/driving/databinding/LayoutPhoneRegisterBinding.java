/*
 * Binds the layout_phone_register view tree to typed fields for its fourteen required child views.
 * The inflate overloads create the tree and forward its root to bind, which resolves every child
 * by id in a fixed order and only then calls the private constructor. The set of required ids
 * differs from the login layout's; for example, cl_email_code and tv_phone_login are required
 * here.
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

public final class LayoutPhoneRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is always the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final ConstraintLayout clEmailCode;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final ConstraintLayout clPhoneIcon;

  @NonNull
  public final AppCompatEditText etEmailCode;

  @NonNull
  public final AppCompatEditText etInvite;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final View line3;

  @NonNull
  public final AppCompatTextView tvEmailCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLogin;

  /**
   * Called only from bind once every child exists, so all fields are non-null.
   */
  private LayoutPhoneRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull ConstraintLayout clEmailCode,
      @NonNull ConstraintLayout clInvite, @NonNull ConstraintLayout clPhoneIcon,
      @NonNull AppCompatEditText etEmailCode, @NonNull AppCompatEditText etInvite,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivPhone,
      @NonNull View line3, @NonNull AppCompatTextView tvEmailCode, @NonNull TextView tvGetCode,
      @NonNull AppCompatTextView tvInvite, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneLogin) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clEmailCode = clEmailCode;
    this.clInvite = clInvite;
    this.clPhoneIcon = clPhoneIcon;
    this.etEmailCode = etEmailCode;
    this.etInvite = etInvite;
    this.etPhone = etPhone;
    this.ivPhone = ivPhone;
    this.line3 = line3;
    this.tvEmailCode = tvEmailCode;
    this.tvGetCode = tvGetCode;
    this.tvInvite = tvInvite;
    this.tvPhone = tvPhone;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, not parent, and still
    // uses parent, if one is given, to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_phone_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is added after inflation
      // so that bind still gets the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Breaking out of this block skips the return; id is assigned before each lookup, so it always
    // names the view that was just tried.
    missingId: {
      id = R.id.btn_commit;
      // Null means no view under rootView has this id; the assignment casts to the declared type,
      // so a view of the wrong class throws ClassCastException instead.
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cl_email_code;
      ConstraintLayout clEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (clEmailCode == null) {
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

      id = R.id.et_email_code;
      AppCompatEditText etEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCode == null) {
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

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_email_code;
      // tv_email_code and tv_invite are declared AppCompatTextView, so those views must be of that
      // class, while the other text views only need to be TextView.
      AppCompatTextView tvEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      AppCompatTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeed; casting the root throws ClassCastException
      // if it is not a LinearLayout.
      return new LayoutPhoneRegisterBinding((LinearLayout) rootView, btnCommit, clEmailCode, clInvite,
          clPhoneIcon, etEmailCode, etInvite, etPhone, ivPhone, line3, tvEmailCode, tvGetCode,
          tvInvite, tvPhone, tvPhoneLogin);
    }
    // Example: with cl_invite and tv_phone_login both absent, the block breaks at cl_invite, the
    // third lookup, so only cl_invite is named. getResourceName gives the full resource name for
    // the int id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, not as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
