/*
 * Binds the activity_hms layout: a RelativeLayout root holding two buttons, an image view and two
 * text views. Both inflate overloads end in bind, which resolves the five children by id in a
 * fixed order. The result is either a binding with every field non-null or a NullPointerException
 * naming the first missing id. The fields are final and public, so callers read views directly
 * from the binding.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityHmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartTracking;

  @NonNull
  public final Button btnStopTracking;

  @NonNull
  public final AppCompatImageView imgActivity;

  @NonNull
  public final TextView txtActivity;

  @NonNull
  public final TextView txtConfidence;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityHmsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnStartTracking,
      @NonNull Button btnStopTracking, @NonNull AppCompatImageView imgActivity,
      @NonNull TextView txtActivity, @NonNull TextView txtConfidence) {
    this.rootView = rootView;
    this.btnStartTracking = btnStartTracking;
    this.btnStopTracking = btnStopTracking;
    this.imgActivity = imgActivity;
    this.txtActivity = txtActivity;
    this.txtConfidence = txtConfidence;
  }

  /**
   * Returns the RelativeLayout that the five child views sit under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so root is the RelativeLayout itself, which bind casts.
    // Attaching happens below only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order btn_start_tracking, btn_stop_tracking, img_activity, txt_activity,
    // txt_confidence. For example, with only txt_confidence absent, all four earlier checks pass
    // and the error names txt_confidence.
    missingId: {
      id = R.id.btn_start_tracking;
      Button btnStartTracking = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTracking == null) {
        break missingId;
      }

      id = R.id.btn_stop_tracking;
      Button btnStopTracking = ViewBindings.findChildViewById(rootView, id);
      if (btnStopTracking == null) {
        break missingId;
      }

      id = R.id.img_activity;
      AppCompatImageView imgActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgActivity == null) {
        break missingId;
      }

      id = R.id.txt_activity;
      TextView txtActivity = ViewBindings.findChildViewById(rootView, id);
      if (txtActivity == null) {
        break missingId;
      }

      id = R.id.txt_confidence;
      TextView txtConfidence = ViewBindings.findChildViewById(rootView, id);
      if (txtConfidence == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityHmsBinding((RelativeLayout) rootView, btnStartTracking, btnStopTracking,
          imgActivity, txtActivity, txtConfidence);
    }
    // Turns the failing id into its resource name so the message can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
