/*
 * Binds the views of the fragment_me_huawei layout to typed fields so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by id, casts the root itself to a NestedScrollView, and only
 * then builds the immutable holder. The first child that cannot be found stops the lookup, and its
 * resource name goes into a NullPointerException, so a holder with a null field is never built.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;
import com.velviren.driving.view.MeItemNewView;
import com.velviren.driving.view.MeItemView;

/**
 * Holds one final reference per bound view, each set once in the private constructor, so a holder
 * can only be obtained through inflate or bind.
 */
public final class FragmentMeHuaweiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnOutLogin;

  @NonNull
  public final ConstraintLayout clFristTitle;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMeContainer;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final NestedScrollView clMeRoot;

  @NonNull
  public final ConstraintLayout clOutLogin;

  /**
   * The four MeItemNewView rows and five MeItemView rows below are separate children, each found
   * by its own id in bind.
   */
  @NonNull
  public final MeItemNewView meMonthReport;

  @NonNull
  public final MeItemNewView meMsg;

  @NonNull
  public final MeItemNewView mePermission;

  @NonNull
  public final MeItemNewView meSetting;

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
  public final RoundedImageView rvHeader;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvNickName;

  private FragmentMeHuaweiBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnOutLogin, @NonNull ConstraintLayout clFristTitle,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clMeContainer,
      @NonNull NestedScrollView clMeRoot, @NonNull ConstraintLayout clOutLogin,
      @NonNull MeItemNewView meMonthReport, @NonNull MeItemNewView meMsg,
      @NonNull MeItemNewView mePermission, @NonNull MeItemNewView meSetting,
      @NonNull MeItemView meViewCommon1, @NonNull MeItemView meViewCommon2,
      @NonNull MeItemView meViewCommon3, @NonNull MeItemView meViewCommon4,
      @NonNull MeItemView meViewCommon5, @NonNull RoundedImageView rvHeader,
      @NonNull TextView tvCarType, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnOutLogin = btnOutLogin;
    this.clFristTitle = clFristTitle;
    this.clHeader = clHeader;
    this.clMeContainer = clMeContainer;
    this.clMeRoot = clMeRoot;
    this.clOutLogin = clOutLogin;
    this.meMonthReport = meMonthReport;
    this.meMsg = meMsg;
    this.mePermission = mePermission;
    this.meSetting = meSetting;
    this.meViewCommon1 = meViewCommon1;
    this.meViewCommon2 = meViewCommon2;
    this.meViewCommon3 = meViewCommon3;
    this.meViewCommon4 = meViewCommon4;
    this.meViewCommon5 = meViewCommon5;
    this.rvHeader = rvHeader;
    this.tvCarType = tvCarType;
    this.tvNickName = tvNickName;
  }

  /**
   * Returns the root passed to the constructor; clMeRoot refers to this same object.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then attaches by hand if asked, so bind receives the layout's
    // own root rather than the parent. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_me_huawei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child under rootView in a fixed order. rootView must be a
   * NestedScrollView, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentMeHuaweiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is written before each lookup so that after a break it still holds the id that failed.
      // For example, if btn_out_login is found but cl_frist_title is not, id holds
      // R.id.cl_frist_title when control leaves the block.
      id = R.id.btn_out_login;
      AppCompatButton btnOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOutLogin == null) {
        break missingId;
      }

      id = R.id.cl_frist_title;
      ConstraintLayout clFristTitle = ViewBindings.findChildViewById(rootView, id);
      if (clFristTitle == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_me_container;
      ConstraintLayout clMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMeContainer == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root itself is the view; id keeps its
      // previous value, and the order of later lookups is unchanged.
      NestedScrollView clMeRoot = (NestedScrollView) rootView;

      id = R.id.cl_out_login;
      ConstraintLayout clOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (clOutLogin == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment gives the result its type. A view of
      // another class under this id fails here with ClassCastException instead of the missing-view
      // error.
      id = R.id.me_month_report;
      MeItemNewView meMonthReport = ViewBindings.findChildViewById(rootView, id);
      if (meMonthReport == null) {
        break missingId;
      }

      id = R.id.me_msg;
      MeItemNewView meMsg = ViewBindings.findChildViewById(rootView, id);
      if (meMsg == null) {
        break missingId;
      }

      id = R.id.me_permission;
      MeItemNewView mePermission = ViewBindings.findChildViewById(rootView, id);
      if (mePermission == null) {
        break missingId;
      }

      id = R.id.me_setting;
      MeItemNewView meSetting = ViewBindings.findChildViewById(rootView, id);
      if (meSetting == null) {
        break missingId;
      }

      id = R.id.me_view_common_1;
      MeItemView meViewCommon1 = ViewBindings.findChildViewById(rootView, id);
      if (meViewCommon1 == null) {
        break missingId;
      }

      id = R.id.me_view_common_2;
      MeItemView meViewCommon2 = ViewBindings.findChildViewById(rootView, id);
      if (meViewCommon2 == null) {
        break missingId;
      }

      id = R.id.me_view_common_3;
      MeItemView meViewCommon3 = ViewBindings.findChildViewById(rootView, id);
      if (meViewCommon3 == null) {
        break missingId;
      }

      id = R.id.me_view_common_4;
      MeItemView meViewCommon4 = ViewBindings.findChildViewById(rootView, id);
      if (meViewCommon4 == null) {
        break missingId;
      }

      id = R.id.me_view_common_5;
      MeItemView meViewCommon5 = ViewBindings.findChildViewById(rootView, id);
      if (meViewCommon5 == null) {
        break missingId;
      }

      id = R.id.rv_header;
      RoundedImageView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as clMeRoot.
      return new FragmentMeHuaweiBinding((NestedScrollView) rootView, btnOutLogin, clFristTitle,
          clHeader, clMeContainer, clMeRoot, clOutLogin, meMonthReport, meMsg, mePermission,
          meSetting, meViewCommon1, meViewCommon2, meViewCommon3, meViewCommon4, meViewCommon5,
          rvHeader, tvCarType, tvNickName);
    }
    // getResourceName turns the saved id into its full package:type/entry name, so the message
    // names the missing view. For example, it ends in id/tv_nick_name when only tv_nick_name is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
