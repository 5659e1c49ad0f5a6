/*
 * Wraps the layout_calc layout, a title text, an edit field and a line view, in typed fields. The
 * inflate overloads inflate the layout, optionally add it to the parent, and pass the root to
 * bind, which casts it to ConstraintLayout for the constructor. The constructor resolves each view
 * through find, which throws if an id is absent.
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

import com.velviren.driving.R;

/** Binding for layout_calc. */
public final class LayoutCalcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatTextView tvTitle;
  @NonNull
  public final AppCompatEditText etTitle;
  @NonNull
  public final View viewLine;

  private LayoutCalcBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    tvTitle = find(rootView, R.id.tv_title);
    etTitle = find(rootView, R.id.et_title);
    viewLine = find(rootView, R.id.view_line);
  }

  /**
   * A null from findViewById becomes a NullPointerException whose message ends with the id's
   * resource name, for example one ending in et_title when the edit field is missing.
   */
  private static <T extends View> T find(View rootView, int id) {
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
  public static LayoutCalcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here. When attachToParent is true the parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_calc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalcBinding bind(@NonNull View rootView) {
    return new LayoutCalcBinding((ConstraintLayout) rootView);
  }
}
