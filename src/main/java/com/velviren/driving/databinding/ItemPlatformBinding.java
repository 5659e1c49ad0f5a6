/*
 * Gives typed access to the list and the title text of the item_platform layout. Both inflate
 * overloads end in bind, which checks the list first and the title second and throws on the first
 * that is absent, so a built instance never holds a null view.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItemPlatform;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemPlatform, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvItemPlatform = rvItemPlatform;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_platform, parent, false);
    if (attachToParent) {
      // Added by hand after inflating detached, so bind always receives this layout's own root; a
      // null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_item_platform;
      RecyclerView rvItemPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPlatform == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPlatformBinding((ConstraintLayout) rootView, rvItemPlatform, tvTitle);
    }
    // If rv_item_platform is missing, id still holds that value and the title is never looked up,
    // so only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
