/*
 * Binds the views of the item_combine_car layout to typed public fields so callers can reach them
 * without their own id lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind finds each required child by id and throws a NullPointerException
 * naming the first id it cannot find. Otherwise it hands every view to the private constructor.
 * Since bind is the only caller of that constructor, every field of an instance is non-null and
 * refers into one inflated tree that the binding references but does not detach or release.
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

public final class ItemCombineCarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final LinearLayout llLicense;

  /**
   * bind never looks this up; it assigns the root view itself, so this field and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootCar;

  @NonNull
  public final AppCompatTextView tvCarType;

  @NonNull
  public final AppCompatTextView tvCarTypeContent;

  @NonNull
  public final AppCompatTextView tvDeptContent;

  @NonNull
  public final AppCompatTextView tvDeptTitle;

  @NonNull
  public final AppCompatTextView tvInsuranceDateContent;

  @NonNull
  public final AppCompatTextView tvInsuranceDateTitle;

  @NonNull
  public final AppCompatTextView tvLicense;

  @NonNull
  public final AppCompatTextView tvManagerContent;

  @NonNull
  public final AppCompatTextView tvManagerTitle;

  @NonNull
  public final AppCompatTextView tvMileage;

  @NonNull
  public final AppCompatTextView tvMileageContent;

  @NonNull
  public final AppCompatTextView tvUnbind;

  @NonNull
  public final AppCompatTextView tvUseCar;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Reached only from bind after all lookups and casts have succeeded, so no argument is null
   * here; it stores references and does no view work.
   */
  private ItemCombineCarBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatImageView ivCar, @NonNull LinearLayout llLicense,
      @NonNull FrameLayout rootCar, @NonNull AppCompatTextView tvCarType,
      @NonNull AppCompatTextView tvCarTypeContent, @NonNull AppCompatTextView tvDeptContent,
      @NonNull AppCompatTextView tvDeptTitle, @NonNull AppCompatTextView tvInsuranceDateContent,
      @NonNull AppCompatTextView tvInsuranceDateTitle, @NonNull AppCompatTextView tvLicense,
      @NonNull AppCompatTextView tvManagerContent, @NonNull AppCompatTextView tvManagerTitle,
      @NonNull AppCompatTextView tvMileage, @NonNull AppCompatTextView tvMileageContent,
      @NonNull AppCompatTextView tvUnbind, @NonNull AppCompatTextView tvUseCar,
      @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivCar = ivCar;
    this.llLicense = llLicense;
    this.rootCar = rootCar;
    this.tvCarType = tvCarType;
    this.tvCarTypeContent = tvCarTypeContent;
    this.tvDeptContent = tvDeptContent;
    this.tvDeptTitle = tvDeptTitle;
    this.tvInsuranceDateContent = tvInsuranceDateContent;
    this.tvInsuranceDateTitle = tvInsuranceDateTitle;
    this.tvLicense = tvLicense;
    this.tvManagerContent = tvManagerContent;
    this.tvManagerTitle = tvManagerTitle;
    this.tvMileage = tvMileage;
    this.tvMileageContent = tvMileageContent;
    this.tvUnbind = tvUnbind;
    this.tvUseCar = tvUseCar;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCombineCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout parameters from the XML, so a
    // ViewGroup that later adds this root applies its own default layout parameters instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombineCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater build layout parameters suited
    // to the parent's type without adding the view. This keeps the returned view the inflated root
    // rather than the parent, so bind always gets the FrameLayout.
    View root = inflater.inflate(R.layout.item_combine_car, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent true and parent null this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombineCarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // A failed check leaves id holding the resource that was being searched and breaks out of this
    // block to the error path below. The return at the end runs only when all lookups succeed.
    // Checks run in a fixed order, so with several ids absent only the first in that order is
    // reported. For example, if tv_license and tv_unbind are both missing, the block exits with id
    // equal to R.id.tv_license and the views found so far are dropped.
    missingId: {
      id = R.id.cl_content;
      // The generic lookup is cast to the declared type, so a view that has this id but a
      // different class throws ClassCastException here rather than yielding null.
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

      // The cast happens without a lookup and without updating id, so a root that is not a
      // FrameLayout throws ClassCastException rather than the missing-view error.
      FrameLayout rootCar = (FrameLayout) rootView;

      id = R.id.tv_car_type;
      AppCompatTextView tvCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_car_type_content;
      AppCompatTextView tvCarTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_dept_content;
      AppCompatTextView tvDeptContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptContent == null) {
        break missingId;
      }

      id = R.id.tv_dept_title;
      AppCompatTextView tvDeptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptTitle == null) {
        break missingId;
      }

      id = R.id.tv_insurance_date_content;
      AppCompatTextView tvInsuranceDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceDateContent == null) {
        break missingId;
      }

      id = R.id.tv_insurance_date_title;
      AppCompatTextView tvInsuranceDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceDateTitle == null) {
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

      id = R.id.tv_mileage;
      AppCompatTextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_mileage_content;
      AppCompatTextView tvMileageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageContent == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      AppCompatTextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.tv_use_car;
      AppCompatTextView tvUseCar = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new ItemCombineCarBinding((FrameLayout) rootView, clContent, ivCar, llLicense,
          rootCar, tvCarType, tvCarTypeContent, tvDeptContent, tvDeptTitle,
          tvInsuranceDateContent, tvInsuranceDateTitle, tvLicense, tvManagerContent,
          tvManagerTitle, tvMileage, tvMileageContent, tvUnbind, tvUseCar, viewLine, viewLine2);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so a
    // missing tv_license produces a message ending in id/tv_license.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
