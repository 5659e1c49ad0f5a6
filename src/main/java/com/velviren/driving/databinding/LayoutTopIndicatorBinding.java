/*
 * Binds the six child views of layout_top_indicator, whose root is a LinearLayout, to typed final
 * fields. inflate inflates the layout and passes the root to bind; bind looks up each id in turn
 * and either returns a fully set binding or throws, naming the first id it could not find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutTopIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Guideline is looked up by id like any other view, so the layout must still declare one under
   * this id even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * slider and viewLine are typed as plain View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View slider;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  private LayoutTopIndicatorBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull View slider, @NonNull AppCompatTextView tvFirst, @NonNull AppCompatTextView tvSecond,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.slider = slider;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens in the addView below so that bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_top_indicator, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopIndicatorBinding bind(@NonNull View rootView) {
    // The current id is kept so that a missing view can be named in the exception.
    int id;
    // On a break, id holds the id whose lookup failed; for example, if tv_second is absent,
    // guideline, slider and tv_first pass, id stays at R.id.tv_second, and tv_title and view_line
    // are not checked.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.slider;
      View slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_first;
      AppCompatTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or it throws ClassCastException.
      return new LayoutTopIndicatorBinding((LinearLayout) rootView, guideline, slider, tvFirst,
          tvSecond, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
