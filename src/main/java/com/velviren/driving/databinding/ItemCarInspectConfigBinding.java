/*
 * Binds the item_car_inspect_config layout, whose single required child is a TopIndicatorView, to
 * a typed field. The inflate methods build the layout and then call bind. bind looks up that child
 * and either returns the binding or throws with the child's resource name.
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
import com.velviren.driving.view.widget.TopIndicatorView;

public final class ItemCarInspectConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopIndicatorView viewChoice;

  private ItemCarInspectConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopIndicatorView viewChoice) {
    this.rootView = rootView;
    this.viewChoice = viewChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarInspectConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root lacks container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarInspectConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_car_inspect_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarInspectConfigBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any failure here reports view_choice.
    missingId: {
      id = R.id.view_choice;
      TopIndicatorView viewChoice = ViewBindings.findChildViewById(rootView, id);
      if (viewChoice == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout.
      return new ItemCarInspectConfigBinding((ConstraintLayout) rootView, viewChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
