/*
 * Gives typed access to the find-password screen's views so callers need no findViewById calls.
 * Either inflate overload builds the view tree from activity_find_password and hands its top view
 * to bind. bind looks up eleven child views by id and passes them, with the root, to the private
 * constructor. Every field is final and set once there, so a binding always points at the tree it
 * was bound from. A missing child id makes bind throw rather than return a binding with null
 * fields.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
* 密码找回
*/
public final class ActivityFindPasswordBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCommit;

  @NonNull
  public final ConstraintLayout clEmailCode;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etEmailCode;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatTextView ivPwd;

  @NonNull
  public final View line3;

  @NonNull
  public final AppCompatTextView tvEmailCode;

  @NonNull
  public final TextView tvGetEmailCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, after every one of the eleven lookups has returned
   * a non-null view.
   */
  private ActivityFindPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCommit, @NonNull ConstraintLayout clEmailCode,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etEmailCode,
      @NonNull AppCompatEditText etPwd, @NonNull AppCompatImageView ivEmail,
      @NonNull AppCompatTextView ivPwd, @NonNull View line3, @NonNull AppCompatTextView tvEmailCode,
      @NonNull TextView tvGetEmailCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clEmailCode = clEmailCode;
    this.etEmail = etEmail;
    this.etEmailCode = etEmailCode;
    this.etPwd = etPwd;
    this.ivEmail = ivEmail;
    this.ivPwd = ivPwd;
    this.line3 = line3;
    this.tvEmailCode = tvEmailCode;
    this.tvGetEmailCode = tvGetEmailCode;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the top view of the bound tree; every view held in the public fields sits somewhere
   * below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's top view gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view instead
    // of the parent. bind needs that view to cast it and search below it; any attachment is done
    // by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    // attachToParent true requires a non-null parent, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the view that
    // failed. Views are checked in field order and the first missing one ends the search. Example:
    // with btn_commit and cl_email_code present but et_email absent, the third check breaks with
    // id equal to R.id.et_email.
    missingId: {
      id = R.id.btn_commit;
      AppCompatButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cl_email_code;
      ConstraintLayout clEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (clEmailCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_email_code;
      AppCompatEditText etEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_email;
      AppCompatImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      AppCompatTextView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_email_code;
      AppCompatTextView tvEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCode == null) {
        break missingId;
      }

      id = R.id.tv_get_email_code;
      TextView tvGetEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetEmailCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // the bound view is not a ConstraintLayout.
      return new ActivityFindPasswordBinding((ConstraintLayout) rootView, btnCommit, clEmailCode,
          etEmail, etEmailCode, etPwd, ivEmail, ivPwd, line3, tvEmailCode, tvGetEmailCode,
          tvPhone);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the message
    // shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // In the trace above, the message would be the prefix followed by the et_email resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
