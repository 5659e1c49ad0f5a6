/*
 * Binds the view_permission_tips layout. inflate inflates it and passes the root to bind, which
 * casts it to ConstraintLayout and calls the constructor. The constructor looks up the image and
 * both text views through find. A failed lookup throws, so every public field holds a non-null
 * view once a binding exists.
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

import com.velviren.driving.R;

/** Binding for view_permission_tips. */
public final class ViewPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatImageView icPermission;
  @NonNull
  public final AppCompatTextView tvContent;
  @NonNull
  public final AppCompatTextView tvSetting;

  private ViewPermissionTipsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    icPermission = find(rootView, R.id.ic_permission);
    tvContent = find(rootView, R.id.tv_content);
    tvSetting = find(rootView, R.id.tv_setting);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // A missing id fails here, when the binding is built, and the message carries the id's full
      // resource name, for example com.velviren.driving:id/tv_setting, instead of failing later
      // when the field is first used.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater. parent only supplies layout params, and
    // the root is added by hand below, so it is attached at most once.
    View root = inflater.inflate(R.layout.view_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionTipsBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given root is not a ConstraintLayout.
    return new ViewPermissionTipsBinding((ConstraintLayout) rootView);
  }
}
