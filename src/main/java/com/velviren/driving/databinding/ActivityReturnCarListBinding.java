/*
 * Binds the return-car list layout, whose root is a StatusLayout that holds a RecyclerView. Either
 * inflate overload or bind yields a binding with both references set; otherwise bind throws and
 * names the missing id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityReturnCarListBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView rvCarUseList;

  @NonNull
  public final StatusLayout viewStatus;

  private ActivityReturnCarListBinding(@NonNull StatusLayout rootView,
      @NonNull RecyclerView rvCarUseList, @NonNull StatusLayout viewStatus) {
    this.rootView = rootView;
    this.rvCarUseList = rvCarUseList;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only lends layout params, and bind receives the layout root
    // itself.
    View root = inflater.inflate(R.layout.activity_return_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnCarListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is the only view searched for, and it must be a descendant of the root.
      id = R.id.rv_car_use_list;
      RecyclerView rvCarUseList = ViewBindings.findChildViewById(rootView, id);
      if (rvCarUseList == null) {
        break missingId;
      }

      // The root doubles as viewStatus: findChildViewById never matches the root, so it is cast
      // instead, and viewStatus and getRoot return the same object.
      StatusLayout viewStatus = (StatusLayout) rootView;

      return new ActivityReturnCarListBinding((StatusLayout) rootView, rvCarUseList, viewStatus);
    }
    // Reached only when rv_car_use_list is absent, since that is the single lookup able to break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
