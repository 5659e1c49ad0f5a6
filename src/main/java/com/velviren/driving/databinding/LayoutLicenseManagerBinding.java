/*
 * Binds the layout_license_manager layout. inflate builds the view tree, and bind looks up an add
 * button, an image view and two text views by ID before calling the private constructor. The root
 * ConstraintLayout is exposed twice, through getRoot and as rootLicenceBg, and both are the same
 * object. A missing child stops bind with a NullPointerException naming the first absent ID.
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

public final class LayoutLicenseManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnManagerAdd;

  @NonNull
  public final AppCompatImageView ivManagerLicence;

  /**
   * The same object as rootView: it is the layout's own root, not a child found by lookup.
   */
  @NonNull
  public final ConstraintLayout rootLicenceBg;

  @NonNull
  public final AppCompatTextView tvManagerSubtitle;

  @NonNull
  public final AppCompatTextView tvManagerTitle;

  private LayoutLicenseManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnManagerAdd, @NonNull AppCompatImageView ivManagerLicence,
      @NonNull ConstraintLayout rootLicenceBg, @NonNull AppCompatTextView tvManagerSubtitle,
      @NonNull AppCompatTextView tvManagerTitle) {
    this.rootView = rootView;
    this.btnManagerAdd = btnManagerAdd;
    this.ivManagerLicence = ivManagerLicence;
    this.rootLicenceBg = rootLicenceBg;
    this.tvManagerSubtitle = tvManagerSubtitle;
    this.tvManagerTitle = tvManagerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent by hand, so bind always receives the layout
    // root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_license_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's ID for the message below.
    missingId: {
      id = R.id.btn_manager_add;
      AppCompatTextView btnManagerAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnManagerAdd == null) {
        break missingId;
      }

      id = R.id.iv_manager_licence;
      AppCompatImageView ivManagerLicence = ViewBindings.findChildViewById(rootView, id);
      if (ivManagerLicence == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because it is the root itself. This cast runs before the
      // subtitle and title lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even if those later views are absent.
      ConstraintLayout rootLicenceBg = (ConstraintLayout) rootView;

      id = R.id.tv_manager_subtitle;
      AppCompatTextView tvManagerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_manager_title;
      AppCompatTextView tvManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerTitle == null) {
        break missingId;
      }

      return new LayoutLicenseManagerBinding((ConstraintLayout) rootView, btnManagerAdd,
          ivManagerLicence, rootLicenceBg, tvManagerSubtitle, tvManagerTitle);
    }
    // Converts the last-assigned id into its resource name for the exception text, so the missing
    // view is identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
