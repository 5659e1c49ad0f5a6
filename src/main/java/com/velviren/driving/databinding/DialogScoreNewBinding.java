/*
 * Inflates or wraps the dialog_score_new layout and exposes its content and score containers,
 * close and arrow images, a line view, four ScoreView instances, and score, score description and
 * title texts as final fields. inflate passes the new root to bind, which resolves the twelve
 * required child ids in the order the fields are declared. When all are found it builds the
 * binding from the root ConstraintLayout; the first id that cannot be found ends the search with a
 * NullPointerException naming it.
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
import com.velviren.driving.view.ScoreView;

/**
 * Instances come only from bind through the private constructor, so each field refers to a view
 * that was found.
 */
public final class DialogScoreNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * meLine is typed as a plain View, so the binding gives access only to View methods for it.
   */
  @NonNull
  public final View meLine;

  /**
   * The four ScoreView fields match score_view_1 to score_view_4 one to one, and each is found as
   * the project's ScoreView type.
   */
  @NonNull
  public final ScoreView scoreView1;

  @NonNull
  public final ScoreView scoreView2;

  @NonNull
  public final ScoreView scoreView3;

  @NonNull
  public final ScoreView scoreView4;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order mirrors bind's argument list, so a new view needs a field, a parameter
   * here and a lookup in bind at the same position.
   */
  private DialogScoreNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clScore,
      @NonNull AppCompatImageView icClose, @NonNull AppCompatImageView ivArrow, @NonNull View meLine,
      @NonNull ScoreView scoreView1, @NonNull ScoreView scoreView2, @NonNull ScoreView scoreView3,
      @NonNull ScoreView scoreView4, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvScoreDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clScore = clScore;
    this.icClose = icClose;
    this.ivArrow = ivArrow;
    this.meLine = meLine;
    this.scoreView1 = scoreView1;
    this.scoreView2 = scoreView2;
    this.scoreView3 = scoreView3;
    this.scoreView4 = scoreView4;
    this.tvScore = tvScore;
    this.tvScoreDesc = tvScoreDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not the parent, is returned; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_score_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children below rootView rather than rootView itself, and rootView must be a
   * ConstraintLayout for the cast in the return.
   */
  @NonNull
  public static DialogScoreNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run from cl_content to tv_title in declaration order, and when several ids are
      // missing that order picks the one the exception reports.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_score;
      ConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.ic_close;
      AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.me_line;
      View meLine = ViewBindings.findChildViewById(rootView, id);
      if (meLine == null) {
        break missingId;
      }

      // The ScoreView lookups are typed by the variable they are assigned to, so a view with this
      // id whose class is not ScoreView fails with a ClassCastException rather than a missing-view
      // message.
      id = R.id.score_view_1;
      ScoreView scoreView1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreView1 == null) {
        break missingId;
      }

      id = R.id.score_view_2;
      ScoreView scoreView2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreView2 == null) {
        break missingId;
      }

      id = R.id.score_view_3;
      ScoreView scoreView3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreView3 == null) {
        break missingId;
      }

      id = R.id.score_view_4;
      ScoreView scoreView4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreView4 == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_desc;
      AppCompatTextView tvScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null.
      return new DialogScoreNewBinding((ConstraintLayout) rootView, clContent, clScore, icClose,
          ivArrow, meLine, scoreView1, scoreView2, scoreView3, scoreView4, tvScore, tvScoreDesc,
          tvTitle);
    }
    // id keeps the failed lookup; if iv_arrow is missing, for example, the message names iv_arrow
    // and me_line through tv_title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
