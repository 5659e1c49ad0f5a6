/*
 * Binds the item_approval_car_inspect_config layout to three typed fields: two text views and a
 * plain View. The inflate overloads build the layout and always end in bind, which checks that
 * each child view is present before it builds the instance. A missing view ends the binding with a
 * NullPointerException that names the id it could not find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemApprovalCarInspectConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemApprovalCarInspectConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalCarInspectConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalCarInspectConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation. The inflater only uses parent to size the root, and
    // addView below runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_approval_car_inspect_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalCarInspectConfigBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order tv_status, tv_title, view_line. Whichever is absent first is
    // the one reported, because id is set before each lookup and left unchanged on break.
    missingId: {
      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast needs a ConstraintLayout
      // root.
      return new ItemApprovalCarInspectConfigBinding((ConstraintLayout) rootView, tvStatus, tvTitle,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with the resolved resource name, such as one ending in
    // id/view_line when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
