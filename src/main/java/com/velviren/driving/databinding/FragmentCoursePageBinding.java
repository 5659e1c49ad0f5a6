/*
 * Binds the fragment_course_page layout, whose root is a StatusLayout, to typed fields for the
 * root and two descendants. inflate builds the view tree and passes it to bind. bind casts the
 * root first, then finds each child by id, and throws with the resource name of the first id it
 * cannot find.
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

public final class FragmentCoursePageBinding implements ViewBinding {
    @NonNull
    private final StatusLayout rootView;

    /**
     * This is the same object as rootView, because the root itself carries this id.
     */
    @NonNull
    public final StatusLayout courseStatus;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvPage;

    private FragmentCoursePageBinding(@NonNull StatusLayout rootView,
            @NonNull StatusLayout courseStatus, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvPage) {
        this.rootView = rootView;
        this.courseStatus = courseStatus;
        this.refreshLayout = refreshLayout;
        this.rvPage = rvPage;
    }

    @Override
    @NonNull
    public StatusLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoursePageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoursePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params. It must not be null when attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_course_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoursePageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root of another type throws
            // ClassCastException even when both children exist. The root is bound by a cast
            // because findChildViewById searches only below it.
            StatusLayout courseStatus = (StatusLayout) rootView;

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvPage;
            RecyclerView rvPage = ViewBindings.findChildViewById(rootView, id);
            if (rvPage == null) {
                break missingId;
            }

            return new FragmentCoursePageBinding((StatusLayout) rootView, courseStatus,
                    refreshLayout, rvPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown as NullPointerException, so code that wants to handle a missing view must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
