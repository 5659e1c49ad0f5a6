/*
 * Wraps a message item: a ConstraintLayout root holding two image views and three text views.
 * inflate creates the tree and passes its root to bind. bind looks up the five children in order
 * and throws with the first missing one's name, or else builds the binding. viewRoot is the root
 * itself, cast last, and is the same object getRoot returns.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the framework ImageView, so AppCompatImageView or any other ImageView subclass with
   * this id is accepted.
   */
  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivReader;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewRoot;

  private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMessage,
      @NonNull ImageView ivReader, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.ivReader = ivReader;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root, which bind needs; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      // Each lookup sets id before searching, so an early break leaves id on the child that was
      // missing; for example, a missing iv_reader stops bind before tv_content is searched.
      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_reader;
      ImageView ivReader = ViewBindings.findChildViewById(rootView, id);
      if (ivReader == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a wrong root type surfaces only once every
      // child has been found.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new ItemMessageBinding((ConstraintLayout) rootView, ivMessage, ivReader, tvContent,
          tvTime, tvTitle, viewRoot);
    }
    // The message carries the missing child's full resource name, for example one ending in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
