/*
 * Binds the report screen layout to typed view references. The inflate methods turn
 * layout_main_report into a view tree. bind then looks up forty required child views by id under
 * that root and hands them, with the root cast to ConstraintLayout, to a private constructor that
 * stores them in final fields. Callers read the views through the public fields and the root
 * through getRoot. bind also works on a tree inflated elsewhere, but it stops with a
 * NullPointerException naming the first id it cannot find.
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

/**
 * Instances come only from bind, since the constructor is private, so each field points at a view
 * that was present when the object was built. The class keeps no other state and never looks views
 * up again.
 */
public final class LayoutMainReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivReport1;

  @NonNull
  public final AppCompatImageView ivReport2;

  @NonNull
  public final AppCompatTextView tvReport1;

  /**
   * Fields follow the lexicographic order of their layout ids, so tvReport10 comes before
   * tvReport2. The constructor parameters and the lookups in bind keep that same order.
   */
  @NonNull
  public final AppCompatTextView tvReport10;

  @NonNull
  public final AppCompatTextView tvReport10Unit;

  @NonNull
  public final AppCompatTextView tvReport11;

  @NonNull
  public final AppCompatTextView tvReport12;

  @NonNull
  public final AppCompatTextView tvReport12Unit;

  @NonNull
  public final AppCompatTextView tvReport13;

  @NonNull
  public final AppCompatTextView tvReport13Unit;

  @NonNull
  public final AppCompatTextView tvReport14;

  @NonNull
  public final AppCompatTextView tvReport15;

  @NonNull
  public final AppCompatTextView tvReport16;

  @NonNull
  public final AppCompatTextView tvReport16Unit;

  @NonNull
  public final AppCompatTextView tvReport17;

  @NonNull
  public final AppCompatTextView tvReport18;

  @NonNull
  public final AppCompatTextView tvReport19;

  @NonNull
  public final AppCompatTextView tvReport2;

  @NonNull
  public final AppCompatTextView tvReport20;

  @NonNull
  public final AppCompatTextView tvReport21;

  @NonNull
  public final AppCompatTextView tvReport22;

  @NonNull
  public final AppCompatTextView tvReport23;

  @NonNull
  public final AppCompatTextView tvReport23Unit;

  @NonNull
  public final AppCompatTextView tvReport24;

  @NonNull
  public final AppCompatTextView tvReport25;

  @NonNull
  public final AppCompatTextView tvReport25Unit;

  @NonNull
  public final AppCompatTextView tvReport26;

  @NonNull
  public final AppCompatTextView tvReport27;

  @NonNull
  public final AppCompatTextView tvReport27Unit;

  @NonNull
  public final AppCompatTextView tvReport28;

  @NonNull
  public final AppCompatTextView tvReport29;

  @NonNull
  public final AppCompatTextView tvReport29Unit;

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
   * Arguments are positional and nearly all share one type, so swapping two of them, such as
   * tvReport2 and tvReport20, still compiles but binds each field to the other's view.
   */
  private LayoutMainReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivReport1, @NonNull AppCompatImageView ivReport2,
      @NonNull AppCompatTextView tvReport1, @NonNull AppCompatTextView tvReport10,
      @NonNull AppCompatTextView tvReport10Unit, @NonNull AppCompatTextView tvReport11,
      @NonNull AppCompatTextView tvReport12, @NonNull AppCompatTextView tvReport12Unit,
      @NonNull AppCompatTextView tvReport13, @NonNull AppCompatTextView tvReport13Unit,
      @NonNull AppCompatTextView tvReport14, @NonNull AppCompatTextView tvReport15,
      @NonNull AppCompatTextView tvReport16, @NonNull AppCompatTextView tvReport16Unit,
      @NonNull AppCompatTextView tvReport17, @NonNull AppCompatTextView tvReport18,
      @NonNull AppCompatTextView tvReport19, @NonNull AppCompatTextView tvReport2,
      @NonNull AppCompatTextView tvReport20, @NonNull AppCompatTextView tvReport21,
      @NonNull AppCompatTextView tvReport22, @NonNull AppCompatTextView tvReport23,
      @NonNull AppCompatTextView tvReport23Unit, @NonNull AppCompatTextView tvReport24,
      @NonNull AppCompatTextView tvReport25, @NonNull AppCompatTextView tvReport25Unit,
      @NonNull AppCompatTextView tvReport26, @NonNull AppCompatTextView tvReport27,
      @NonNull AppCompatTextView tvReport27Unit, @NonNull AppCompatTextView tvReport28,
      @NonNull AppCompatTextView tvReport29, @NonNull AppCompatTextView tvReport29Unit,
      @NonNull AppCompatTextView tvReport3, @NonNull AppCompatTextView tvReport4,
      @NonNull AppCompatTextView tvReport5, @NonNull AppCompatTextView tvReport6,
      @NonNull AppCompatTextView tvReport6Unit, @NonNull AppCompatTextView tvReport7,
      @NonNull AppCompatTextView tvReport8, @NonNull AppCompatTextView tvReport9) {
    // Plain assignments with no checks. Values are non-null only because bind, the sole caller,
    // throws before reaching here if any lookup returned null.
    this.rootView = rootView;
    this.ivReport1 = ivReport1;
    this.ivReport2 = ivReport2;
    this.tvReport1 = tvReport1;
    this.tvReport10 = tvReport10;
    this.tvReport10Unit = tvReport10Unit;
    this.tvReport11 = tvReport11;
    this.tvReport12 = tvReport12;
    this.tvReport12Unit = tvReport12Unit;
    this.tvReport13 = tvReport13;
    this.tvReport13Unit = tvReport13Unit;
    this.tvReport14 = tvReport14;
    this.tvReport15 = tvReport15;
    this.tvReport16 = tvReport16;
    this.tvReport16Unit = tvReport16Unit;
    this.tvReport17 = tvReport17;
    this.tvReport18 = tvReport18;
    this.tvReport19 = tvReport19;
    this.tvReport2 = tvReport2;
    this.tvReport20 = tvReport20;
    this.tvReport21 = tvReport21;
    this.tvReport22 = tvReport22;
    this.tvReport23 = tvReport23;
    this.tvReport23Unit = tvReport23Unit;
    this.tvReport24 = tvReport24;
    this.tvReport25 = tvReport25;
    this.tvReport25Unit = tvReport25Unit;
    this.tvReport26 = tvReport26;
    this.tvReport27 = tvReport27;
    this.tvReport27Unit = tvReport27Unit;
    this.tvReport28 = tvReport28;
    this.tvReport29 = tvReport29;
    this.tvReport29Unit = tvReport29Unit;
    this.tvReport3 = tvReport3;
    this.tvReport4 = tvReport4;
    this.tvReport5 = tvReport5;
    this.tvReport6 = tvReport6;
    this.tvReport6Unit = tvReport6Unit;
    this.tvReport7 = tvReport7;
    this.tvReport8 = tvReport8;
    this.tvReport9 = tvReport9;
  }

  /**
   * Returns the same ConstraintLayout that bind received, the top of the inflated tree, which a
   * caller places into a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutMainReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly; null with true ends in a NullPointerException after inflation.
   */
  @NonNull
  public static LayoutMainReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, so inflate returns the
    // layout's own root rather than parent, and bind needs that root both for the lookups and for
    // the ConstraintLayout cast. Passing parent still lets the inflater build layout params suited
    // to that parent.
    View root = inflater.inflate(R.layout.layout_main_report, parent, false);
    // Attaching happens before bind, so if bind then throws, the inflated view has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the ids below. rootView itself must be a
   * ConstraintLayout, or the final cast throws after every lookup has succeeded.
   */
  @NonNull
  public static LayoutMainReportBinding bind(@NonNull View rootView) {
    // id always holds the id being tried, so after a break it names exactly the view that was
    // missing; it is read only on that failure path.
    int id;
    // Labeled block: every failed lookup breaks out to the error code after the block, while full
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // A null result means no view with this id exists below rootView, and that aborts the whole
      // bind; none of the views are optional.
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

      id = R.id.tv_report_1;
      AppCompatTextView tvReport1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport1 == null) {
        break missingId;
      }

      // Checks run in lexicographic order of the id names, so tv_report_10 is tried before
      // tv_report_2. If both are missing, the exception names tv_report_10.
      id = R.id.tv_report_10;
      AppCompatTextView tvReport10 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport10 == null) {
        break missingId;
      }

      id = R.id.tv_report_10_unit;
      AppCompatTextView tvReport10Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvReport10Unit == null) {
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

      id = R.id.tv_report_12_unit;
      AppCompatTextView tvReport12Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvReport12Unit == null) {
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

      id = R.id.tv_report_14;
      AppCompatTextView tvReport14 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport14 == null) {
        break missingId;
      }

      id = R.id.tv_report_15;
      AppCompatTextView tvReport15 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport15 == null) {
        break missingId;
      }

      id = R.id.tv_report_16;
      AppCompatTextView tvReport16 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport16 == null) {
        break missingId;
      }

      id = R.id.tv_report_16_unit;
      AppCompatTextView tvReport16Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvReport16Unit == null) {
        break missingId;
      }

      id = R.id.tv_report_17;
      AppCompatTextView tvReport17 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport17 == null) {
        break missingId;
      }

      id = R.id.tv_report_18;
      AppCompatTextView tvReport18 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport18 == null) {
        break missingId;
      }

      id = R.id.tv_report_19;
      AppCompatTextView tvReport19 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport19 == null) {
        break missingId;
      }

      // For the same reason, tv_report_2 falls between tv_report_19 and tv_report_20. Keep any new
      // lookup in this order so the constructor argument list still lines up with the lookups.
      id = R.id.tv_report_2;
      AppCompatTextView tvReport2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport2 == null) {
        break missingId;
      }

      id = R.id.tv_report_20;
      AppCompatTextView tvReport20 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport20 == null) {
        break missingId;
      }

      id = R.id.tv_report_21;
      AppCompatTextView tvReport21 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport21 == null) {
        break missingId;
      }

      id = R.id.tv_report_22;
      AppCompatTextView tvReport22 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport22 == null) {
        break missingId;
      }

      id = R.id.tv_report_23;
      AppCompatTextView tvReport23 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport23 == null) {
        break missingId;
      }

      id = R.id.tv_report_23_unit;
      AppCompatTextView tvReport23Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvReport23Unit == null) {
        break missingId;
      }

      id = R.id.tv_report_24;
      AppCompatTextView tvReport24 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport24 == null) {
        break missingId;
      }

      id = R.id.tv_report_25;
      AppCompatTextView tvReport25 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport25 == null) {
        break missingId;
      }

      id = R.id.tv_report_25_unit;
      AppCompatTextView tvReport25Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvReport25Unit == null) {
        break missingId;
      }

      id = R.id.tv_report_26;
      AppCompatTextView tvReport26 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport26 == null) {
        break missingId;
      }

      id = R.id.tv_report_27;
      AppCompatTextView tvReport27 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport27 == null) {
        break missingId;
      }

      id = R.id.tv_report_27_unit;
      AppCompatTextView tvReport27Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvReport27Unit == null) {
        break missingId;
      }

      id = R.id.tv_report_28;
      AppCompatTextView tvReport28 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport28 == null) {
        break missingId;
      }

      id = R.id.tv_report_29;
      AppCompatTextView tvReport29 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport29 == null) {
        break missingId;
      }

      id = R.id.tv_report_29_unit;
      AppCompatTextView tvReport29Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvReport29Unit == null) {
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

      // Last of forty lookups. Control reaches the constructor only once both image views and all
      // thirty-eight text views have been found.
      id = R.id.tv_report_9;
      AppCompatTextView tvReport9 = ViewBindings.findChildViewById(rootView, id);
      if (tvReport9 == null) {
        break missingId;
      }

      // The cast is checked only at run time: a root of another type throws ClassCastException
      // here, not the NullPointerException used for missing children.
      return new LayoutMainReportBinding((ConstraintLayout) rootView, ivReport1, ivReport2,
          tvReport1, tvReport10, tvReport10Unit, tvReport11, tvReport12, tvReport12Unit,
          tvReport13, tvReport13Unit, tvReport14, tvReport15, tvReport16, tvReport16Unit,
          tvReport17, tvReport18, tvReport19, tvReport2, tvReport20, tvReport21, tvReport22,
          tvReport23, tvReport23Unit, tvReport24, tvReport25, tvReport25Unit, tvReport26, tvReport27,
          tvReport27Unit, tvReport28, tvReport29, tvReport29Unit, tvReport3, tvReport4, tvReport5,
          tvReport6, tvReport6Unit, tvReport7, tvReport8, tvReport9);
    }
    // Turns the failing id into its full resource name of the form package:id/entry. For example,
    // when only tv_report_9 is absent, the name ends in id/tv_report_9.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails instead of returning a partly filled binding, so every public field of a returned
    // instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
