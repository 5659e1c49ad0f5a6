/*
 * Gives typed access to the seven child views of the layout_center_action_clock layout, whose root
 * is a FrameLayout. One of them is a CircleProgressBar from the com.dinuscxj.progressbar library.
 * Both inflate overloads route through bind, which finds every child by id. bind constructs the
 * binding only when none is missing.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.velviren.driving.R;

/**
 * Built only by bind; the final fields keep the views found then for as long as the binding lives.
 */
public final class LayoutCenterActionClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClock;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final AppCompatImageView ivQuestion;

  /**
   * Must be a CircleProgressBar in the layout, because the lookup result is cast to that type when
   * it is assigned.
   */
  @NonNull
  public final CircleProgressBar pbClock;

  @NonNull
  public final AppCompatTextView tvClockTitle;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvTarget;

  private LayoutCenterActionClockBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flClock, @NonNull AppCompatImageView ivLine,
      @NonNull AppCompatImageView ivQuestion, @NonNull CircleProgressBar pbClock,
      @NonNull AppCompatTextView tvClockTitle, @NonNull AppCompatTextView tvComplete,
      @NonNull AppCompatTextView tvTarget) {
    this.rootView = rootView;
    this.flClock = flClock;
    this.ivLine = ivLine;
    this.ivQuestion = ivQuestion;
    this.pbClock = pbClock;
    this.tvClockTitle = tvClockTitle;
    this.tvComplete = tvComplete;
    this.tvTarget = tvTarget;
  }

  /**
   * Returns the FrameLayout root given to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterActionClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root gets layout params from parent's type when parent is given, but it becomes parent's
   * child only when attachToParent is true.
   */
  @NonNull
  public static LayoutCenterActionClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_center_action_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterActionClockBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Ids are checked from fl_clock through tv_target. The first one that is absent breaks out
    // with id set, so later ids are not searched.
    missingId: {
      id = R.id.fl_clock;
      FrameLayout flClock = ViewBindings.findChildViewById(rootView, id);
      if (flClock == null) {
        break missingId;
      }

      id = R.id.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.pb_clock;
      CircleProgressBar pbClock = ViewBindings.findChildViewById(rootView, id);
      if (pbClock == null) {
        break missingId;
      }

      id = R.id.tv_clock_title;
      AppCompatTextView tvClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_target;
      AppCompatTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type throws ClassCastException here,
      // even with all seven children present.
      return new LayoutCenterActionClockBinding((FrameLayout) rootView, flClock, ivLine, ivQuestion,
          pbClock, tvClockTitle, tvComplete, tvTarget);
    }
    // The message carries the resource's full name, for example one ending in id/pb_clock when the
    // progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
