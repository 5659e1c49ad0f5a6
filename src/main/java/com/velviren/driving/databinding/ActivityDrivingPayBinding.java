/*
 * Binds the driving pay layout to typed fields: a header area, a RecyclerView, a pay button,
 * several text views and the root StatusLayout. inflate creates the layout detached, attaches it
 * only on request, and passes the root to bind. bind looks up nine children by id in a fixed order
 * and stops at the first null. Only when all nine are found does it cast the root and build the
 * binding; otherwise it throws a NullPointerException naming the missing id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityDrivingPayBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same StatusLayout as vipStatus.
   */
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final AppCompatTextView cbPay;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ConstraintLayout llBtnBuy;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final AppCompatTextView tvExpireDate;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvVipPrivacy;

  /**
   * Not a child view but the root, assigned from the same cast as rootView.
   */
  @NonNull
  public final StatusLayout vipStatus;

  private ActivityDrivingPayBinding(@NonNull StatusLayout rootView, @NonNull AppCompatButton btnPay,
      @NonNull AppCompatTextView cbPay, @NonNull ConstraintLayout clHeader,
      @NonNull RoundedImageView ivHeader, @NonNull ConstraintLayout llBtnBuy,
      @NonNull RecyclerView rvVip, @NonNull AppCompatTextView tvExpireDate,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvVipPrivacy,
      @NonNull StatusLayout vipStatus) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbPay = cbPay;
    this.clHeader = clHeader;
    this.ivHeader = ivHeader;
    this.llBtnBuy = llBtnBuy;
    this.rvVip = rvVip;
    this.tvExpireDate = tvExpireDate;
    this.tvNickname = tvNickname;
    this.tvVipPrivacy = tvVipPrivacy;
    this.vipStatus = vipStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the new root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the layout root as the return value. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_driving_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, which is why vipStatus is
      // taken by a cast rather than by id.
      id = R.id.btn_pay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cb_pay;
      AppCompatTextView cbPay = ViewBindings.findChildViewById(rootView, id);
      if (cbPay == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_btn_buy;
      ConstraintLayout llBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBtnBuy == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      AppCompatTextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_vip_privacy;
      AppCompatTextView tvVipPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivacy == null) {
        break missingId;
      }

      // This cast comes after all nine lookups, so a root of the wrong type is detected only once
      // every child has been found.
      StatusLayout vipStatus = (StatusLayout) rootView;

      return new ActivityDrivingPayBinding((StatusLayout) rootView, btnPay, cbPay, clHeader,
          ivHeader, llBtnBuy, rvVip, tvExpireDate, tvNickname, tvVipPrivacy, vipStatus);
    }
    // Example: if btn_pay through iv_header are present but ll_btn_buy is absent, id holds
    // R.id.ll_btn_buy when the block is left. getResourceName then expands it to its full
    // package:id/ll_btn_buy form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
