/*
 * Binds the one child of the route item layout, a RouteView, under a ConstraintLayout root;
 * inflate builds the tree, and bind fetches the view by id and throws with its resource name when
 * it is absent.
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
import com.velviren.driving.view.widget.RouteView;

public final class FragmentRouteItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RouteView routeView;

  private FragmentRouteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RouteView routeView) {
    this.rootView = rootView;
    this.routeView = routeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind gets the layout's root; attaching, if requested, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_route_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // With only one lookup, the error can only ever name route_view.
    missingId: {
      id = R.id.route_view;
      RouteView routeView = ViewBindings.findChildViewById(rootView, id);
      if (routeView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after route_view was
      // found.
      return new FragmentRouteItemBinding((ConstraintLayout) rootView, routeView);
    }
    // Reports the full resource name, e.g. "com.velviren.driving:id/route_view".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the fixed prefix plus the name, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
