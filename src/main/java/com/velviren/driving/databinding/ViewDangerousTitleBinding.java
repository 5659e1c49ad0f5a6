/*
 * Wraps the view_dangerous_title ConstraintLayout and exposes tvLeft, tvTitle, the clRight
 * container, tvRight and ivRight. inflate builds the tree and passes it to bind, which casts the
 * root. The constructor then resolves the five children through find in field order and throws a
 * NullPointerException naming the first ID it cannot find.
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

/** Binding for view_dangerous_title. */
public final class ViewDangerousTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatTextView tvLeft;
  @NonNull
  public final AppCompatTextView tvTitle;
  @NonNull
  public final ConstraintLayout clRight;
  @NonNull
  public final AppCompatTextView tvRight;
  @NonNull
  public final AppCompatImageView ivRight;

  private ViewDangerousTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // Four IDs here are camelCase (tvLeft, tvTitle, tvRight, ivRight) while cl_right is
    // snake_case, so each R.id name must match the layout exactly as written.
    tvLeft = find(rootView, R.id.tvLeft);
    tvTitle = find(rootView, R.id.tvTitle);
    clRight = find(rootView, R.id.cl_right);
    tvRight = find(rootView, R.id.tvRight);
    ivRight = find(rootView, R.id.ivRight);
  }

  private static <T extends View> T find(View rootView, int id) {
    // findViewById also checks the root, so an ID on the root itself would be returned and then
    // cast to the field's type.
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
  public static ViewDangerousTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDangerousTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dangerous_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDangerousTitleBinding bind(@NonNull View rootView) {
    return new ViewDangerousTitleBinding((ConstraintLayout) rootView);
  }
}
