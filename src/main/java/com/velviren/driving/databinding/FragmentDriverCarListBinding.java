/*
 * Binds fragment_driver_car_list and exposes a header, a list and a refresh container, plus the
 * StatusLayout root, which also serves as the viewStatus field. bind resolves the three children
 * by id and then takes viewStatus from the root before building the binding. If any child is
 * absent, the build stops and an exception names that child's id.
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

public final class FragmentDriverCarListBinding implements ViewBinding {
    @NonNull
    private final StatusLayout rootView;

    @NonNull
    public final ClassicsHeader clHeader;

    @NonNull
    public final RecyclerView rvCar;

    @NonNull
    public final SmartRefreshLayout viewRefresh;

    /**
     * This is the same object as rootView. findChildViewById does not match the root's own id, so
     * bind assigns this field with a cast.
     */
    @NonNull
    public final StatusLayout viewStatus;

    private FragmentDriverCarListBinding(@NonNull StatusLayout rootView,
            @NonNull ClassicsHeader clHeader, @NonNull RecyclerView rvCar,
            @NonNull SmartRefreshLayout viewRefresh, @NonNull StatusLayout viewStatus) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.rvCar = rvCar;
        this.viewRefresh = viewRefresh;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public StatusLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDriverCarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDriverCarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_driver_car_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDriverCarListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cl_header;
            ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.rv_car;
            RecyclerView rvCar = ViewBindings.findChildViewById(rootView, id);
            if (rvCar == null) {
                break missingId;
            }

            id = R.id.view_refresh;
            SmartRefreshLayout viewRefresh = ViewBindings.findChildViewById(rootView, id);
            if (viewRefresh == null) {
                break missingId;
            }

            // This cast happens only after all three lookups, so a missing child is reported
            // before a wrong root type is detected. The cast in the constructor call applies to
            // the same object.
            StatusLayout viewStatus = (StatusLayout) rootView;

            return new FragmentDriverCarListBinding((StatusLayout) rootView, clHeader, rvCar,
                    viewRefresh, viewStatus);
        }
        // Example: if cl_header and rv_car exist but view_refresh does not, id holds
        // R.id.view_refresh here, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
