/*
 * Binds the route dialog layout, whose root is a ShapeLinearLayout holding a MagicIndicator and a
 * ViewPager. inflate builds the tree and passes its root to bind. bind resolves both children by
 * id in order and returns the binding, or throws naming the first id it could not find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.velviren.driving.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogRouteBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager routeViewPager;

  private DialogRouteBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager routeViewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.routeViewPager = routeViewPager;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent-derived layout params, and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_route, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.route_view_pager;
      ViewPager routeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (routeViewPager == null) {
        break missingId;
      }

      // getRoot returns this cast root, so the layout's outer element must stay a
      // ShapeLinearLayout or binding throws ClassCastException.
      return new DialogRouteBinding((ShapeLinearLayout) rootView, magicIndicator, routeViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
