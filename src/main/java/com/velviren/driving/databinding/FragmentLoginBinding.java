/*
 * Inflates or binds fragment_login, a FrameLayout holding one LoginView found by id. The lookup
 * happens in the constructor through a generic helper, so bind only casts the root. A missing view
 * surfaces as a NullPointerException thrown during construction.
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
import com.velviren.driving.view.LoginView;

/**
 * Holds the views of the fragment_login layout: the LoginView of LoginFragment.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoginView loginView;

  private FragmentLoginBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // T is inferred as LoginView from this field, so a view of another type under login_view fails
    // with ClassCastException here, not inside find.
    this.loginView = find(rootView, R.id.login_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The cast to FrameLayout throws ClassCastException, before any lookup, if the root has
    // another type.
    return new FragmentLoginBinding((FrameLayout) rootView);
  }

  private static <T extends View> T find(View rootView, int id) {
    // Searches the descendants of rootView, not rootView itself.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
