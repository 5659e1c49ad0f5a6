/*
 * Binds the activity_submit_or_approval layout: a LinearLayout root holding a status RecyclerView,
 * a MagicIndicator and a ViewPager. Callers inflate or bind. bind looks the three views up in
 * order and builds the binding only when all are present. Otherwise it throws with the resource
 * name of the first missing one.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

import com.velviren.driving.R;

/**
 * Binds activity_submit_or_approval: the status filter row, the type tabs and their pager.
 */
public final class ActivitySubmitOrApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySubmitOrApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStatus,
      @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rvStatus = rvStatus;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitOrApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitOrApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params even though attach is false. attachToParent true adds the root
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_or_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitOrApprovalBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the labelled block
    // it still names the view that failed. For example, with rv_status found and magic_indicator
    // missing, the message ends in the magic_indicator resource name.
    int id;
    missingId: {
      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reaching this return means all three lookups succeeded. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySubmitOrApprovalBinding((LinearLayout) rootView, rvStatus, magicIndicator, viewPager);
    }
    // getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
