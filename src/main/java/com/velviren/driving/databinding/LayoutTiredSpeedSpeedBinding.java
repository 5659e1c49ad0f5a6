/*
 * Binds the views of the layout_tired_speed_speed layout to typed, non-null fields so callers
 * reach them without their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands its root to bind, or by calling bind directly on a root that is already
 * inflated. bind looks up each of the 23 child ids in a fixed order. It then either builds the
 * binding through the private constructor or throws on the first id it cannot find, so an existing
 * binding has every field set. All fields are final, so an instance never changes after
 * construction.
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
import com.velviren.driving.view.widget.CompanyReportView;

public final class LayoutTiredSpeedSpeedBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; it is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView angleDesc;

  /**
   * Both fl fields are declared as CompanyReportView, so the layout must hold views of that class
   * under these ids; a view of another class would make the generic lookup in bind fail with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CompanyReportView flPipe;

  @NonNull
  public final CompanyReportView flTiredSpeedSpeed;

  @NonNull
  public final AppCompatImageView ivReport1;

  @NonNull
  public final AppCompatImageView ivReport2;

  @NonNull
  public final AppCompatTextView sharpDesc;

  @NonNull
  public final AppCompatTextView tvReport1;

  @NonNull
  public final AppCompatTextView tvReport10;

  @NonNull
  public final AppCompatTextView tvReport11;

  @NonNull
  public final AppCompatTextView tvReport12;

  @NonNull
  public final AppCompatTextView tvReport13;

  @NonNull
  public final AppCompatTextView tvReport13Unit;

  @NonNull
  public final AppCompatTextView tvReport2;

  @NonNull
  public final AppCompatTextView tvReport3;

  @NonNull
  public final AppCompatTextView tvReport4;

  @NonNull
  public final AppCompatTextView tvReport5;

  @NonNull
  public final AppCompatTextView tvReport6;

  @NonNull
  public final AppCompatTextView tvReport6Unit;

  @NonNull
  public final AppCompatTextView tvReport7;

  @NonNull
  public final AppCompatTextView tvReport8;

  @NonNull
  public final AppCompatTextView tvReport9;

  /**
   * Bound from the id tv_report_9_1; the underscore between the digits is dropped in the field
   * name, so it reads like 91 but maps to that id.
   */
  @NonNull
  public final AppCompatTextView tvReport91;

  @NonNull
  public final AppCompatTextView tvSpeedDescription;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null; the references are stored as given.
   */
  private LayoutTiredSpeedSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView angleDesc, @NonNull CompanyReportView flPipe,
      @NonNull CompanyReportView flTiredSpeedSpeed, @NonNull AppCompatImageView ivReport1,
      @NonNull AppCompatImageView ivReport2, @NonNull AppCompatTextView sharpDesc,
      @NonNull AppCompatTextView tvReport1, @NonNull AppCompatTextView tvReport10,
      @NonNull AppCompatTextView tvReport11, @NonNull AppCompatTextView tvReport12,
      @NonNull AppCompatTextView tvReport13, @NonNull AppCompatTextView tvReport13Unit,
      @NonNull AppCompatTextView tvReport2, @NonNull AppCompatTextView tvReport3,
      @NonNull AppCompatTextView tvReport4, @NonNull AppCompatTextView tvReport5,
      @NonNull AppCompatTextView tvReport6, @NonNull AppCompatTextView tvReport6Unit,
      @NonNull AppCompatTextView tvReport7, @NonNull AppCompatTextView tvReport8,
      @NonNull AppCompatTextView tvReport9, @NonNull AppCompatTextView tvReport91,
      @NonNull AppCompatTextView tvSpeedDescription) {
    this.rootView = rootView;
    this.angleDesc = angleDesc;
    this.flPipe = flPipe;
    this.flTiredSpeedSpeed = flTiredSpeedSpeed;
    this.ivReport1 = ivReport1;
    this.ivReport2 = ivReport2;
    this.sharpDesc = sharpDesc;
    this.tvReport1 = tvReport1;
    this.tvReport10 = tvReport10;
    this.tvReport11 = tvReport11;
    this.tvReport12 = tvReport12;
    this.tvReport13 = tvReport13;
    this.tvReport13Unit = tvReport13Unit;
    this.tvReport2 = tvReport2;
    this.tvReport3 = tvReport3;
    this.tvReport4 = tvReport4;
    this.tvReport5 = tvReport5;
    this.tvReport6 = tvReport6;
    this.tvReport6Unit = tvReport6Unit;
    this.tvReport7 = tvReport7;
    this.tvReport8 = tvReport8;
    this.tvReport9 = tvReport9;
    this.tvReport91 = tvReport91;
    this.tvSpeedDescription = tvSpeedDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the view is returned detached; the caller has to attach it.
   */
  @NonNull
  public static LayoutTiredSpeedSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTiredSpeedSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout_
    // attributes; attaching is left to the addView below because inflating with attach true would
    // return the parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.layout_tired_speed_speed, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a ConstraintLayout that contains every listed id; it returns either a
   * complete binding or nothing, never a partly filled one.
   */
  @NonNull
  public static LayoutTiredSpeedSpeedBinding bind(@NonNull View rootView) {
    // The current id is kept so that a missing view can be named in the exception.
    int id;
    // The labeled block stands in for nested ifs: each failed lookup breaks out with id still
    // holding the id that failed, and only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.angle_desc;
      // The result type comes from the variable it is assigned to, so a view of the wrong class
      // under this id throws ClassCastException here instead of taking the break.
      AppCompatTextView angleDesc = ViewBindings.findChildViewById(rootView, id);
      if (angleDesc == null) {
        break missingId;
      }

      id = R.id.fl_pipe;
      CompanyReportView flPipe = ViewBindings.findChildViewById(rootView, id);
      if (flPipe == null) {
        break missingId;
      }

      id = R.id.fl_tired_speed_speed;
      CompanyReportView flTiredSpeedSpeed = ViewBindings.findChildViewById(rootView, id);
      if (flTiredSpeedSpeed == null) {
        break missingId;
      }

      id = R.id.iv_report_1;
      AppCompatImageView ivReport1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReport1 == null) {
        break missingId;
      }

      id = R.id.iv_report_2;
      AppCompatImageView ivReport2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReport2 == null) {
        break missingId;
      }

      id = R.id.sharp_desc;
      AppCompatTextView sharpDesc = ViewBindings.findChildViewById(rootView, id);
      if (sharpDesc == null) {
        break missingId;
      }

      id = R.id.tv_report_1;
      AppCompatTextView tvReport1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport1 == null) {
        break missingId;
      }

      id = R.id.tv_report_10;
      AppCompatTextView tvReport10 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport10 == null) {
        break missingId;
      }

      id = R.id.tv_report_11;
      AppCompatTextView tvReport11 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport11 == null) {
        break missingId;
      }

      id = R.id.tv_report_12;
      AppCompatTextView tvReport12 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport12 == null) {
        break missingId;
      }

      id = R.id.tv_report_13;
      AppCompatTextView tvReport13 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport13 == null) {
        break missingId;
      }

      id = R.id.tv_report_13_unit;
      AppCompatTextView tvReport13Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvReport13Unit == null) {
        break missingId;
      }

      id = R.id.tv_report_2;
      AppCompatTextView tvReport2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport2 == null) {
        break missingId;
      }

      id = R.id.tv_report_3;
      AppCompatTextView tvReport3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport3 == null) {
        break missingId;
      }

      id = R.id.tv_report_4;
      AppCompatTextView tvReport4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport4 == null) {
        break missingId;
      }

      id = R.id.tv_report_5;
      AppCompatTextView tvReport5 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport5 == null) {
        break missingId;
      }

      id = R.id.tv_report_6;
      AppCompatTextView tvReport6 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport6 == null) {
        break missingId;
      }

      id = R.id.tv_report_6_unit;
      AppCompatTextView tvReport6Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvReport6Unit == null) {
        break missingId;
      }

      id = R.id.tv_report_7;
      AppCompatTextView tvReport7 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport7 == null) {
        break missingId;
      }

      id = R.id.tv_report_8;
      AppCompatTextView tvReport8 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport8 == null) {
        break missingId;
      }

      // Example: if tv_report_9 is absent, every earlier lookup passes, the break leaves id at
      // R.id.tv_report_9, and the message names that id; tv_report_9_1 and tv_speed_description
      // are never checked, so only the first missing view is reported.
      id = R.id.tv_report_9;
      AppCompatTextView tvReport9 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport9 == null) {
        break missingId;
      }

      id = R.id.tv_report_9_1;
      AppCompatTextView tvReport91 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport91 == null) {
        break missingId;
      }

      id = R.id.tv_speed_description;
      AppCompatTextView tvSpeedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedDescription == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a view of another class
      // throws ClassCastException here, after all lookups have passed.
      return new LayoutTiredSpeedSpeedBinding((ConstraintLayout) rootView, angleDesc, flPipe,
          flTiredSpeedSpeed, ivReport1, ivReport2, sharpDesc, tvReport1, tvReport10, tvReport11,
          tvReport12, tvReport13, tvReport13Unit, tvReport2, tvReport3, tvReport4, tvReport5,
          tvReport6, tvReport6Unit, tvReport7, tvReport8, tvReport9, tvReport91, tvSpeedDescription);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable, and id here is always one of the R.id
    // values set above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a missing view is reported where the binding is made, not later
    // when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
