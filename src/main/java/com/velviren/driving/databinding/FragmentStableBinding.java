/*
 * Connects the views of the fragment_stable layout to typed fields: the score container, a
 * FrameLayout, the LineChart and five text views. Both inflate overloads create the view tree and
 * pass it to bind, which finds each child by id and builds the binding only when all eight exist.
 * bind can also be called on a tree inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.velviren.driving.R;

public final class FragmentStableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStableScore;

  @NonNull
  public final FrameLayout flLine;

  @NonNull
  public final LineChart stableChartView;

  @NonNull
  public final AppCompatTextView stablePre10;

  @NonNull
  public final AppCompatTextView tvBlank;

  @NonNull
  public final AppCompatTextView tvStable;

  @NonNull
  public final AppCompatTextView tvStableDesc;

  @NonNull
  public final AppCompatTextView tvUnit;

  private FragmentStableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStableScore, @NonNull FrameLayout flLine,
      @NonNull LineChart stableChartView, @NonNull AppCompatTextView stablePre10,
      @NonNull AppCompatTextView tvBlank, @NonNull AppCompatTextView tvStable,
      @NonNull AppCompatTextView tvStableDesc, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.clStableScore = clStableScore;
    this.flLine = flLine;
    this.stableChartView = stableChartView;
    this.stablePre10 = stablePre10;
    this.tvBlank = tvBlank;
    this.tvStable = tvStable;
    this.tvStableDesc = tvStableDesc;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // instead of the layout root. Attaching is done by the addView below, and the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_stable, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStableBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Each lookup records its id before searching and leaves the block on null, so the code after
    // the block runs only on failure and names the first missing view in this order. If tv_blank
    // and tv_unit are both absent, only tv_blank is reported.
    missingId: {
      id = R.id.cl_stable_score;
      ConstraintLayout clStableScore = ViewBindings.findChildViewById(rootView, id);
      if (clStableScore == null) {
        break missingId;
      }

      id = R.id.fl_line;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.stable_chart_view;
      LineChart stableChartView = ViewBindings.findChildViewById(rootView, id);
      if (stableChartView == null) {
        break missingId;
      }

      id = R.id.stable_pre_10;
      AppCompatTextView stablePre10 = ViewBindings.findChildViewById(rootView, id);
      if (stablePre10 == null) {
        break missingId;
      }

      id = R.id.tv_blank;
      AppCompatTextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      id = R.id.tv_stable;
      AppCompatTextView tvStable = ViewBindings.findChildViewById(rootView, id);
      if (tvStable == null) {
        break missingId;
      }

      id = R.id.tv_stable_desc;
      AppCompatTextView tvStableDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStableDesc == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast expects the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentStableBinding((ConstraintLayout) rootView, clStableScore, flLine,
          stableChartView, stablePre10, tvBlank, tvStable, tvStableDesc, tvUnit);
    }
    // Converts the failed numeric id to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
