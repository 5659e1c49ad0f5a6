/*
 * Binds the layout for a dialog showing a RecyclerView and a close image. inflate creates the view
 * tree, attaching it only when asked, and passes the root to bind. bind finds both children by id
 * and builds the binding, or throws a NullPointerException naming the first id not found.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class DialogRountNotUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRounteNotUp;

  @NonNull
  public final AppCompatImageView tvClose;

  private DialogRountNotUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRounteNotUp, @NonNull AppCompatImageView tvClose) {
    this.rootView = rootView;
    this.rvRounteNotUp = rvRounteNotUp;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRountNotUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRountNotUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout params for that
    // parent, while the actual add is left to the line below.
    View root = inflater.inflate(R.layout.dialog_rount_not_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRountNotUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_rounte_not_up;
      RecyclerView rvRounteNotUp = ViewBindings.findChildViewById(rootView, id);
      if (rvRounteNotUp == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Both lookups must succeed to get here, and the root must also be a ConstraintLayout or the
      // cast throws.
      return new DialogRountNotUpBinding((ConstraintLayout) rootView, rvRounteNotUp, tvClose);
    }
    // If rv_rounte_not_up is missing, tv_close is never searched, and id still names the
    // RecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
