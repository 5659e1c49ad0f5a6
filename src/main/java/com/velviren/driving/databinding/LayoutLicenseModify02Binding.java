/*
 * Binds the layout_license_modify_02 layout. inflate builds the tree and hands the root to bind.
 * bind looks up seven child views (a modify button, a top ConstraintLayout, two image views and
 * three text views) and constructs the binding only when all of them are present. No public field
 * refers to the root, so it is reachable only through getRoot. The first missing child ends bind
 * with a NullPointerException naming its resource.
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

public final class LayoutLicenseModify02Binding implements ViewBinding {
  /**
   * The root ConstraintLayout, which is not exposed as a public field and is reachable only
   * through getRoot.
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

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private LayoutLicenseModify02Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutLicenseModify02Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and its layout params are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseModify02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root; a non-null parent is
    // used only to shape the root's layout params.
    View root = inflater.inflate(R.layout.layout_license_modify_02, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseModify02Binding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so on a break it names the view that was not found.
    int id;
    // Checks stop at the first miss. If tv_license_tag is missing, id is left as
    // R.id.tv_license_tag, and tv_subtitle and tv_title are never looked up.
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

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutLicenseModify02Binding((ConstraintLayout) rootView, btnModify, clLicenceTop,
          ivLicence, ivLicenseDelete, tvLicenseTag, tvSubtitle, tvTitle);
    }
    // Turns the last-assigned int ID into its resource name, so the exception says which view is
    // missing rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
