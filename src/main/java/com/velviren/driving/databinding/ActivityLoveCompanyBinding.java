/*
 * Binds a ConstraintLayout-rooted layout with a confirm button, a clearable edit text, a
 * FrameLayout and two text views to typed fields. inflate builds the tree from
 * R.layout.activity_love_company and passes the root to bind. bind resolves each id in turn and
 * either returns a complete binding or throws a NullPointerException naming the first absent view.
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

public final class ActivityLoveCompanyBinding implements ViewBinding {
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
   * Reached only from bind once all five views are found, so no field is ever null.
   */
  private ActivityLoveCompanyBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityLoveCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoveCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives this layout's root; if attachToParent is
    // set, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_love_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoveCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ev_invite;
      // ClearEditText comes from a library widget package; the lookup only needs the view under
      // this id to be of that type when assigned.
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

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // follows the successful lookups.
      return new ActivityLoveCompanyBinding((ConstraintLayout) rootView, btnConfirm, evInvite,
          flLine, tvRemark, tvRemarkContent);
    }
    // Example: if btn_confirm resolves but ev_invite is absent, the break leaves id at
    // R.id.ev_invite, so the message names ev_invite and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
