/*
 * Binds the privacy screen's layout so callers get its root and two PermissionItemView children as
 * typed fields instead of repeated lookups. inflate builds the view tree from the layout resource
 * and passes the root to bind. bind looks up each child by id and throws if one is missing, so the
 * private constructor runs only once every view has been found.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.PermissionItemView;

public final class ActivityPrivacyBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its type is ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PermissionItemView privacyViewCommon1;

  @NonNull
  public final PermissionItemView privacyViewCommon2;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PermissionItemView privacyViewCommon1,
      @NonNull PermissionItemView privacyViewCommon2) {
    this.rootView = rootView;
    this.privacyViewCommon1 = privacyViewCommon1;
    this.privacyViewCommon2 = privacyViewCommon2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which
    // bind needs. Attaching is done by hand below, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block lets the code after it name
    // the first child that was not found.
    missingId: {
      id = R.id.privacy_view_common_1;
      PermissionItemView privacyViewCommon1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyViewCommon1 == null) {
        break missingId;
      }

      id = R.id.privacy_view_common_2;
      PermissionItemView privacyViewCommon2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyViewCommon2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, privacyViewCommon1,
          privacyViewCommon2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
