/*
 * Binds the ranking screen's layout: a personal rank card, a status layout, a SmartRefreshLayout
 * and a RecyclerView under a ConstraintLayout root. inflate builds the tree from the layout
 * resource and hands it to bind. bind looks up the four children by id, in order, and constructs
 * the binding only when all of them exist. If any lookup returns null, it throws a
 * NullPointerException naming that view's resource.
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

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RankPersonalView personalRankView;

  /**
   * Custom StatusLayout from the app's widget package; this class only holds the reference and
   * sets no state on it.
   */
  @NonNull
  public final StatusLayout rankStatus;

  /**
   * Refresh container from the SmartRefreshLayout library; refresh callbacks are set elsewhere,
   * not here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRank;

  private ActivityRankingBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root. The optional addView after
    // it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run personal_rank_view, rank_status, refresh_layout, rv_rank. The first null breaks
      // out, so a layout missing refresh_layout and rv_rank reports refresh_layout.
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

      // Reached only with all four views found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityRankingBinding((ConstraintLayout) rootView, personalRankView, rankStatus,
          refreshLayout, rvRank);
    }
    // Reached only through a break. id names the failed lookup and is converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
