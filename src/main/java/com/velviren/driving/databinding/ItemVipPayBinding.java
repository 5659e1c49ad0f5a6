/*
 * Wraps the item_vip_pay layout, which holds two parallel payment rows, each with a container, an
 * icon, a label and a check image, plus a pay_method container and a plain pay_view. Inflation
 * builds the tree and passes it to bind, and bind resolves all ten children before any instance
 * exists. Callers therefore get either a complete set of typed references or an exception. The
 * fields are final and public, and the root stays private behind getRoot.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemVipPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cbAlipay;

  @NonNull
  public final AppCompatImageView cbWechat;

  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clPayMethod;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final AppCompatImageView ivAlipay;

  @NonNull
  public final AppCompatImageView ivWechat;

  /**
   * payView is typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View payView;

  @NonNull
  public final AppCompatTextView tvAlipay;

  @NonNull
  public final AppCompatTextView tvWechat;

  private ItemVipPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cbAlipay, @NonNull AppCompatImageView cbWechat,
      @NonNull ConstraintLayout clAlipay, @NonNull ConstraintLayout clPayMethod,
      @NonNull ConstraintLayout clWechat, @NonNull AppCompatImageView ivAlipay,
      @NonNull AppCompatImageView ivWechat, @NonNull View payView,
      @NonNull AppCompatTextView tvAlipay, @NonNull AppCompatTextView tvWechat) {
    this.rootView = rootView;
    this.cbAlipay = cbAlipay;
    this.cbWechat = cbWechat;
    this.clAlipay = clAlipay;
    this.clPayMethod = clPayMethod;
    this.clWechat = clWechat;
    this.ivAlipay = ivAlipay;
    this.ivWechat = ivWechat;
    this.payView = payView;
    this.tvAlipay = tvAlipay;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout params come from the
    // layout file alone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPayBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order from cb_alipay to tv_wechat, and id always holds the one just
    // attempted, so the exception names the first missing child. For example, if only cl_wechat is
    // absent, both cb lookups, cl_alipay and cl_pay_method succeed and the message names
    // cl_wechat.
    missingId: {
      id = R.id.cb_alipay;
      AppCompatImageView cbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cb_wechat;
      AppCompatImageView cbWechat = ViewBindings.findChildViewById(rootView, id);
      if (cbWechat == null) {
        break missingId;
      }

      id = R.id.cl_alipay;
      ConstraintLayout clAlipay = ViewBindings.findChildViewById(rootView, id);
      if (clAlipay == null) {
        break missingId;
      }

      id = R.id.cl_pay_method;
      ConstraintLayout clPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (clPayMethod == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = ViewBindings.findChildViewById(rootView, id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      AppCompatImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.pay_view;
      View payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      AppCompatTextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      AppCompatTextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type, so a swap would still compile but bind the wrong views.
      return new ItemVipPayBinding((ConstraintLayout) rootView, cbAlipay, cbWechat, clAlipay,
          clPayMethod, clWechat, ivAlipay, ivWechat, payView, tvAlipay, tvWechat);
    }
    // Reached only through a break; the NullPointerException carries the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
