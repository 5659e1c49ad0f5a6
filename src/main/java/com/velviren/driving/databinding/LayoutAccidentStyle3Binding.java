/*
 * Gives typed access to the views of the layout_accident_style_3 layout: a RecyclerView, two text
 * views and a plain View. The inflate overloads build the tree and hand its root to bind. bind
 * checks the children in a fixed order and throws a NullPointerException naming the first one not
 * found; otherwise each field holds a found view.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutAccidentStyle3Binding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. The cast in bind requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final AppCompatTextView tvNormalTitle;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final View viewLine1;

  private LayoutAccidentStyle3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPhoto, @NonNull AppCompatTextView tvNormalTitle,
      @NonNull AppCompatTextView tvTips, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.rvPhoto = rvPhoto;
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
  public static LayoutAccidentStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccidentStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then attaches it
    // afterwards only when asked. The parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_accident_style_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccidentStyle3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_photo;
      // rvPhoto is only located here. No adapter or layout manager is set, so callers must
      // configure it before it can show items.
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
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

      return new LayoutAccidentStyle3Binding((ConstraintLayout) rootView, rvPhoto, tvNormalTitle,
          tvTips, viewLine1);
    }
    // Only a break reaches this point. With rv_photo present but tv_normal_title absent, id is
    // tv_normal_title and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
