/*
 * Wraps the layout_search_view ConstraintLayout and exposes flArrowBack, flAdd, tvAddTitle,
 * tvAddConte, the rvPosition RecyclerView, btnSelectPoint and btnComplete. inflate builds the tree
 * and calls bind, which casts the root. The constructor then resolves the seven children through
 * find in field order and stops with a NullPointerException at the first ID not present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velviren.driving.R;

/** Binding for layout_search_view. */
public final class LayoutSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final FrameLayout flArrowBack;
  @NonNull
  public final AppCompatTextView tvAddTitle;
  @NonNull
  public final AppCompatTextView tvAddConte;
  @NonNull
  public final RecyclerView rvPosition;
  @NonNull
  public final FrameLayout flAdd;
  @NonNull
  public final AppCompatTextView btnSelectPoint;
  @NonNull
  public final AppCompatTextView btnComplete;

  private LayoutSearchViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    flArrowBack = find(rootView, R.id.fl_arrow_back);
    tvAddTitle = find(rootView, R.id.tv_add_title);
    tvAddConte = find(rootView, R.id.tv_add_conte);
    // Only the view is bound here. rvPosition gets no adapter or layout manager from this class,
    // so the caller must set them before items can show.
    rvPosition = find(rootView, R.id.rv_position);
    flAdd = find(rootView, R.id.fl_add);
    btnSelectPoint = find(rootView, R.id.btn_select_point);
    btnComplete = find(rootView, R.id.btn_complete);
  }

  private static <T extends View> T find(View rootView, int id) {
    // findViewById searches the root and all its descendants, so a matching ID on the root itself
    // would be returned too.
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
    return new LayoutSearchViewBinding((ConstraintLayout) rootView);
  }
}
