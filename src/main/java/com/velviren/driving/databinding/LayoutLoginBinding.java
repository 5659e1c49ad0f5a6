/*
 * Wraps the inflated layout_login FrameLayout and exposes its EmailLoginView and PhoneLoginView.
 * inflate creates the tree and calls bind, which casts the root and lets the constructor fetch
 * both panels through find. If a panel is not found, construction stops with a
 * NullPointerException.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velviren.driving.R;
import com.velviren.driving.view.EmailLoginView;
import com.velviren.driving.view.PhoneLoginView;

/**
 * Holds the two login panels of the layout_login layout that LoginView switches between.
 */
public final class LayoutLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmailLoginView emailLogin;

  @NonNull
  public final PhoneLoginView phoneLogin;

  private LayoutLoginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // Email is looked up before phone, so if both are absent the error names email_login.
    this.emailLogin = find(rootView, R.id.email_login);
    this.phoneLogin = find(rootView, R.id.phone_login);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    return new LayoutLoginBinding((FrameLayout) rootView);
  }

  /**
   * ViewBindings.findChildViewById searches the root's children and their subtrees but never
   * matches the root itself. A null result is turned into an exception carrying the resource name
   * of the ID.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
