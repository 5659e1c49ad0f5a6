/*
 * Binds the message detail layout, a StatusLayout root containing a RecyclerView and a
 * SmartRefreshLayout. bind casts the root, then looks up rv_msg and smart_refresh_layout in that
 * order. The binding is built only if both are found; otherwise a NullPointerException names the
 * first missing id.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityDrivingMessageDetailBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * The same object as the private root, taken by a cast rather than an id lookup.
   */
  @NonNull
  public final StatusLayout messageDetailStatus;

  @NonNull
  public final RecyclerView rvMsg;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityDrivingMessageDetailBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout messageDetailStatus, @NonNull RecyclerView rvMsg,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.messageDetailStatus = messageDetailStatus;
    this.rvMsg = rvMsg;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives this layout's root even when a parent is given.
    // Attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_driving_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingMessageDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root must be a StatusLayout, or this cast throws ClassCastException before any child
      // is checked.
      StatusLayout messageDetailStatus = (StatusLayout) rootView;

      id = R.id.rv_msg;
      RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvMsg == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // This lookup runs only after rv_msg was found; if rv_msg is missing, the exception names
      // rv_msg and this view is never checked.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityDrivingMessageDetailBinding((StatusLayout) rootView,
          messageDetailStatus, rvMsg, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
