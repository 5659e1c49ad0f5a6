/*
 * Binds the item_using_car layout, a FrameLayout root holding seventeen required views: a
 * ConstraintLayout, an image view, a LinearLayout, twelve text views and two plain View instances.
 * Both inflate overloads funnel into bind. bind resolves the views in a fixed order and either
 * passes all of them to the private constructor or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemUsingCarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to FrameLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvEndContent;

  @NonNull
  public final AppCompatTextView tvEndTitle;

  @NonNull
  public final AppCompatTextView tvLicense;

  @NonNull
  public final AppCompatTextView tvManagerContent;

  @NonNull
  public final AppCompatTextView tvManagerTitle;

  @NonNull
  public final AppCompatTextView tvPhoneContent;

  @NonNull
  public final AppCompatTextView tvPhoneTitle;

  @NonNull
  public final AppCompatTextView tvReturnCarDateContent;

  @NonNull
  public final AppCompatTextView tvReturnCarDateTitle;

  @NonNull
  public final AppCompatTextView tvStartContent;

  @NonNull
  public final AppCompatTextView tvStartTitle;

  /**
   * viewLine and viewLine2 are typed only as View, so their lookups in bind accept a view of any
   * class under these ids.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Argument order must match the call at the end of bind; most parameters share the
   * AppCompatTextView type, so swapping two would still compile and bind the wrong views.
   */
  private ItemUsingCarBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivCar,
      @NonNull LinearLayout llLicense, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvEndContent, @NonNull AppCompatTextView tvEndTitle,
      @NonNull AppCompatTextView tvLicense, @NonNull AppCompatTextView tvManagerContent,
      @NonNull AppCompatTextView tvManagerTitle, @NonNull AppCompatTextView tvPhoneContent,
      @NonNull AppCompatTextView tvPhoneTitle, @NonNull AppCompatTextView tvReturnCarDateContent,
      @NonNull AppCompatTextView tvReturnCarDateTitle, @NonNull AppCompatTextView tvStartContent,
      @NonNull AppCompatTextView tvStartTitle, @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivCar = ivCar;
    this.llLicense = llLicense;
    this.tvDetail = tvDetail;
    this.tvEndContent = tvEndContent;
    this.tvEndTitle = tvEndTitle;
    this.tvLicense = tvLicense;
    this.tvManagerContent = tvManagerContent;
    this.tvManagerTitle = tvManagerTitle;
    this.tvPhoneContent = tvPhoneContent;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvReturnCarDateContent = tvReturnCarDateContent;
    this.tvReturnCarDateTitle = tvReturnCarDateTitle;
    this.tvStartContent = tvStartContent;
    this.tvStartTitle = tvStartTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsingCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: a non-null parent only shapes the root's layout params, and
    // attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_using_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsingCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seventeen lookups follow in field order; the first null result breaks out, leaving id on the
    // failing view, and the later lookups never run.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_car;
      AppCompatImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ll_license;
      LinearLayout llLicense = ViewBindings.findChildViewById(rootView, id);
      if (llLicense == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_end_content;
      AppCompatTextView tvEndContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndContent == null) {
        break missingId;
      }

      id = R.id.tv_end_title;
      AppCompatTextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tv_license;
      AppCompatTextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_manager_content;
      AppCompatTextView tvManagerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerContent == null) {
        break missingId;
      }

      id = R.id.tv_manager_title;
      AppCompatTextView tvManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_content;
      AppCompatTextView tvPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      AppCompatTextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_car_date_content;
      AppCompatTextView tvReturnCarDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCarDateContent == null) {
        break missingId;
      }

      id = R.id.tv_return_car_date_title;
      AppCompatTextView tvReturnCarDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCarDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_content;
      AppCompatTextView tvStartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartContent == null) {
        break missingId;
      }

      id = R.id.tv_start_title;
      AppCompatTextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The id resource is view_line_2 while the field is viewLine2; the error message shows the
      // resource name, not the field name.
      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each constructor argument is non-null; the
      // FrameLayout cast throws ClassCastException for a root of another type.
      return new ItemUsingCarBinding((FrameLayout) rootView, clContent, ivCar, llLicense, tvDetail,
          tvEndContent, tvEndTitle, tvLicense, tvManagerContent, tvManagerTitle, tvPhoneContent,
          tvPhoneTitle, tvReturnCarDateContent, tvReturnCarDateTitle, tvStartContent, tvStartTitle,
          viewLine, viewLine2);
    }
    // getResourceName gives the package:type/name form, ending in id/tv_phone_title if that text
    // view were the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
