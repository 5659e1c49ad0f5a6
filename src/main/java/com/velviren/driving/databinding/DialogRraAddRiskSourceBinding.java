/*
 * Binds the add-risk-source dialog layout, with three edit fields, three labels, a next button and
 * a close container. inflate builds the tree from the layout resource, attaching it only when
 * asked, and passes the root to bind. bind resolves eight children by id in a fixed order. Only
 * when every lookup succeeds does it build the binding through the private constructor; otherwise
 * it throws a NullPointerException naming the first id not found.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class DialogRraAddRiskSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etMethodContent;

  @NonNull
  public final AppCompatEditText etResultContent;

  @NonNull
  public final AppCompatEditText etSourceContent;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final AppCompatTextView tvMethod;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind, with views that each passed a null check, so all eight public fields
   * are non-null for the binding's lifetime.
   */
  private DialogRraAddRiskSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText etMethodContent,
      @NonNull AppCompatEditText etResultContent, @NonNull AppCompatEditText etSourceContent,
      @NonNull FrameLayout flClose, @NonNull AppCompatTextView tvMethod,
      @NonNull AppCompatTextView tvResult, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etMethodContent = etMethodContent;
    this.etResultContent = etResultContent;
    this.etSourceContent = etSourceContent;
    this.flClose = flClose;
    this.tvMethod = tvMethod;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRraAddRiskSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached and the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRraAddRiskSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_rra_add_risk_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRraAddRiskSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // btn_next is resolved first, so it is the id reported when several views are absent
      // together.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_method_content;
      AppCompatEditText etMethodContent = ViewBindings.findChildViewById(rootView, id);
      if (etMethodContent == null) {
        break missingId;
      }

      id = R.id.et_result_content;
      AppCompatEditText etResultContent = ViewBindings.findChildViewById(rootView, id);
      if (etResultContent == null) {
        break missingId;
      }

      id = R.id.et_source_content;
      AppCompatEditText etSourceContent = ViewBindings.findChildViewById(rootView, id);
      if (etSourceContent == null) {
        break missingId;
      }

      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.tv_method;
      AppCompatTextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The three AppCompatEditText arguments share a type, so their order must follow the
      // constructor's method, result, source parameters, or the public fields point at the wrong
      // inputs without any compile error.
      return new DialogRraAddRiskSourceBinding((ConstraintLayout) rootView, btnNext, etMethodContent,
          etResultContent, etSourceContent, flClose, tvMethod, tvResult, tvTitle);
    }
    // If tv_method is missing, for example, bind has already found the first five views, skips
    // tv_result and tv_title, and reports tv_method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
