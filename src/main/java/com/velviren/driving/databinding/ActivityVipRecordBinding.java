/*
 * Binds the activity_vip_record layout: inflate builds the tree, and bind finds a
 * SmartRefreshLayout and a RecyclerView by ID under a StatusLayout root. The root also fills the
 * vipRecordStatus field. A missing child makes bind throw with that child's resource name instead
 * of returning a binding.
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
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityVipRecordBinding implements ViewBinding {
    @NonNull
    private final StatusLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvExchange;

    /**
     * Holds the root view itself; bind passes the same cast object for both rootView and this
     * field.
     */
    @NonNull
    public final StatusLayout vipRecordStatus;

    private ActivityVipRecordBinding(@NonNull StatusLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvExchange, @NonNull StatusLayout vipRecordStatus) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvExchange = rvExchange;
        this.vipRecordStatus = vipRecordStatus;
    }

    @Override
    @NonNull
    public StatusLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attaching, so parent only shapes the root's layout
     * params. Attaching is done here by addView, only when attachToParent is true.
     */
    @NonNull
    public static ActivityVipRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order: refresh_layout, then rv_exchange. The first null one
            // ends the block with id still holding that ID.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_exchange;
            RecyclerView rvExchange = ViewBindings.findChildViewById(rootView, id);
            if (rvExchange == null) {
                break missingId;
            }

            // The root cast happens only after both children were found, so a non-StatusLayout
            // root fails here with ClassCastException rather than with the missing-ID message.
            StatusLayout vipRecordStatus = (StatusLayout) rootView;

            return new ActivityVipRecordBinding((StatusLayout) rootView, refreshLayout, rvExchange, vipRecordStatus);
        }
        // For example, if refresh_layout itself is missing, rv_exchange is never searched and the
        // message ends with id/refresh_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
