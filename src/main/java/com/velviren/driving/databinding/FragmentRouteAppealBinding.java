/*
 * Binds the fragment_route_appeal layout, which has a confirm control and an editable message
 * field. inflate creates the view tree and passes the root to bind, which looks up both views by
 * id in order and builds the object only if both are present. Otherwise it throws naming the first
 * missing id, so both public fields are non-null once the object exists.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class FragmentRouteAppealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  /**
   * Despite its tv prefix this is an AppCompatEditText, so a view of another type under that id
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final AppCompatEditText tvMessageContent;

  private FragmentRouteAppealBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatEditText tvMessageContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvMessageContent = tvMessageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; the parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_route_appeal, parent, false);
    // Adding by hand means attachToParent true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteAppealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are missing, id still holds btn_confirm when the block is left, so that is the
    // name reported.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      AppCompatEditText tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      // Only reached once both lookups have succeeded.
      return new FragmentRouteAppealBinding((ConstraintLayout) rootView, btnConfirm,
          tvMessageContent);
    }
    // Resolves the id to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
