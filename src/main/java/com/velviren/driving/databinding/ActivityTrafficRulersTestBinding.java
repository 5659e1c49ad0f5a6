/*
 * Binds the activity_traffic_rulers_test layout, a ConstraintLayout root holding a
 * RecyclerViewPager, an inner ConstraintLayout for the answer area, and three text views for
 * correct, incorrect and number. bind resolves those five children in that order and throws on the
 * first missing one, so a returned binding holds all five. Both inflate overloads build the tree
 * and delegate to bind.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * View binding of activity_traffic_rulers_test: its root and the views with an id.
 */
public final class ActivityTrafficRulersTestBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.velviren.driving.view.recyclerviewpager.RecyclerViewPager rvPager;

  /**
   * The same class as the root, but a separate child view found by cl_answer, not the root itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAnswer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCorrect;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvIncorrect;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNum;

  /**
   * Reached only from bind once every lookup has passed, so no field is ever null.
   */
  private ActivityTrafficRulersTestBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.velviren.driving.view.recyclerviewpager.RecyclerViewPager rvPager, @NonNull androidx.constraintlayout.widget.ConstraintLayout clAnswer, @NonNull androidx.appcompat.widget.AppCompatTextView tvCorrect, @NonNull androidx.appcompat.widget.AppCompatTextView tvIncorrect, @NonNull androidx.appcompat.widget.AppCompatTextView tvNum) {
    this.rootView = rootView;
    this.rvPager = rvPager;
    this.clAnswer = clAnswer;
    this.tvCorrect = tvCorrect;
    this.tvIncorrect = tvIncorrect;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrafficRulersTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrafficRulersTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the root still gets layout params from it. The
    // manual addView below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_traffic_rulers_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrafficRulersTestBinding bind(@NonNull View rootView) {
    // The lookup order fixes which id is reported. If tv_correct and tv_num are both missing, the
    // message names tv_correct, because the method throws before tv_incorrect and tv_num are
    // searched.
    com.velviren.driving.view.recyclerviewpager.RecyclerViewPager rvPager = ViewBindings.findChildViewById(rootView, R.id.rv_pager);
    if (rvPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_pager));
    }
    androidx.constraintlayout.widget.ConstraintLayout clAnswer = ViewBindings.findChildViewById(rootView, R.id.cl_answer);
    if (clAnswer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_answer));
    }
    androidx.appcompat.widget.AppCompatTextView tvCorrect = ViewBindings.findChildViewById(rootView, R.id.tv_correct);
    if (tvCorrect == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_correct));
    }
    androidx.appcompat.widget.AppCompatTextView tvIncorrect = ViewBindings.findChildViewById(rootView, R.id.tv_incorrect);
    if (tvIncorrect == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_incorrect));
    }
    androidx.appcompat.widget.AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, R.id.tv_num);
    if (tvNum == null) {
      // getResourceName supplies the full name, so a missing tv_num is reported by a name ending
      // in :id/tv_num.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_num));
    }
    // The root cast requires a ConstraintLayout root and throws ClassCastException otherwise, only
    // after all five children were found.
    return new ActivityTrafficRulersTestBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rvPager, clAnswer, tvCorrect, tvIncorrect, tvNum);
  }
}
