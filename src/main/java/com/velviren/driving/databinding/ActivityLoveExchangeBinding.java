/*
 * Binds the layout R.layout.activity_love_exchange, rooted in a ConstraintLayout, to the same five
 * field names and types used for the company screen. The flow is the same: inflate creates the
 * tree, optionally attaches it, and passes the root to bind. bind returns a binding only when
 * every id resolves, and otherwise throws naming the first missing one.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.ClearEditText;
import com.velviren.driving.R;

public final class ActivityLoveExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final ClearEditText evInvite;

  @NonNull
  public final FrameLayout flLine;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvRemarkContent;

  /**
   * Private and called only by bind after every lookup succeeded, which keeps all five fields
   * non-null.
   */
  private ActivityLoveExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull ClearEditText evInvite,
      @NonNull FrameLayout flLine, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView tvRemarkContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.evInvite = evInvite;
    this.flLine = flLine;
    this.tvRemark = tvRemark;
    this.tvRemarkContent = tvRemarkContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoveExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as this layout's root for bind; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_love_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ev_invite;
      // This lookup succeeds only if the layout defines ev_invite under the root; otherwise the
      // block ends here and fl_line onward are not examined.
      ClearEditText evInvite = ViewBindings.findChildViewById(rootView, id);
      if (evInvite == null) {
        break missingId;
      }

      id = R.id.fl_line;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_content;
      AppCompatTextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout, else ClassCastException is
      // thrown here.
      return new ActivityLoveExchangeBinding((ConstraintLayout) rootView, btnConfirm, evInvite,
          flLine, tvRemark, tvRemarkContent);
    }
    // Example: with btn_confirm, ev_invite and fl_line present but tv_remark missing, id holds
    // R.id.tv_remark, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
