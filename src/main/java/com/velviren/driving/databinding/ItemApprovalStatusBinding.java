/*
 * Binds the item_approval_status layout, whose only required child is a checked text view. inflate
 * creates the layout and passes its root to bind. bind looks up that child and either wraps it
 * with the root or throws an exception that names the missing id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemApprovalStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView tvApprovalStatus;

  private ItemApprovalStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView tvApprovalStatus) {
    this.rootView = rootView;
    this.tvApprovalStatus = tvApprovalStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the attach step under this method's
    // control. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_approval_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, so the labeled block has one exit path. The id in the error
      // message can only be tv_approval_status.
      id = R.id.tv_approval_status;
      AppCompatCheckedTextView tvApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemApprovalStatusBinding((ConstraintLayout) rootView, tvApprovalStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
