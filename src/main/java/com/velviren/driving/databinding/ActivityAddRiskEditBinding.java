/*
 * A view binding for activity_add_risk_edit. The static inflate methods create the view tree and
 * pass it to bind. bind looks up each required child by ID in a fixed order and hands them all to
 * a private constructor. If any lookup fails, it throws a NullPointerException naming the first
 * absent ID. So every public field is non-null once an instance exists, and callers reach the
 * views through these fields instead of calling findViewById.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velviren.driving.R;

/**
 * Binds activity_add_risk_edit, the risk point form that AddCacheRiskActivity fills and RiskDetailActivity shows.
 */
public final class ActivityAddRiskEditBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it rather than finding it by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRisk1 to clRisk3 are each looked up right before their matching text, tvRisk1Desc to
   * tvRisk3Desc.
   */
  @NonNull
  public final ConstraintLayout clRisk1;

  @NonNull
  public final AppCompatTextView tvRisk1Desc;

  @NonNull
  public final ConstraintLayout clRisk2;

  @NonNull
  public final AppCompatTextView tvRisk2Desc;

  @NonNull
  public final ConstraintLayout clRisk3;

  @NonNull
  public final AppCompatTextView tvRisk3Desc;

  @NonNull
  public final ConstraintLayout clRiskSource;

  @NonNull
  public final AppCompatTextView tvRiskResult;

  @NonNull
  public final AppCompatTextView tvRiskMethod;

  @NonNull
  public final AppCompatTextView tvEffectDesc;

  @NonNull
  public final AppCompatTextView tvProbabilityDesc;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView btnEditLocation;

  /**
   * flPic, ivPic, ivRiskPic and tvPic are each searched for from the root, not inside flPic, so
   * bind doesn't depend on how they are nested.
   */
  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatImageView ivRiskPic;

  @NonNull
  public final AppCompatTextView tvPic;

  @NonNull
  public final AppCompatTextView btnNext;

  private ActivityAddRiskEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRisk1,
      @NonNull AppCompatTextView tvRisk1Desc,
      @NonNull ConstraintLayout clRisk2,
      @NonNull AppCompatTextView tvRisk2Desc,
      @NonNull ConstraintLayout clRisk3,
      @NonNull AppCompatTextView tvRisk3Desc,
      @NonNull ConstraintLayout clRiskSource,
      @NonNull AppCompatTextView tvRiskResult,
      @NonNull AppCompatTextView tvRiskMethod,
      @NonNull AppCompatTextView tvEffectDesc,
      @NonNull AppCompatTextView tvProbabilityDesc,
      @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView btnEditLocation,
      @NonNull FrameLayout flPic,
      @NonNull AppCompatImageView ivPic,
      @NonNull AppCompatImageView ivRiskPic,
      @NonNull AppCompatTextView tvPic,
      @NonNull AppCompatTextView btnNext) {
    this.rootView = rootView;
    this.clRisk1 = clRisk1;
    this.tvRisk1Desc = tvRisk1Desc;
    this.clRisk2 = clRisk2;
    this.tvRisk2Desc = tvRisk2Desc;
    this.clRisk3 = clRisk3;
    this.tvRisk3Desc = tvRisk3Desc;
    this.clRiskSource = clRiskSource;
    this.tvRiskResult = tvRiskResult;
    this.tvRiskMethod = tvRiskMethod;
    this.tvEffectDesc = tvEffectDesc;
    this.tvProbabilityDesc = tvProbabilityDesc;
    this.tvLocation = tvLocation;
    this.btnEditLocation = btnEditLocation;
    this.flPic = flPic;
    this.ivPic = ivPic;
    this.ivRiskPic = ivRiskPic;
    this.tvPic = tvPic;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAddRiskEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params; use the
    // three-argument form when the view goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRiskEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. Inflating with attach
    // set to true would return the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_add_risk_edit, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRiskEditBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block. Each failed lookup breaks out with id still holding the missing view's ID,
    // for the code after the block to report. Reaching the return means all 18 children were
    // found.
    missingId: {
      id = R.id.cl_risk_1;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, and returns null when nothing matches.
      ConstraintLayout clRisk1 = ViewBindings.findChildViewById(rootView, id);
      if (clRisk1 == null) {
        break missingId;
      }

      id = R.id.tv_risk1_desc;
      AppCompatTextView tvRisk1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk1Desc == null) {
        break missingId;
      }

      id = R.id.cl_risk_2;
      ConstraintLayout clRisk2 = ViewBindings.findChildViewById(rootView, id);
      if (clRisk2 == null) {
        break missingId;
      }

      id = R.id.tv_risk2_desc;
      AppCompatTextView tvRisk2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk2Desc == null) {
        break missingId;
      }

      id = R.id.cl_risk_3;
      ConstraintLayout clRisk3 = ViewBindings.findChildViewById(rootView, id);
      if (clRisk3 == null) {
        break missingId;
      }

      id = R.id.tv_risk3_desc;
      AppCompatTextView tvRisk3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk3Desc == null) {
        break missingId;
      }

      id = R.id.cl_risk_source;
      ConstraintLayout clRiskSource = ViewBindings.findChildViewById(rootView, id);
      if (clRiskSource == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several are absent; a layout lacking
      // both tv_risk_result and btn_next reports tv_risk_result.
      id = R.id.tv_risk_result;
      AppCompatTextView tvRiskResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskResult == null) {
        break missingId;
      }

      id = R.id.tv_risk_method;
      AppCompatTextView tvRiskMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskMethod == null) {
        break missingId;
      }

      id = R.id.tv_effect_desc;
      AppCompatTextView tvEffectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectDesc == null) {
        break missingId;
      }

      id = R.id.tv_probability_desc;
      AppCompatTextView tvProbabilityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProbabilityDesc == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // btnEditLocation is bound as a text view, so the view found under btn_edit_location must be
      // an AppCompatTextView or a subclass of it.
      id = R.id.btn_edit_location;
      AppCompatTextView btnEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLocation == null) {
        break missingId;
      }

      id = R.id.fl_pic;
      FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_risk_pic;
      AppCompatImageView ivRiskPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskPic == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      AppCompatTextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if the layout's
      // top element isn't a ConstraintLayout.
      return new ActivityAddRiskEditBinding((ConstraintLayout) rootView, clRisk1, tvRisk1Desc, clRisk2, tvRisk2Desc, clRisk3, tvRisk3Desc, clRiskSource, tvRiskResult, tvRiskMethod, tvEffectDesc, tvProbabilityDesc, tvLocation, btnEditLocation, flPic, ivPic, ivRiskPic, tvPic, btnNext);
    }
    // getResourceName turns the integer ID into its full package:type/name form, for example a
    // name ending in id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so callers of inflate and bind get this exception directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
