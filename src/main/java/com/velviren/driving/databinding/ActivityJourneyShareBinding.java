/*
 * Gathers the views of the journey share layout into one holder of thirty-one typed fields over a
 * ConstraintLayout root. inflate builds the tree from R.layout.activity_journey_share and passes
 * it to bind. bind resolves thirty of the fields by searching the tree for their ids and takes the
 * remaining one, containerView, from the root itself. It either returns a binding in which every
 * field is non-null or throws on the first id it cannot find, so callers never receive a partly
 * filled binding.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

/**
 * Each public field is final and assigned once in the private constructor, so a binding is a fixed
 * set of references into one inflated tree; inflating again yields a new binding rather than
 * updating this one.
 */
public final class ActivityJourneyShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clShareBottom;

  @NonNull
  public final ConstraintLayout clShareCard;

  /**
   * Holds the same object as rootView: the root is exposed under its layout id name and is not
   * looked up.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final FrameLayout flBlur;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final FrameLayout flTarget;

  @NonNull
  public final AppCompatImageView ivCurrentScore;

  /**
   * ivHeader and ivQrCode are RoundedImageView, an ImageView subclass from a library, so code that
   * assigns these fields must use that type rather than AppCompatImageView.
   */
  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final RoundedImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivRisk;

  @NonNull
  public final AppCompatImageView ivShareData;

  /**
   * llBottom and llInfo are ConstraintLayouts, while the other ll fields are LinearLayouts; each
   * field's type is the class used for its element in the layout.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final ConstraintLayout llInfo;

  @NonNull
  public final LinearLayout llWechatCircle;

  @NonNull
  public final LinearLayout llWechatFriends;

  /**
   * The only list in this layout; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRisk;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvRiskCount;

  @NonNull
  public final AppCompatTextView tvRiskCountUnit;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreTitle;

  @NonNull
  public final AppCompatTextView tvScoreUnit;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeUnit;

  /**
   * Takes the root plus all thirty-one views by position, so bind must pass them in exactly this
   * order. Because neighbouring parameters often share a type, such as the twelve
   * AppCompatTextView ones, a swapped pair would still compile.
   */
  private ActivityJourneyShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull ConstraintLayout clShare,
      @NonNull ConstraintLayout clShareBottom, @NonNull ConstraintLayout clShareCard,
      @NonNull ConstraintLayout containerView, @NonNull FrameLayout flBlur,
      @NonNull FrameLayout flScore, @NonNull FrameLayout flTarget,
      @NonNull AppCompatImageView ivCurrentScore, @NonNull RoundedImageView ivHeader,
      @NonNull AppCompatImageView ivMap, @NonNull RoundedImageView ivQrCode,
      @NonNull AppCompatImageView ivRisk, @NonNull AppCompatImageView ivShareData,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llDownload,
      @NonNull ConstraintLayout llInfo, @NonNull LinearLayout llWechatCircle,
      @NonNull LinearLayout llWechatFriends, @NonNull RecyclerView rvRisk,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDistanceUnit, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvRiskCount, @NonNull AppCompatTextView tvRiskCountUnit,
      @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvScoreTitle,
      @NonNull AppCompatTextView tvScoreUnit, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTimeUnit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clShare = clShare;
    this.clShareBottom = clShareBottom;
    this.clShareCard = clShareCard;
    this.containerView = containerView;
    this.flBlur = flBlur;
    this.flScore = flScore;
    this.flTarget = flTarget;
    this.ivCurrentScore = ivCurrentScore;
    this.ivHeader = ivHeader;
    this.ivMap = ivMap;
    this.ivQrCode = ivQrCode;
    this.ivRisk = ivRisk;
    this.ivShareData = ivShareData;
    this.llBottom = llBottom;
    this.llDownload = llDownload;
    this.llInfo = llInfo;
    this.llWechatCircle = llWechatCircle;
    this.llWechatFriends = llWechatFriends;
    this.rvRisk = rvRisk;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvNickName = tvNickName;
    this.tvRiskCount = tvRiskCount;
    this.tvRiskCountUnit = tvRiskCountUnit;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvScoreUnit = tvScoreUnit;
    this.tvTime = tvTime;
    this.tvTimeUnit = tvTimeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so the root is inflated without parent layout params and
   * left unattached.
   */
  @NonNull
  public static ActivityJourneyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false during inflation and applied by hand with addView
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_journey_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneyShareBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the throw after it can read the id of the lookup that
    // failed.
    int id;
    // Lookups run in the order the fields are declared, and each stores its id in id before
    // searching. The first null breaks out with that id kept, and no later view is searched. For
    // example, a layout lacking iv_map passes the first nine lookups and stops at iv_map, and the
    // exception names iv_map even if later views are also absent.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_share_bottom;
      ConstraintLayout clShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (clShareBottom == null) {
        break missingId;
      }

      id = R.id.cl_share_card;
      ConstraintLayout clShareCard = ViewBindings.findChildViewById(rootView, id);
      if (clShareCard == null) {
        break missingId;
      }

      // Not a lookup: containerView is the root itself, cast directly, so a root of another type
      // throws ClassCastException instead of the missing-id exception.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.fl_blur;
      FrameLayout flBlur = ViewBindings.findChildViewById(rootView, id);
      if (flBlur == null) {
        break missingId;
      }

      id = R.id.fl_score;
      FrameLayout flScore = ViewBindings.findChildViewById(rootView, id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.fl_target;
      FrameLayout flTarget = ViewBindings.findChildViewById(rootView, id);
      if (flTarget == null) {
        break missingId;
      }

      id = R.id.iv_current_score;
      AppCompatImageView ivCurrentScore = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentScore == null) {
        break missingId;
      }

      id = R.id.iv_header;
      // The generic findChildViewById takes RoundedImageView from the assignment, so if the view
      // with this id is a different class, the failure here is a ClassCastException rather than a
      // null.
      RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_map;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      RoundedImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_risk;
      AppCompatImageView ivRisk = ViewBindings.findChildViewById(rootView, id);
      if (ivRisk == null) {
        break missingId;
      }

      id = R.id.iv_share_data;
      AppCompatImageView ivShareData = ViewBindings.findChildViewById(rootView, id);
      if (ivShareData == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_info;
      ConstraintLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_wechat_circle;
      LinearLayout llWechatCircle = ViewBindings.findChildViewById(rootView, id);
      if (llWechatCircle == null) {
        break missingId;
      }

      id = R.id.ll_wechat_friends;
      LinearLayout llWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (llWechatFriends == null) {
        break missingId;
      }

      id = R.id.rv_risk;
      RecyclerView rvRisk = ViewBindings.findChildViewById(rootView, id);
      if (rvRisk == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_risk_count;
      AppCompatTextView tvRiskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskCount == null) {
        break missingId;
      }

      id = R.id.tv_risk_count_unit;
      AppCompatTextView tvRiskCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskCountUnit == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      AppCompatTextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      AppCompatTextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      AppCompatTextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null, so every field of the returned
      // binding is set. rootView is passed both as the root and, through containerView, as a
      // field.
      return new ActivityJourneyShareBinding((ConstraintLayout) rootView, btnCancel, clShare,
          clShareBottom, clShareCard, containerView, flBlur, flScore, flTarget, ivCurrentScore,
          ivHeader, ivMap, ivQrCode, ivRisk, ivShareData, llBottom, llDownload, llInfo,
          llWechatCircle, llWechatFriends, rvRisk, tvDate, tvDistance, tvDistanceUnit, tvNickName,
          tvRiskCount, tvRiskCountUnit, tvScore, tvScoreTitle, tvScoreUnit, tvTime, tvTimeUnit);
    }
    // getResourceName maps the stored int id back to its resource name, so the message shows the
    // layout id, such as tv_time_unit, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled by a NullPointerException, and inflate does not catch it, so
    // inflating a layout that lacks one of these ids fails at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
