/*
 * Binds the fragment_company_center layout: a StatusLayout root holding a FrameLayout, a
 * SmartRefreshLayout and a RecyclerView, each reached through a field. inflate always ends in
 * bind. bind checks the three child views and throws, naming the first one it cannot find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class FragmentCompanyCenterBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Same object as rootView, set by a cast in bind and not by a lookup.
   */
  @NonNull
  public final StatusLayout centerStatusLayout;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final SmartRefreshLayout rootRefresh;

  @NonNull
  public final RecyclerView rvCompanyCenter;

  private FragmentCompanyCenterBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout centerStatusLayout, @NonNull FrameLayout flStatus,
      @NonNull SmartRefreshLayout rootRefresh, @NonNull RecyclerView rvCompanyCenter) {
    this.rootView = rootView;
    this.centerStatusLayout = centerStatusLayout;
    this.flStatus = flStatus;
    this.rootRefresh = rootRefresh;
    this.rvCompanyCenter = rvCompanyCenter;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the root in a hierarchy.
   */
  @NonNull
  public static FragmentCompanyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout parameters only. Attaching happens through addView afterwards,
   * so bind gets the layout root, not the parent. attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentCompanyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyCenterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      // Casting first means a root of the wrong class fails with ClassCastException before any
      // child lookup runs.
      StatusLayout centerStatusLayout = (StatusLayout) rootView;

      // id is set before each lookup, so after a break it names the view that was not found.
      id = R.id.fl_status;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.root_refresh;
      SmartRefreshLayout rootRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rootRefresh == null) {
        break missingId;
      }

      id = R.id.rv_company_center;
      RecyclerView rvCompanyCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanyCenter == null) {
        break missingId;
      }

      return new FragmentCompanyCenterBinding((StatusLayout) rootView, centerStatusLayout,
          flStatus, rootRefresh, rvCompanyCenter);
    }
    // Turns the numeric ID into its full resource name so the exception points at the missing
    // layout entry. Throwing means no binding with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
