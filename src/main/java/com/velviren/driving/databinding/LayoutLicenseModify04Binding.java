/*
 * Maps layout_license_modify_04 onto sixteen typed fields. inflate expands the resource,
 * optionally attaches it to a parent, and passes the root to bind. bind looks up each child under
 * that root in a fixed order and only then calls the private constructor, so a built holder never
 * has a missing view. Any absent child ends construction with a NullPointerException naming its
 * resource ID, and the fields stay fixed for the holder's life.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * Callers read views straight from the public final fields; the holder adds no behaviour beyond
 * keeping these references and the root.
 */
public final class LayoutLicenseModify04Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, which hands back the exact view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnModify;

  @NonNull
  public final ConstraintLayout clLicenceTop;

  @NonNull
  public final AppCompatImageView ivLicence;

  @NonNull
  public final AppCompatImageView ivLicenseDelete;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tvLicenseTag;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView viewLineDot;

  /**
   * Argument order must match the call in bind, because many parameters share a type; swapping ll2
   * and ll3 there would still compile but wire each field to the other view.
   */
  private LayoutLicenseModify04Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnModify, @NonNull ConstraintLayout clLicenceTop,
      @NonNull AppCompatImageView ivLicence, @NonNull AppCompatImageView ivLicenseDelete,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4,
      @NonNull AppCompatTextView tvLicenseTag, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView viewLineDot) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.clLicenceTop = clLicenceTop;
    this.ivLicence = ivLicence;
    this.ivLicenseDelete = ivLicenseDelete;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvLicenseTag = tvLicenseTag;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewLineDot = viewLineDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseModify04Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not turned into layout params; the caller
    // that later adds the view decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseModify04Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind casts; attaching is done by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_license_modify_04, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseModify04Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run top to bottom and stop at the first failure, so with both ll_3 and tv_2 absent
    // only ll_3 is reported; tv_2 shows up on the next bind once ll_3 exists.
    missingId: {
      id = R.id.btn_modify;
      AppCompatTextView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.cl_licence_top;
      ConstraintLayout clLicenceTop = ViewBindings.findChildViewById(rootView, id);
      if (clLicenceTop == null) {
        break missingId;
      }

      id = R.id.iv_licence;
      AppCompatImageView ivLicence = ViewBindings.findChildViewById(rootView, id);
      if (ivLicence == null) {
        break missingId;
      }

      id = R.id.iv_license_delete;
      AppCompatImageView ivLicenseDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivLicenseDelete == null) {
        break missingId;
      }

      // ll_1 to ll_4 and tv_1 to tv_4 are eight separate IDs, each checked on its own; none of
      // them is optional.
      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_license_tag;
      AppCompatTextView tvLicenseTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseTag == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the return, which leaves the
      // labelled block without running the throw.
      id = R.id.view_line_dot;
      AppCompatImageView viewLineDot = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDot == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here even though all sixteen children were found.
      return new LayoutLicenseModify04Binding((ConstraintLayout) rootView, btnModify, clLicenceTop,
          ivLicence, ivLicenseDelete, ll1, ll2, ll3, ll4, tv1, tv2, tv3, tv4, tvLicenseTag,
          tvSubtitle, tvTitle, viewLineDot);
    }
    // If view_line_dot alone is missing, fifteen lookups pass, id equals R.id.view_line_dot, and
    // the message ends with that name in package:id/view_line_dot form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
