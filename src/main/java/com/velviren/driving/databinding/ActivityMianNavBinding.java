/*
 * Gives typed access to the main navigation layout: a BottomNavigationView, a FrameLayout
 * container, a permission ConstraintLayout and LinearLayout, a text view and an image view.
 * Instances come from inflate, which builds the layout and hands it to bind, or from bind on an
 * existing tree. bind looks up six children in a fixed order and stops at the first absent one,
 * throwing with that view's resource name. rootMain is not looked up; it holds the same
 * ConstraintLayout that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.BottomNavigationView;

public final class ActivityMianNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationBar;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final ConstraintLayout clPermission;

  /**
   * Declared as a LinearLayout, so the view under cl_permission_tips must be of that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final LinearLayout clPermissionTips;

  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final AppCompatImageView ivDisaster;

  @NonNull
  public final ConstraintLayout rootMain;

  private ActivityMianNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationBar, @NonNull AppCompatTextView btnSubmit,
      @NonNull ConstraintLayout clPermission, @NonNull LinearLayout clPermissionTips,
      @NonNull FrameLayout contentFragment, @NonNull AppCompatImageView ivDisaster,
      @NonNull ConstraintLayout rootMain) {
    this.rootView = rootView;
    this.bottomNavigationBar = bottomNavigationBar;
    this.btnSubmit = btnSubmit;
    this.clPermission = clPermission;
    this.clPermissionTips = clPermissionTips;
    this.contentFragment = contentFragment;
    this.ivDisaster = ivDisaster;
    this.rootMain = rootMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMianNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMianNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by hand when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_mian_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMianNavBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomNavigationBar;
      // The lookup is generic, so the cast to BottomNavigationView happens at this assignment; a
      // view of another class under this id throws ClassCastException rather than yielding null.
      BottomNavigationView bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_permission;
      ConstraintLayout clPermission = ViewBindings.findChildViewById(rootView, id);
      if (clPermission == null) {
        break missingId;
      }

      id = R.id.cl_permission_tips;
      LinearLayout clPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (clPermissionTips == null) {
        break missingId;
      }

      id = R.id.content_fragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.iv_disaster;
      AppCompatImageView ivDisaster = ViewBindings.findChildViewById(rootView, id);
      if (ivDisaster == null) {
        break missingId;
      }

      // Taken by casting after every child lookup has passed, because the child search skips the
      // root view itself; rootView and rootMain end up as the same object.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      return new ActivityMianNavBinding((ConstraintLayout) rootView, bottomNavigationBar, btnSubmit,
          clPermission, clPermissionTips, contentFragment, ivDisaster, rootMain);
    }
    // Only reached via break, with id naming the lookup that failed; e.g. with cl_permission
    // absent, the error names cl_permission and the three later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
