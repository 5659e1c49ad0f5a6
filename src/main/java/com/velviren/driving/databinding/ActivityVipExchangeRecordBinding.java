/*
 * Binds the activity_vip_exchange_record layout: a StatusLayout root holding a SmartRefreshLayout
 * and a RecyclerView, both found by ID. inflate creates the view tree and calls bind. bind looks
 * up the two children in order, then reuses the root as vipExchangeRecordStatus. The result has
 * three public fields, and that field and getRoot return the same view.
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

public final class ActivityVipExchangeRecordBinding implements ViewBinding {
    @NonNull
    private final StatusLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvExchange;

    /**
     * Refers to the root itself, the same object getRoot returns, not a separate child.
     */
    @NonNull
    public final StatusLayout vipExchangeRecordStatus;

    private ActivityVipExchangeRecordBinding(@NonNull StatusLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvExchange,
            @NonNull StatusLayout vipExchangeRecordStatus) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvExchange = rvExchange;
        this.vipExchangeRecordStatus = vipExchangeRecordStatus;
    }

    @Override
    @NonNull
    public StatusLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so only layout params come from it. The root is
     * added with addView afterwards when attachToParent is true.
     */
    @NonNull
    public static ActivityVipExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_exchange_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipExchangeRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // refresh_layout is checked first. If it is missing, rv_exchange is never looked up
            // and the error names refresh_layout.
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

            // The cast comes after both lookups, so a missing child is reported before a wrong
            // root type would fail here with ClassCastException.
            StatusLayout vipExchangeRecordStatus = (StatusLayout) rootView;

            return new ActivityVipExchangeRecordBinding((StatusLayout) rootView, refreshLayout, rvExchange,
                    vipExchangeRecordStatus);
        }
        // Example: refresh_layout found but rv_exchange absent leaves id at R.id.rv_exchange, so
        // the message ends with id/rv_exchange.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
