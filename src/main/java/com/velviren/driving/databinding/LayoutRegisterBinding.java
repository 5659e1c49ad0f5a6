/*
 * Gives typed references to R.layout.layout_register: a FrameLayout root holding an
 * EmailRegisterView and a PhoneRegisterView. inflate inflates the layout and passes the root to
 * bind. bind requires both children by ID, checking email_register before phone_register, and
 * either builds the binding or throws, naming the first one absent.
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
import com.velviren.driving.view.EmailRegisterView;
import com.velviren.driving.view.PhoneRegisterView;

public final class LayoutRegisterBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a FrameLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmailRegisterView emailRegister;

  @NonNull
  public final PhoneRegisterView phoneRegister;

  private LayoutRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull EmailRegisterView emailRegister, @NonNull PhoneRegisterView phoneRegister) {
    this.rootView = rootView;
    this.emailRegister = emailRegister;
    this.phoneRegister = phoneRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_register, parent, false);
    // A true attachToParent needs a non-null parent, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email_register;
      // The lookup result is cast to EmailRegisterView on assignment, so a view with this ID but
      // another class throws ClassCastException instead of being reported missing.
      EmailRegisterView emailRegister = ViewBindings.findChildViewById(rootView, id);
      if (emailRegister == null) {
        break missingId;
      }

      id = R.id.phone_register;
      PhoneRegisterView phoneRegister = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegister == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new LayoutRegisterBinding((FrameLayout) rootView, emailRegister, phoneRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
