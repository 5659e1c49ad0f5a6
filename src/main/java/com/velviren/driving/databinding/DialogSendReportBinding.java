/*
 * Inflates or binds dialog_send_report, a ConstraintLayout with a title, content, email and
 * confirm text view. bind resolves them in the order confirm, content, email, title. The first id
 * not found becomes the subject of a NullPointerException thrown after the labeled block.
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

/** Views of dialog_send_report. */
public final class DialogSendReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView reportConfirm;

  @NonNull
  public final AppCompatTextView reportContent;

  @NonNull
  public final AppCompatTextView reportEmail;

  @NonNull
  public final AppCompatTextView reportTitle;

  /**
   * Arguments arrive as confirm, content, email, title; swapping two of the same type in bind
   * would still compile but bind the wrong views.
   */
  private DialogSendReportBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView reportConfirm, @NonNull AppCompatTextView reportContent, @NonNull AppCompatTextView reportEmail, @NonNull AppCompatTextView reportTitle) {
    this.rootView = rootView;
    this.reportConfirm = reportConfirm;
    this.reportContent = reportContent;
    this.reportEmail = reportEmail;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below only on request, so the returned binding
    // wraps the layout root, never the parent.
    View root = inflater.inflate(R.layout.dialog_send_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendReportBinding bind(@NonNull View rootView) {
    int id;
    // Falling through the end of this block means no return was reached; only the return inside
    // leaves bind without an exception.
    missingId: {
      id = R.id.report_confirm;
      AppCompatTextView reportConfirm = ViewBindings.findChildViewById(rootView, id);
      if (reportConfirm == null) {
        break missingId;
      }

      id = R.id.report_content;
      AppCompatTextView reportContent = ViewBindings.findChildViewById(rootView, id);
      if (reportContent == null) {
        break missingId;
      }

      // report_email is checked third, so the error names it only if confirm and content were both
      // found.
      id = R.id.report_email;
      AppCompatTextView reportEmail = ViewBindings.findChildViewById(rootView, id);
      if (reportEmail == null) {
        break missingId;
      }

      id = R.id.report_title;
      AppCompatTextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      return new DialogSendReportBinding((ConstraintLayout) rootView, reportConfirm, reportContent, reportEmail, reportTitle);
    }
    // id still holds whichever lookup broke the block, so the text ends with that resource name.
    // For example, it ends with report_title's full name when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
