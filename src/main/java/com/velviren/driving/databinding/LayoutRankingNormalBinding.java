/*
 * Gives typed references to R.layout.layout_ranking_normal: its ConstraintLayout root and a
 * RecyclerView child. inflate inflates the layout and passes the root to bind, which checks for
 * rv_rank_normal and either builds the binding or throws naming that ID.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutRankingNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRankBg;

  @NonNull
  public final RecyclerView rvRankNormal;

  private LayoutRankingNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRankBg, @NonNull RecyclerView rvRankNormal) {
    this.rootView = rootView;
    this.clRankBg = clRankBg;
    this.rvRankNormal = rvRankNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankingNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankingNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ranking_normal, parent, false);
    // A true attachToParent needs a non-null parent, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankingNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRankBg is the root view itself, not found by ID, so it needs no null check and is the
      // same object getRoot returns; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clRankBg = (ConstraintLayout) rootView;

      // This is the only lookup that can fail, so a missing-view error from this class always
      // names rv_rank_normal.
      id = R.id.rv_rank_normal;
      RecyclerView rvRankNormal = ViewBindings.findChildViewById(rootView, id);
      if (rvRankNormal == null) {
        break missingId;
      }

      return new LayoutRankingNormalBinding((ConstraintLayout) rootView, clRankBg, rvRankNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
