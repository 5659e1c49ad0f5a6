/*
 * Binds the activity_check_success layout, whose root is a FrameLayout holding three custom result
 * views, and keeps each in a final field. inflate creates the tree and passes it to bind, which
 * finds the three views by id in order and throws on the first missing one, so a binding always
 * has all three.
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
import com.velviren.driving.view.widget.AccidentSuccessView;
import com.velviren.driving.view.widget.InspectNoExceptionView;
import com.velviren.driving.view.widget.InspectSuccessView;

/**
 * Only bind calls the private constructor, so every field has passed a null check, and each
 * instance stays tied to one view tree.
 */
public final class ActivityCheckSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AccidentSuccessView accidentView;

  @NonNull
  public final InspectNoExceptionView inspectNoExView;

  @NonNull
  public final InspectSuccessView inspectView;

  private ActivityCheckSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull AccidentSuccessView accidentView,
      @NonNull InspectNoExceptionView inspectNoExView, @NonNull InspectSuccessView inspectView) {
    this.rootView = rootView;
    this.accidentView = accidentView;
    this.inspectNoExView = inspectNoExView;
    this.inspectView = inspectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives back a detached root, because it passes a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only sets layout params, and addView attaches; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_check_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is accident_view, inspect_no_ex_view, inspect_view; the first null stops the
   * search and its id is the one named in the exception.
   */
  @NonNull
  public static ActivityCheckSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.accident_view;
      AccidentSuccessView accidentView = ViewBindings.findChildViewById(rootView, id);
      if (accidentView == null) {
        break missingId;
      }

      id = R.id.inspect_no_ex_view;
      InspectNoExceptionView inspectNoExView = ViewBindings.findChildViewById(rootView, id);
      if (inspectNoExView == null) {
        break missingId;
      }

      id = R.id.inspect_view;
      InspectSuccessView inspectView = ViewBindings.findChildViewById(rootView, id);
      if (inspectView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityCheckSuccessBinding((FrameLayout) rootView, accidentView, inspectNoExView,
          inspectView);
    }
    // id still holds the failed lookup; getResourceName turns it into the full resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
