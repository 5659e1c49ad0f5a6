/*
 * Gives typed access to the AccidentInfoView of the layout_accident_style_header layout, whose
 * root is a FrameLayout. The inflate overloads build the tree and pass its root to bind, which
 * either wraps the found view or throws a NullPointerException naming view_accident_info.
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
import com.velviren.driving.view.widget.AccidentInfoView;

public final class LayoutAccidentStyleHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. Only FrameLayout roots pass the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AccidentInfoView viewAccidentInfo;

  private LayoutAccidentStyleHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AccidentInfoView viewAccidentInfo) {
    this.rootView = rootView;
    this.viewAccidentInfo = viewAccidentInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccidentStyleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccidentStyleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent and keeps
    // the layout root as the returned view. The root is attached below only on request, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_accident_style_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccidentStyleHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_accident_info;
      // The match must lie beneath rootView, so a root that itself carries view_accident_info is
      // not found.
      AccidentInfoView viewAccidentInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewAccidentInfo == null) {
        break missingId;
      }

      return new LayoutAccidentStyleHeaderBinding((FrameLayout) rootView, viewAccidentInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
