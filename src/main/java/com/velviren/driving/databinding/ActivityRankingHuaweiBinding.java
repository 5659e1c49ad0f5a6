/*
 * Binds a second ranking layout resource whose children and ids match the ranking screen: personal
 * rank card, status layout, refresh container and RecyclerView under a ConstraintLayout root.
 * inflate differs from the other ranking binding only in the layout resource it loads, and bind
 * runs the same ordered lookups. Because the field names and types match, calling code can treat
 * either binding's fields the same way, though the two classes share no common type beyond
 * ViewBinding.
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

public final class ActivityRankingHuaweiBinding implements ViewBinding {
  /**
   * Root kept private and returned from getRoot; bind requires it to be a ConstraintLayout.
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

  private ActivityRankingHuaweiBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityRankingHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. With attachToParent true,
    // the manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ranking_huawei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankingHuaweiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same four ids as the other ranking layout are required here. The first null stops the
      // lookups, for example a missing rank_status is reported even if rv_rank is also absent.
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

      // Every lookup succeeded, so all @NonNull fields receive real views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRankingHuaweiBinding((ConstraintLayout) rootView, personalRankView,
          rankStatus, refreshLayout, rvRank);
    }
    // id still holds the failed lookup, and getResourceName gives its readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
