/*
 * Binds the layout_license_modify_01 layout. It holds references to a modify button, two image
 * views, two nested ConstraintLayouts and four text views. inflate creates the tree and passes its
 * root to bind. bind resolves the nine children by ID in a fixed order and fails with a
 * NullPointerException naming the first one it cannot find. rootLicenceBg and getRoot refer to the
 * same root ConstraintLayout, so changes made through either affect one view.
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

public final class LayoutLicenseModify01Binding implements ViewBinding {
  /**
   * The inflated root, which callers reach only through getRoot; rootLicenceBg points at the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnModify;

  @NonNull
  public final ConstraintLayout clLicenceBottom;

  @NonNull
  public final ConstraintLayout clLicenceTop;

  @NonNull
  public final AppCompatImageView ivLicence;

  @NonNull
  public final AppCompatImageView ivLicenseDelete;

  /**
   * An alias of the root, filled by the cast in bind rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootLicenceBg;

  @NonNull
  public final AppCompatTextView tvExpireDate;

  @NonNull
  public final AppCompatTextView tvLicenseTag;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * bind passes the same object for both rootView and rootLicenceBg.
   */
  private LayoutLicenseModify01Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnModify, @NonNull ConstraintLayout clLicenceBottom,
      @NonNull ConstraintLayout clLicenceTop, @NonNull AppCompatImageView ivLicence,
      @NonNull AppCompatImageView ivLicenseDelete, @NonNull ConstraintLayout rootLicenceBg,
      @NonNull AppCompatTextView tvExpireDate, @NonNull AppCompatTextView tvLicenseTag,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.clLicenceBottom = clLicenceBottom;
    this.clLicenceTop = clLicenceTop;
    this.ivLicence = ivLicence;
    this.ivLicenseDelete = ivLicenseDelete;
    this.rootLicenceBg = rootLicenceBg;
    this.tvExpireDate = tvExpireDate;
    this.tvLicenseTag = tvLicenseTag;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseModify01Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseModify01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root even when a parent
    // is given; any attaching happens in the branch below.
    View root = inflater.inflate(R.layout.layout_license_modify_01, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseModify01Binding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being attempted, which is what the error path reports.
    int id;
    // Example: if btn_modify and cl_licence_bottom are found but cl_licence_top is not, the break
    // leaves id as R.id.cl_licence_top. The later lookups and the root cast never run.
    missingId: {
      id = R.id.btn_modify;
      AppCompatTextView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.cl_licence_bottom;
      ConstraintLayout clLicenceBottom = ViewBindings.findChildViewById(rootView, id);
      if (clLicenceBottom == null) {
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

      // The root is not looked up. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, and it runs only after the five lookups above have passed.
      ConstraintLayout rootLicenceBg = (ConstraintLayout) rootView;

      id = R.id.tv_expire_date;
      AppCompatTextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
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

      // rootView is cast again here to fill the private root field, which is the same object as
      // rootLicenceBg.
      return new LayoutLicenseModify01Binding((ConstraintLayout) rootView, btnModify,
          clLicenceBottom, clLicenceTop, ivLicence, ivLicenseDelete, rootLicenceBg, tvExpireDate,
          tvLicenseTag, tvSubtitle, tvTitle);
    }
    // Resolves the missing ID to its package:type/entry resource name, for example ending in
    // id/cl_licence_top, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
