/*
 * Wraps the layout_personal_ranking ConstraintLayout and exposes ivRankHeader, a RoundedImageView
 * from the roundedimageview library, plus the tvRank, tvRankName and tvRankScore texts. inflate
 * builds the tree and hands it to bind, which finds all four children before calling the private
 * constructor, so a binding exists only when every view was found.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;

import com.velviren.driving.R;

/** Views of layout_personal_ranking. */
public final class LayoutPersonalRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivRankHeader;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvRankName;

  @NonNull
  public final AppCompatTextView tvRankScore;

  /**
   * The constructor only stores references; all lookup and checking happens in bind.
   */
  private LayoutPersonalRankingBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivRankHeader, @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvRankName, @NonNull AppCompatTextView tvRankScore) {
    this.rootView = rootView;
    this.ivRankHeader = ivRankHeader;
    this.tvRank = tvRank;
    this.tvRankName = tvRankName;
    this.tvRankScore = tvRankScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params. Attaching is
    // done below by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_personal_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalRankingBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, and breaking out of the labelled block skips the
    // constructor call. The exception below therefore reports the first missing ID in the order
    // rank header, rank, name, score.
    int id;
    missingId: {
      id = R.id.iv_rank_header;
      RoundedImageView ivRankHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivRankHeader == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_name;
      AppCompatTextView tvRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvRankName == null) {
        break missingId;
      }

      id = R.id.tv_rank_score;
      AppCompatTextView tvRankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutPersonalRankingBinding((ConstraintLayout) rootView, ivRankHeader, tvRank, tvRankName, tvRankScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
