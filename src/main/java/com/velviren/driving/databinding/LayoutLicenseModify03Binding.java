/*
 * Gives typed access to the views of layout_license_modify_03. Both inflate overloads expand that
 * layout and pass its root to bind, which searches the root's descendants for seven required IDs
 * in a fixed order. bind builds the holder only when every lookup succeeds, so a layout that drops
 * or renames a child fails at bind time rather than leaving a null field for later. Callers then
 * read the public final fields and place getRoot in the view tree.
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

/**
 * Only bind reaches the private constructor, and bind checks each lookup for null first, so every
 * field of a built instance refers to a view found under the root; the references are final and
 * never looked up again.
 */
public final class LayoutLicenseModify03Binding implements ViewBinding {
  /**
   * Private, with getRoot returning this same object that bind received.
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
  public final AppCompatTextView tvLicenseTag;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutLicenseModify03Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnModify, @NonNull ConstraintLayout clLicenceTop,
      @NonNull AppCompatImageView ivLicence, @NonNull AppCompatImageView ivLicenseDelete,
      @NonNull AppCompatTextView tvLicenseTag, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.clLicenceTop = clLicenceTop;
    this.ivLicence = ivLicence;
    this.ivLicenseDelete = ivLicenseDelete;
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
  public static LayoutLicenseModify03Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's layout_
    // attributes are not applied; whoever adds the view later supplies its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseModify03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here so the returned view is the layout's own root, which bind
    // needs; addView attaches it below, and with attachToParent true a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_license_modify_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseModify03Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new LayoutLicenseModify03Binding((ConstraintLayout) rootView, btnModify, clLicenceTop,
          ivLicence, ivLicenseDelete, tvLicenseTag, tvSubtitle, tvTitle);
    }
    // id still holds the ID last tried, so a layout lacking tv_subtitle passes five lookups,
    // breaks with id equal to R.id.tv_subtitle, and the message ends with that name in
    // package:id/tv_subtitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
