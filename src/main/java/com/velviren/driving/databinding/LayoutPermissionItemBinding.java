/*
 * Wraps one layout_permission_item row: a ConstraintLayout holding tvSettingTitle, ivQuestion,
 * tvSettingContent, tvStatus and the permissionLine view. The inflate overloads funnel into bind,
 * which casts the root. The constructor then resolves the five children in field order with find,
 * and the first one not found throws a NullPointerException naming its resource.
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

/** Binding for layout_permission_item. */
public final class LayoutPermissionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatTextView tvSettingTitle;
  @NonNull
  public final AppCompatImageView ivQuestion;
  @NonNull
  public final AppCompatTextView tvSettingContent;
  @NonNull
  public final AppCompatTextView tvStatus;
  /**
   * Typed as plain View, so a view of any class under permission_line satisfies the lookup.
   */
  @NonNull
  public final View permissionLine;

  private LayoutPermissionItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    tvSettingTitle = find(rootView, R.id.tv_setting_title);
    ivQuestion = find(rootView, R.id.iv_question);
    tvSettingContent = find(rootView, R.id.tv_setting_content);
    tvStatus = find(rootView, R.id.tv_status);
    permissionLine = find(rootView, R.id.permission_line);
  }

  /**
   * find is generic on the return type, so the assignment target fixes T. A view of another class
   * under the ID is not caught here; it fails with ClassCastException at the assignment in the
   * constructor.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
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
  public static LayoutPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionItemBinding bind(@NonNull View rootView) {
    return new LayoutPermissionItemBinding((ConstraintLayout) rootView);
  }
}
