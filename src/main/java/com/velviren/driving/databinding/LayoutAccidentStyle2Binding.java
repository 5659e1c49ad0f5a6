/*
 * Gives typed access to the views of the layout_accident_style_2 layout: an edit field, two text
 * views and a plain View. Inflating builds the tree and passes its root to bind. bind finds each
 * child by ID and either returns a binding whose fields are all set or throws a
 * NullPointerException naming the first missing view.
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

public final class LayoutAccidentStyle2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so the layout's root must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etHint;

  @NonNull
  public final AppCompatTextView tvNormalTitle;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewLine1;

  private LayoutAccidentStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etHint, @NonNull AppCompatTextView tvNormalTitle,
      @NonNull AppCompatTextView tvTips, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.etHint = etHint;
    this.tvNormalTitle = tvNormalTitle;
    this.tvTips = tvTips;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccidentStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccidentStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent,
    // while the parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.layout_accident_style_2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccidentStyle2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_hint;
      // ViewBindings.findChildViewById searches the views beneath rootView and skips rootView
      // itself.
      AppCompatEditText etHint = ViewBindings.findChildViewById(rootView, id);
      if (etHint == null) {
        break missingId;
      }

      id = R.id.tv_normal_title;
      AppCompatTextView tvNormalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new LayoutAccidentStyle2Binding((ConstraintLayout) rootView, etHint, tvNormalTitle,
          tvTips, viewLine1);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a
    // package:type/name string for the message. For example, a missing tv_tips is reported only
    // after et_hint and tv_normal_title were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
