/*
 * Binds the fragment_rank layout: inflate builds the view tree, and bind finds four children by id
 * (a RankPersonalView, a StatusLayout, a SmartRefreshLayout and a RecyclerView) and wraps them
 * together with the root. If any lookup fails, no instance is created and bind throws with the
 * name of the first missing id, so every public field of a built object is non-null.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.RankPersonalView;
import com.velviren.driving.view.widget.StatusLayout;

public final class FragmentRankBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to ConstraintLayout, so the layout's top-level element
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RankPersonalView personalRankView;

  @NonNull
  public final StatusLayout rankStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRank;

  private FragmentRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull RankPersonalView personalRankView, @NonNull StatusLayout rankStatus,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRank) {
    this.rootView = rootView;
    this.personalRankView = personalRankView;
    this.rankStatus = rankStatus;
    this.refreshLayout = refreshLayout;
    this.rvRank = rvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root rather than the parent; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    // A true flag needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so when two or more views are absent only the earliest one
    // is reported.
    missingId: {
      id = R.id.personal_rank_view;
      RankPersonalView personalRankView = ViewBindings.findChildViewById(rootView, id);
      if (personalRankView == null) {
        break missingId;
      }

      id = R.id.rank_status;
      StatusLayout rankStatus = ViewBindings.findChildViewById(rootView, id);
      if (rankStatus == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      // All four views were found at this point, so the constructor's non-null fields hold.
      return new FragmentRankBinding((ConstraintLayout) rootView, personalRankView, rankStatus,
          refreshLayout, rvRank);
    }
    // The message carries the readable resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
