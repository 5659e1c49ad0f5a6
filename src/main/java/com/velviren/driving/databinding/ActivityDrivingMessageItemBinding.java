/*
 * Binds the message item layout, a ScrollView root holding one detail text view. bind casts the
 * root and then finds tv_msg_detail. If that view is absent, it throws a NullPointerException
 * naming the missing resource id, so a returned binding has every field set.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityDrivingMessageItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The root ScrollView itself, the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvMsgDetail;

  private ActivityDrivingMessageItemBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView smartRefreshLayout, @NonNull AppCompatTextView tvMsgDetail) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvMsgDetail = tvMsgDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driving_message_item, parent, false);
    // attachToParent true requires a non-null parent, because the view is added to it here after a
    // detached inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingMessageItemBinding bind(@NonNull View rootView) {
    // Set before the lookup so that the exception below can name the id that was not found.
    int id;
    missingId: {
      // The root must be a ScrollView, or this cast throws ClassCastException.
      ScrollView smartRefreshLayout = (ScrollView) rootView;

      id = R.id.tv_msg_detail;
      AppCompatTextView tvMsgDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDetail == null) {
        break missingId;
      }

      return new ActivityDrivingMessageItemBinding((ScrollView) rootView, smartRefreshLayout,
          tvMsgDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
