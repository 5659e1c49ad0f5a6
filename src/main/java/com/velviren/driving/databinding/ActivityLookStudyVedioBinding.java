/*
 * Binds a ConstraintLayout-rooted layout holding two image views, a seek bar, three text views and
 * a VideoView to typed fields. inflate creates the tree from R.layout.activity_look_study_vedio,
 * and bind resolves all seven ids before building the binding. Any missing id ends in a
 * NullPointerException naming it.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityLookStudyVedioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView buttonStop;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textViewCurrentPosition;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Only bind calls this, after all seven views were found, so every field is non-null.
   */
  private ActivityLookStudyVedioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonPlay, @NonNull ImageView buttonStop, @NonNull SeekBar seekBar,
      @NonNull TextView textViewCurrentPosition, @NonNull TextView textViewStatus,
      @NonNull TextView textViewTime, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.buttonStop = buttonStop;
    this.seekBar = seekBar;
    this.textViewCurrentPosition = textViewCurrentPosition;
    this.textViewStatus = textViewStatus;
    this.textViewTime = textViewTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookStudyVedioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookStudyVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, not the parent; attaching, if
    // asked for, follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_look_study_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookStudyVedioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked from buttonPlay to videoView; a miss skips the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.buttonPlay;
      ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.buttonStop;
      ImageView buttonStop = ViewBindings.findChildViewById(rootView, id);
      if (buttonStop == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textViewCurrentPosition;
      TextView textViewCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPosition == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown even though every child was found.
      return new ActivityLookStudyVedioBinding((ConstraintLayout) rootView, buttonPlay, buttonStop,
          seekBar, textViewCurrentPosition, textViewStatus, textViewTime, videoView);
    }
    // Example: if buttonPlay and buttonStop resolve but seekBar does not, id still equals
    // R.id.seekBar, and the exception message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
