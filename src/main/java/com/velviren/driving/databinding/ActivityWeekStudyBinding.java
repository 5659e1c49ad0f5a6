/*
 * Binds the activity_week_study layout, a StatusLayout root that holds a PlayerView, to typed
 * fields. courseSdutyStatus and getRoot refer to the same root object. bind checks only the player
 * view, and it resolves the missing resource name inside the block, at the point of failure.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlayerView;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityWeekStudyBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * The root itself, taken by cast rather than found by id.
   */
  @NonNull
  public final StatusLayout courseSdutyStatus;

  @NonNull
  public final PlayerView pvVideoPlayView;

  private ActivityWeekStudyBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout courseSdutyStatus, @NonNull PlayerView pvVideoPlayView) {
    this.rootView = rootView;
    this.courseSdutyStatus = courseSdutyStatus;
    this.pvVideoPlayView = pvVideoPlayView;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeekStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeekStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_week_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeekStudyBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a root that is not a StatusLayout throws ClassCastException
    // even when the player view exists.
    StatusLayout courseSdutyStatus = (StatusLayout) rootView;

    String missingId;
    // missingId is assigned only on the break path, and the success path returns first, so the
    // throw below always has a resource name.
    missingId: {
      PlayerView pvVideoPlayView = ViewBindings.findChildViewById(rootView, R.id.pv_video_play_view);
      if (pvVideoPlayView == null) {
        missingId = rootView.getResources().getResourceName(R.id.pv_video_play_view);
        break missingId;
      }

      return new ActivityWeekStudyBinding((StatusLayout) rootView, courseSdutyStatus,
          pvVideoPlayView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
