/*
 * Binds the ten child views of layout_update_car_inspection_chld to typed final fields under a
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind. bind looks up
 * each id in order and stops at the first one that is absent, throwing an exception that names it.
 * Otherwise it passes every view to the private constructor, so a returned binding has no null
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutUpdateCarInspectionChldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is itself a ConstraintLayout inside the root; the lookups in bind still find views
   * nested within it, since they search the whole tree below rootView.
   */
  @NonNull
  public final ConstraintLayout clQuestionFullRoot;

  /**
   * Binding the edit text neither reads nor changes its text; any input handling is up to the
   * caller.
   */
  @NonNull
  public final AppCompatEditText etQuestionFull;

  /**
   * This class sets no adapter on either RecyclerView; the caller has to supply one before any
   * item can show.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvUpdatePhoto;

  @NonNull
  public final AppCompatTextView tvCheckChildTitle;

  @NonNull
  public final AppCompatTextView tvEx;

  @NonNull
  public final AppCompatTextView tvSourceData;

  @NonNull
  public final AppCompatTextView tvUpdateTitle;

  @NonNull
  public final View viewChildLine;

  @NonNull
  public final View viewUpdateLine;

  private LayoutUpdateCarInspectionChldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQuestionFullRoot, @NonNull AppCompatEditText etQuestionFull,
      @NonNull RecyclerView rvPhoto, @NonNull RecyclerView rvUpdatePhoto,
      @NonNull AppCompatTextView tvCheckChildTitle, @NonNull AppCompatTextView tvEx,
      @NonNull AppCompatTextView tvSourceData, @NonNull AppCompatTextView tvUpdateTitle,
      @NonNull View viewChildLine, @NonNull View viewUpdateLine) {
    this.rootView = rootView;
    this.clQuestionFullRoot = clQuestionFullRoot;
    this.etQuestionFull = etQuestionFull;
    this.rvPhoto = rvPhoto;
    this.rvUpdatePhoto = rvUpdatePhoto;
    this.tvCheckChildTitle = tvCheckChildTitle;
    this.tvEx = tvEx;
    this.tvSourceData = tvSourceData;
    this.tvUpdateTitle = tvUpdateTitle;
    this.viewChildLine = viewChildLine;
    this.viewUpdateLine = viewUpdateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateCarInspectionChldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateCarInspectionChldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is done by the addView below so bind gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_update_car_inspection_chld, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateCarInspectionChldBinding bind(@NonNull View rootView) {
    // The current id is kept so that a missing view can be named in the exception.
    int id;
    // Each break leaves id at the failed lookup; for example, if tv_source_data is missing, the
    // six earlier lookups pass, id is R.id.tv_source_data, and tv_update_title and the two line
    // views are never looked up.
    missingId: {
      id = R.id.cl_question_full_root;
      ConstraintLayout clQuestionFullRoot = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionFullRoot == null) {
        break missingId;
      }

      id = R.id.et_question_full;
      // The variable type sets the expected class, so a plain text view under et_question_full
      // would throw ClassCastException here rather than take the break.
      AppCompatEditText etQuestionFull = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionFull == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.rv_update_photo;
      RecyclerView rvUpdatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvUpdatePhoto == null) {
        break missingId;
      }

      id = R.id.tv_check_child_title;
      AppCompatTextView tvCheckChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckChildTitle == null) {
        break missingId;
      }

      id = R.id.tv_ex;
      AppCompatTextView tvEx = ViewBindings.findChildViewById(rootView, id);
      if (tvEx == null) {
        break missingId;
      }

      id = R.id.tv_source_data;
      AppCompatTextView tvSourceData = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceData == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      AppCompatTextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.view_child_line;
      View viewChildLine = ViewBindings.findChildViewById(rootView, id);
      if (viewChildLine == null) {
        break missingId;
      }

      id = R.id.view_update_line;
      View viewUpdateLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUpdateLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutUpdateCarInspectionChldBinding((ConstraintLayout) rootView, clQuestionFullRoot,
          etQuestionFull, rvPhoto, rvUpdatePhoto, tvCheckChildTitle, tvEx, tvSourceData, tvUpdateTitle,
          viewChildLine, viewUpdateLine);
    }
    // Reached only through a break; the numeric id becomes its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
