/*
 * Inflates or wraps the dialog_score layout and exposes fourteen views as final fields: a confirm
 * text, content and suggestion containers, a close icon, a title and eight value texts. inflate
 * passes the new root to bind, which looks up each required id in the order the fields are
 * declared. If every lookup succeeds it builds the binding from the root ConstraintLayout; the
 * first failure stops the search and throws a NullPointerException carrying that id's resource
 * name. The binding holds references only and adds no behaviour to the views.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * Each public field stays fixed once the private constructor has run, and bind is the only code
 * that calls that constructor.
 */
public final class DialogScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  /**
   * clContent and clSuggestion are nested ConstraintLayouts found among the root's descendants and
   * are not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSuggestion;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * tvValue1 to tvValue8 match tv_value_1 to tv_value_8 one to one, so the digit in a field's name
   * is the digit in its id.
   */
  @NonNull
  public final AppCompatTextView tvValue1;

  @NonNull
  public final AppCompatTextView tvValue2;

  @NonNull
  public final AppCompatTextView tvValue3;

  @NonNull
  public final AppCompatTextView tvValue4;

  @NonNull
  public final AppCompatTextView tvValue5;

  @NonNull
  public final AppCompatTextView tvValue6;

  @NonNull
  public final AppCompatTextView tvValue7;

  @NonNull
  public final AppCompatTextView tvValue8;

  /**
   * The parameters follow the same order as the arguments bind passes, and a view added to the
   * layout needs a field, a parameter and a lookup here to become reachable.
   */
  private DialogScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clSuggestion, @NonNull AppCompatImageView icClose,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue1,
      @NonNull AppCompatTextView tvValue2, @NonNull AppCompatTextView tvValue3,
      @NonNull AppCompatTextView tvValue4, @NonNull AppCompatTextView tvValue5,
      @NonNull AppCompatTextView tvValue6, @NonNull AppCompatTextView tvValue7,
      @NonNull AppCompatTextView tvValue8) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.clSuggestion = clSuggestion;
    this.icClose = icClose;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root comes back instead of the parent; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, but the children are searched below rootView and not in
   * rootView itself, and rootView must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static DialogScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, btn_confirm first and tv_value_8 last, which decides
      // which id the exception reports when several are missing.
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_suggestion;
      ConstraintLayout clSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (clSuggestion == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The eight value lookups are alike: each text is required, and a null result ends the
      // search as the earlier checks do.
      id = R.id.tv_value_1;
      AppCompatTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      AppCompatTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      AppCompatTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value_4;
      AppCompatTextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value_5;
      AppCompatTextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_value_6;
      AppCompatTextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tv_value_7;
      AppCompatTextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue7 == null) {
        break missingId;
      }

      id = R.id.tv_value_8;
      AppCompatTextView tvValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue8 == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups returned non-null, so every field is set to a
      // view that was found.
      return new DialogScoreBinding((ConstraintLayout) rootView, btnConfirm, clContent, clSuggestion,
          icClose, tvTitle, tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, tvValue7,
          tvValue8);
    }
    // With cl_suggestion absent, for example, id still holds cl_suggestion, so the message names
    // it, and ic_close, tv_title and the eight value texts are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
