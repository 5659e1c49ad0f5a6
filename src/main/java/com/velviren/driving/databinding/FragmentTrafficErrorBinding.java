/*
 * Wraps the fragment_traffic_error layout in a binding with fields for its ClassicsHeader, the
 * rvErrors list, the trafficErrorRefresh SmartRefreshLayout and the StatusLayout root. inflate
 * produces the tree and calls bind. bind checks the three children by id before calling the
 * private constructor, so a binding it returns has no null view field.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class FragmentTrafficErrorBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final RecyclerView rvErrors;

  @NonNull
  public final SmartRefreshLayout trafficErrorRefresh;

  @NonNull
  public final StatusLayout trafficErrorsStatus;

  private FragmentTrafficErrorBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvErrors,
      @NonNull SmartRefreshLayout trafficErrorRefresh, @NonNull StatusLayout trafficErrorsStatus) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.rvErrors = rvErrors;
    this.trafficErrorRefresh = trafficErrorRefresh;
    this.trafficErrorsStatus = trafficErrorsStatus;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that this method returns the root. addView then attaches it,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_traffic_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficErrorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Each null check jumps to the error path with id left at the failing lookup, so the header,
    // list, refresh order decides which id is reported.
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.rv_errors;
      RecyclerView rvErrors = ViewBindings.findChildViewById(rootView, id);
      if (rvErrors == null) {
        break missingId;
      }

      id = R.id.traffic_error_refresh;
      SmartRefreshLayout trafficErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (trafficErrorRefresh == null) {
        break missingId;
      }

      // Not searched for, because the status view is the root. The cast throws ClassCastException
      // if the layout's root is of another type.
      StatusLayout trafficErrorsStatus = (StatusLayout) rootView;

      return new FragmentTrafficErrorBinding((StatusLayout) rootView, clHeader, rvErrors,
          trafficErrorRefresh, trafficErrorsStatus);
    }
    // The numeric id is converted to its resource name so the thrown message identifies the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
