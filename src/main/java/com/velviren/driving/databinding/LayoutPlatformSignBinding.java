/*
 * Binds layout_platform_sign, whose root is a NestedScrollView rather than a ConstraintLayout, to
 * four final fields: an EditText, a RecyclerView and two text views. inflate produces the tree,
 * and bind checks each id. bind returns a new instance only when all four views exist; otherwise
 * it throws a NullPointerException with the missing id's name.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutPlatformSignBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final RecyclerView rvCert;

  @NonNull
  public final AppCompatTextView tvCert;

  @NonNull
  public final AppCompatTextView tvDriverAge;

  private LayoutPlatformSignBinding(@NonNull NestedScrollView rootView, @NonNull EditText etAge,
      @NonNull RecyclerView rvCert, @NonNull AppCompatTextView tvCert,
      @NonNull AppCompatTextView tvDriverAge) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.rvCert = rvCert;
    this.tvCert = tvCert;
    this.tvDriverAge = tvDriverAge;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView type, narrowing the View return type of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static LayoutPlatformSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlatformSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated against parent without attaching, so the result is the scroll view
    // itself.
    View root = inflater.inflate(R.layout.layout_platform_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlatformSignBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to that view's id. For example, a layout without
    // rv_cert stops after et_age succeeds, and id is R.id.rv_cert.
    missingId: {
      id = R.id.et_age;
      EditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.rv_cert;
      RecyclerView rvCert = ViewBindings.findChildViewById(rootView, id);
      if (rvCert == null) {
        break missingId;
      }

      id = R.id.tv_cert;
      AppCompatTextView tvCert = ViewBindings.findChildViewById(rootView, id);
      if (tvCert == null) {
        break missingId;
      }

      id = R.id.tv_driver_age;
      AppCompatTextView tvDriverAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverAge == null) {
        break missingId;
      }

      // The cast to NestedScrollView matches the getRoot type; any other root type throws
      // ClassCastException.
      return new LayoutPlatformSignBinding((NestedScrollView) rootView, etAge, rvCert, tvCert,
          tvDriverAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
