/*
 * Binds layout_pop_view, a DraggableFrameLayout root holding one PassengerView, to a single final
 * field. inflate builds the tree and bind looks up that one id, so an instance exists only when
 * the PassengerView is found.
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
import com.velviren.driving.view.widget.DraggableFrameLayout;
import com.velviren.driving.view.widget.PassengerView;

public final class LayoutPopViewBinding implements ViewBinding {
  @NonNull
  private final DraggableFrameLayout rootView;

  @NonNull
  public final PassengerView ivDistractedPop;

  private LayoutPopViewBinding(@NonNull DraggableFrameLayout rootView,
      @NonNull PassengerView ivDistractedPop) {
    this.rootView = rootView;
    this.ivDistractedPop = ivDistractedPop;
  }

  @Override
  @NonNull
  public DraggableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_view, parent, false);
    // Attaching happens only on request and needs a non-null parent. The returned binding wraps
    // the inflated root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopViewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block has a single exit: a missing iv_distracted_pop is the
    // only failure that can be reported.
    missingId: {
      id = R.id.iv_distracted_pop;
      PassengerView ivDistractedPop = ViewBindings.findChildViewById(rootView, id);
      if (ivDistractedPop == null) {
        break missingId;
      }

      // rootView must be a DraggableFrameLayout for this cast to succeed.
      return new LayoutPopViewBinding((DraggableFrameLayout) rootView, ivDistractedPop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
