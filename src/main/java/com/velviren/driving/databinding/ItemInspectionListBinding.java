/*
 * Wraps an inspection list item: a ConstraintLayout root holding six text views, each exposed as a
 * field. inflate creates the tree from the layout and passes its root to bind. bind fetches the
 * six children in a fixed order, stops at the first one that is absent and throws with its name,
 * and otherwise builds the binding. rootInspect is the root view itself, so it and getRoot refer
 * to one object.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemInspectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets both from the cast root.
   */
  @NonNull
  public final ConstraintLayout rootInspect;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final AppCompatTextView tvException;

  @NonNull
  public final AppCompatTextView tvExceptionNum;

  @NonNull
  public final AppCompatTextView tvExceptionStatus;

  @NonNull
  public final TextView tvInspectName;

  @NonNull
  public final TextView tvInspectTime;

  private ItemInspectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootInspect, @NonNull TextView tvAction,
      @NonNull AppCompatTextView tvException, @NonNull AppCompatTextView tvExceptionNum,
      @NonNull AppCompatTextView tvExceptionStatus, @NonNull TextView tvInspectName,
      @NonNull TextView tvInspectTime) {
    this.rootView = rootView;
    this.rootInspect = rootInspect;
    this.tvAction = tvAction;
    this.tvException = tvException;
    this.tvExceptionNum = tvExceptionNum;
    this.tvExceptionStatus = tvExceptionStatus;
    this.tvInspectName = tvInspectName;
    this.tvInspectTime = tvInspectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself, which bind needs. Adding it
    // afterwards keeps the parent's layout params. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.item_inspection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspectionListBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of the wrong type throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout rootInspect = (ConstraintLayout) rootView;

      // Lookups run in field order. If both tv_action and tv_exception are absent, only tv_action
      // is reported, because the first break ends the search.
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      AppCompatTextView tvException = ViewBindings.findChildViewById(rootView, id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_exception_num;
      AppCompatTextView tvExceptionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionNum == null) {
        break missingId;
      }

      id = R.id.tv_exception_status;
      AppCompatTextView tvExceptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionStatus == null) {
        break missingId;
      }

      id = R.id.tv_inspect_name;
      TextView tvInspectName = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectName == null) {
        break missingId;
      }

      id = R.id.tv_inspect_time;
      TextView tvInspectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectTime == null) {
        break missingId;
      }

      return new ItemInspectionListBinding((ConstraintLayout) rootView, rootInspect, tvAction,
          tvException, tvExceptionNum, tvExceptionStatus, tvInspectName, tvInspectTime);
    }
    // getResourceName turns the int id back into a readable name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
