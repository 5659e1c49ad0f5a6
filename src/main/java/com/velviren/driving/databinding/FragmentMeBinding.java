/*
 * Inflates or binds fragment_me, whose NestedScrollView root holds a header group with image,
 * nickname, car type and VIP views, rows of MeItemNewView and MeItemView, and btnOutLogin. bind
 * only casts the root. The constructor then resolves the twenty-four child views one by one
 * through find, and the first id not present aborts construction with a NullPointerException.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.view.MeItemNewView;
import com.velviren.driving.view.MeItemView;

import com.velviren.driving.R;

/** Binding for fragment_me. */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;
  /**
   * Same object as rootView, so no lookup is made for it.
   */
  @NonNull
  public final NestedScrollView clMeRoot;
  @NonNull
  public final ConstraintLayout clHeader;
  @NonNull
  public final RoundedImageView rvHeader;
  @NonNull
  public final AppCompatTextView tvNickName;
  @NonNull
  public final AppCompatTextView tvCarType;
  @NonNull
  public final AppCompatImageView ivVip;
  @NonNull
  public final AppCompatTextView tvVipExpireTime;
  @NonNull
  public final AppCompatTextView vipBuy;
  @NonNull
  public final MeItemNewView meMsg;
  @NonNull
  public final MeItemNewView meSetting;
  @NonNull
  public final MeItemNewView meDetection;
  @NonNull
  public final MeItemNewView mePermission;
  @NonNull
  public final MeItemNewView viewSyncJourney;
  @NonNull
  public final MeItemView meViewCommon00;
  @NonNull
  public final MeItemView meViewCommon01;
  @NonNull
  public final MeItemView meViewCommon03;
  @NonNull
  public final MeItemView meViewCommon31;
  @NonNull
  public final MeItemView meViewCommon32;
  @NonNull
  public final MeItemView meViewCommon33;
  @NonNull
  public final MeItemView meViewCommon1;
  @NonNull
  public final MeItemView meViewCommon2;
  @NonNull
  public final MeItemView meViewCommon3;
  @NonNull
  public final MeItemView meViewCommon4;
  @NonNull
  public final MeItemView meViewCommon5;
  @NonNull
  public final AppCompatButton btnOutLogin;

  /**
   * Lookups run in field order, from cl_header to btn_out_login. The first one that returns null
   * throws, so later ids are never checked and the error names only the first gap.
   */
  private FragmentMeBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
    clMeRoot = rootView;
    clHeader = find(rootView, R.id.cl_header);
    rvHeader = find(rootView, R.id.rv_header);
    tvNickName = find(rootView, R.id.tv_nick_name);
    tvCarType = find(rootView, R.id.tv_car_type);
    ivVip = find(rootView, R.id.iv_vip);
    tvVipExpireTime = find(rootView, R.id.tv_vip_expire_time);
    vipBuy = find(rootView, R.id.vip_buy);
    meMsg = find(rootView, R.id.me_msg);
    meSetting = find(rootView, R.id.me_setting);
    meDetection = find(rootView, R.id.me_detection);
    mePermission = find(rootView, R.id.me_permission);
    viewSyncJourney = find(rootView, R.id.view_sync_journey);
    meViewCommon00 = find(rootView, R.id.me_view_common_00);
    meViewCommon01 = find(rootView, R.id.me_view_common_01);
    meViewCommon03 = find(rootView, R.id.me_view_common_03);
    meViewCommon31 = find(rootView, R.id.me_view_common_31);
    meViewCommon32 = find(rootView, R.id.me_view_common_32);
    meViewCommon33 = find(rootView, R.id.me_view_common_33);
    meViewCommon1 = find(rootView, R.id.me_view_common_1);
    meViewCommon2 = find(rootView, R.id.me_view_common_2);
    meViewCommon3 = find(rootView, R.id.me_view_common_3);
    meViewCommon4 = find(rootView, R.id.me_view_common_4);
    meViewCommon5 = find(rootView, R.id.me_view_common_5);
    btnOutLogin = find(rootView, R.id.btn_out_login);
  }

  /**
   * Uses View.findViewById, which also tests rootView itself; ViewBindings.findChildViewById, used
   * by the other bindings here, skips the root. T comes from the assigned field, so a view of the
   * wrong type under an id throws ClassCastException at that assignment in the constructor.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step because an inflater told to attach returns the parent
    // rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // A root that is not a NestedScrollView throws ClassCastException here, before any child
    // lookup.
    return new FragmentMeBinding((NestedScrollView) rootView);
  }
}
