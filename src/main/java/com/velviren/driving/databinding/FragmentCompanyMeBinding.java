/*
 * Binds the fragment_company_me layout to typed fields so callers can reach its views without
 * repeated lookups. Callers get an instance through inflate, which builds the view tree and hands
 * it to bind, or by calling bind on a tree inflated elsewhere. bind looks up each child by ID and
 * passes the results to the private constructor. The instance holds nothing but these view
 * references, all final and set at construction. If the layout lacks any required ID, no instance
 * is produced and bind throws instead.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;
import com.velviren.driving.view.MeItemView;
import com.velviren.driving.view.widget.SettingItemView;

/**
 * Each public field points into the single tree passed to bind, so the fields refer to that tree
 * only. A fresh inflation needs a fresh binding, because an old instance keeps pointing at the old
 * views.
 */
public final class FragmentCompanyMeBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as clMeRoot, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clFristTitle;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final MaterialCardView clMeContainer;

  /**
   * Not a descendant lookup: bind fills this field by casting the root itself, so it and getRoot()
   * return the same view.
   */
  @NonNull
  public final NestedScrollView clMeRoot;

  @NonNull
  public final LinearLayout clOutLogin;

  @NonNull
  public final MaterialCardView clTarget;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llCarMode;

  @NonNull
  public final FrameLayout llCarVip;

  @NonNull
  public final LinearLayout llMonthTarget;

  @NonNull
  public final LinearLayout llTarget;

  @NonNull
  public final LinearLayout meDetection;

  @NonNull
  public final LinearLayout meMsg;

  @NonNull
  public final LinearLayout mePermission;

  @NonNull
  public final LinearLayout meSetting;

  @NonNull
  public final MeItemView meViewCommon00;

  @NonNull
  public final MeItemView meViewCommon01;

  @NonNull
  public final MeItemView meViewCommon03;

  @NonNull
  public final MeItemView meViewCommon1;

  @NonNull
  public final MeItemView meViewCommon2;

  @NonNull
  public final MeItemView meViewCommon3;

  @NonNull
  public final MeItemView meViewCommon33;

  @NonNull
  public final MeItemView meViewCommon4;

  @NonNull
  public final MeItemView meViewCommon5;

  @NonNull
  public final RoundedImageView rvHeader;

  @NonNull
  public final Slider slider;

  @NonNull
  public final AppCompatTextView tvCarMode;

  @NonNull
  public final AppCompatTextView tvCarType;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvDection;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields around it. The lookup in
   * bind is checked against this declared type.
   */
  @NonNull
  public final TextView tvMsgNumberMulti;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvTarget;

  @NonNull
  public final AppCompatTextView tvVipExpireTime;

  @NonNull
  public final SettingItemView viewSyncJourney;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Nine parameters share the MeItemView type and many others share a type with a neighbour, so
   * the compiler cannot catch swapped arguments. This parameter order, the field assignments and
   * the argument order in bind must be kept in step.
   */
  private FragmentCompanyMeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clFristTitle, @NonNull ConstraintLayout clHeader,
      @NonNull MaterialCardView clMeContainer, @NonNull NestedScrollView clMeRoot,
      @NonNull LinearLayout clOutLogin, @NonNull MaterialCardView clTarget,
      @NonNull FrameLayout flRoot, @NonNull LinearLayout llCarMode, @NonNull FrameLayout llCarVip,
      @NonNull LinearLayout llMonthTarget, @NonNull LinearLayout llTarget,
      @NonNull LinearLayout meDetection, @NonNull LinearLayout meMsg,
      @NonNull LinearLayout mePermission, @NonNull LinearLayout meSetting,
      @NonNull MeItemView meViewCommon00, @NonNull MeItemView meViewCommon01,
      @NonNull MeItemView meViewCommon03, @NonNull MeItemView meViewCommon1,
      @NonNull MeItemView meViewCommon2, @NonNull MeItemView meViewCommon3,
      @NonNull MeItemView meViewCommon33, @NonNull MeItemView meViewCommon4,
      @NonNull MeItemView meViewCommon5, @NonNull RoundedImageView rvHeader,
      @NonNull Slider slider, @NonNull AppCompatTextView tvCarMode,
      @NonNull AppCompatTextView tvCarType, @NonNull AppCompatTextView tvComplete,
      @NonNull AppCompatTextView tvDection, @NonNull TextView tvMsgNumberMulti,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvTarget, @NonNull AppCompatTextView tvVipExpireTime,
      @NonNull SettingItemView viewSyncJourney) {
    this.rootView = rootView;
    this.clFristTitle = clFristTitle;
    this.clHeader = clHeader;
    this.clMeContainer = clMeContainer;
    this.clMeRoot = clMeRoot;
    this.clOutLogin = clOutLogin;
    this.clTarget = clTarget;
    this.flRoot = flRoot;
    this.llCarMode = llCarMode;
    this.llCarVip = llCarVip;
    this.llMonthTarget = llMonthTarget;
    this.llTarget = llTarget;
    this.meDetection = meDetection;
    this.meMsg = meMsg;
    this.mePermission = mePermission;
    this.meSetting = meSetting;
    this.meViewCommon00 = meViewCommon00;
    this.meViewCommon01 = meViewCommon01;
    this.meViewCommon03 = meViewCommon03;
    this.meViewCommon1 = meViewCommon1;
    this.meViewCommon2 = meViewCommon2;
    this.meViewCommon3 = meViewCommon3;
    this.meViewCommon33 = meViewCommon33;
    this.meViewCommon4 = meViewCommon4;
    this.meViewCommon5 = meViewCommon5;
    this.rvHeader = rvHeader;
    this.slider = slider;
    this.tvCarMode = tvCarMode;
    this.tvCarType = tvCarType;
    this.tvComplete = tvComplete;
    this.tvDection = tvDection;
    this.tvMsgNumberMulti = tvMsgNumberMulti;
    this.tvNickName = tvNickName;
    this.tvScore = tvScore;
    this.tvTarget = tvTarget;
    this.tvVipExpireTime = tvVipExpireTime;
    this.viewSyncJourney = viewSyncJourney;
  }

  /**
   * Declared with the narrower NestedScrollView return type, which Java allows for overrides, so
   * callers get scroll-view methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. Without a parent, the inflater has no container type
   * to build LayoutParams from, so the root's layout attributes take effect only once it is added
   * to a container.
   */
  @NonNull
  public static FragmentCompanyMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets LayoutParams of the parent's kind.
   * The inflater is always told not to attach, and attaching happens here through addView. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentCompanyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an ID is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from fragment_company_me, however it was inflated, and searches the
   * root's descendants for each child. The root itself must be a NestedScrollView or the cast
   * below throws ClassCastException.
   */
  @NonNull
  public static FragmentCompanyMeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step writes its ID to id before searching, so on a break id still names the view that
    // failed. The block's only normal exit is the return at its end, so reaching the code after
    // the block always means a lookup came back null.
    missingId: {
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
      MaterialCardView clMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMeContainer == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it needs no null check. The cast comes
      // after three lookups, so if cl_frist_title is also absent, that missing ID is reported
      // instead of a cast failure.
      NestedScrollView clMeRoot = (NestedScrollView) rootView;

      id = R.id.cl_out_login;
      LinearLayout clOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (clOutLogin == null) {
        break missingId;
      }

      id = R.id.cl_target;
      MaterialCardView clTarget = ViewBindings.findChildViewById(rootView, id);
      if (clTarget == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ll_car_mode;
      LinearLayout llCarMode = ViewBindings.findChildViewById(rootView, id);
      if (llCarMode == null) {
        break missingId;
      }

      id = R.id.ll_car_vip;
      FrameLayout llCarVip = ViewBindings.findChildViewById(rootView, id);
      if (llCarVip == null) {
        break missingId;
      }

      id = R.id.ll_month_target;
      LinearLayout llMonthTarget = ViewBindings.findChildViewById(rootView, id);
      if (llMonthTarget == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.me_detection;
      LinearLayout meDetection = ViewBindings.findChildViewById(rootView, id);
      if (meDetection == null) {
        break missingId;
      }

      id = R.id.me_msg;
      LinearLayout meMsg = ViewBindings.findChildViewById(rootView, id);
      if (meMsg == null) {
        break missingId;
      }

      id = R.id.me_permission;
      LinearLayout mePermission = ViewBindings.findChildViewById(rootView, id);
      if (mePermission == null) {
        break missingId;
      }

      id = R.id.me_setting;
      LinearLayout meSetting = ViewBindings.findChildViewById(rootView, id);
      if (meSetting == null) {
        break missingId;
      }

      id = R.id.me_view_common_00;
      MeItemView meViewCommon00 = ViewBindings.findChildViewById(rootView, id);
      if (meViewCommon00 == null) {
        break missingId;
      }

      id = R.id.me_view_common_01;
      MeItemView meViewCommon01 = ViewBindings.findChildViewById(rootView, id);
      if (meViewCommon01 == null) {
        break missingId;
      }

      id = R.id.me_view_common_03;
      MeItemView meViewCommon03 = ViewBindings.findChildViewById(rootView, id);
      if (meViewCommon03 == null) {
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

      id = R.id.me_view_common_3_3;
      MeItemView meViewCommon33 = ViewBindings.findChildViewById(rootView, id);
      if (meViewCommon33 == null) {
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

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_car_mode;
      AppCompatTextView tvCarMode = ViewBindings.findChildViewById(rootView, id);
      if (tvCarMode == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      AppCompatTextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_dection;
      AppCompatTextView tvDection = ViewBindings.findChildViewById(rootView, id);
      if (tvDection == null) {
        break missingId;
      }

      id = R.id.tv_msg_number_multi;
      // The lookup result is cast to TextView on assignment, so the widget with this ID in the
      // layout must be a TextView or a subclass, or a ClassCastException is thrown here.
      TextView tvMsgNumberMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNumberMulti == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_target;
      AppCompatTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire_time;
      AppCompatTextView tvVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime == null) {
        break missingId;
      }

      id = R.id.view_sync_journey;
      SettingItemView viewSyncJourney = ViewBindings.findChildViewById(rootView, id);
      if (viewSyncJourney == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as the already cast clMeRoot, so both
      // fields name the same view.
      return new FragmentCompanyMeBinding((NestedScrollView) rootView, clFristTitle, clHeader,
          clMeContainer, clMeRoot, clOutLogin, clTarget, flRoot, llCarMode, llCarVip,
          llMonthTarget, llTarget, meDetection, meMsg, mePermission, meSetting, meViewCommon00,
          meViewCommon01, meViewCommon03, meViewCommon1, meViewCommon2, meViewCommon3, meViewCommon33,
          meViewCommon4, meViewCommon5, rvHeader, slider, tvCarMode, tvCarType, tvComplete,
          tvDection, tvMsgNumberMulti, tvNickName, tvScore, tvTarget, tvVipExpireTime,
          viewSyncJourney);
    }
    // Example: if tv_score is absent, every earlier lookup succeeds and the break leaves id equal
    // to R.id.tv_score. getResourceName turns that into a name of the form <package>:id/tv_score,
    // which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the failure are discarded and no partial binding is returned, so callers
    // see either a fully filled instance or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
