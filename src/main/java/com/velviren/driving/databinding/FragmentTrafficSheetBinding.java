/*
 * Binds the fragment_traffic_sheet layout to typed fields: a ShadowLayout, correct and incorrect
 * icons with their paired text views, a RecyclerView, a close view and a title. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves all ten children by id in
 * declaration order and constructs the binding only when every lookup succeeds. A missing child
 * ends binding with a NullPointerException whose message carries that view's resource name. The
 * ConstraintLayout root is private and exposed through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.velviren.driving.R;

public final class FragmentTrafficSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout flShadow;

  @NonNull
  public final AppCompatImageView ivCorrect;

  @NonNull
  public final AppCompatImageView ivIncorrect;

  @NonNull
  public final RecyclerView rvSheet;

  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final AppCompatTextView tvCorrect;

  @NonNull
  public final AppCompatTextView tvCorrectNum;

  @NonNull
  public final AppCompatTextView tvIncorrect;

  @NonNull
  public final AppCompatTextView tvIncorrectNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentTrafficSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout flShadow, @NonNull AppCompatImageView ivCorrect,
      @NonNull AppCompatImageView ivIncorrect, @NonNull RecyclerView rvSheet,
      @NonNull AppCompatImageView tvClose, @NonNull AppCompatTextView tvCorrect,
      @NonNull AppCompatTextView tvCorrectNum, @NonNull AppCompatTextView tvIncorrect,
      @NonNull AppCompatTextView tvIncorrectNum, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flShadow = flShadow;
    this.ivCorrect = ivCorrect;
    this.ivIncorrect = ivIncorrect;
    this.rvSheet = rvSheet;
    this.tvClose = tvClose;
    this.tvCorrect = tvCorrect;
    this.tvCorrectNum = tvCorrectNum;
    this.tvIncorrect = tvIncorrect;
    this.tvIncorrectNum = tvIncorrectNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, comes back. The parent
    // only contributes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_traffic_sheet, parent, false);
    if (attachToParent) {
      // Because attaching is done by hand here, attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficSheetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Ten lookups run in the order the fields are declared, and the first null breaks out with id
    // naming it. A layout lacking both iv_incorrect and tv_title therefore reports iv_incorrect.
    missingId: {
      id = R.id.fl_shadow;
      ShadowLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      AppCompatImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.iv_incorrect;
      AppCompatImageView ivIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivIncorrect == null) {
        break missingId;
      }

      id = R.id.rv_sheet;
      RecyclerView rvSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvSheet == null) {
        break missingId;
      }

      id = R.id.tv_close;
      // The generic lookup is cast to AppCompatImageView at this assignment. A tv_close of another
      // view class throws ClassCastException here rather than taking the missing-view path.
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      AppCompatTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_correct_num;
      AppCompatTextView tvCorrectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_incorrect;
      AppCompatTextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tv_incorrect_num;
      AppCompatTextView tvIncorrectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reachable after all ten checks pass; the cast assumes the root element is a
      // ConstraintLayout.
      return new FragmentTrafficSheetBinding((ConstraintLayout) rootView, flShadow, ivCorrect,
          ivIncorrect, rvSheet, tvClose, tvCorrect, tvCorrectNum, tvIncorrect, tvIncorrectNum,
          tvTitle);
    }
    // Resolves the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
