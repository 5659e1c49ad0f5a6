/*
 * Inflates or attaches the fragment_course layout and holds its root and four required descendants
 * as typed final fields. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds the binding only if every lookup succeeds. Otherwise it throws, naming
 * the first id it could not find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;

public final class FragmentCourseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCourseTop;

    /**
     * This is the same object as rootView. The root carries this id, and findChildViewById does
     * not match the root itself, so bind assigns it with a cast instead of a search.
     */
    @NonNull
    public final ConstraintLayout rootCourse;

    @NonNull
    public final RecyclerView rvCourse;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final AppCompatTextView tvCourseTitle;

    private FragmentCourseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCourseTop, @NonNull ConstraintLayout rootCourse,
            @NonNull RecyclerView rvCourse, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull AppCompatTextView tvCourseTitle) {
        this.rootView = rootView;
        this.clCourseTop = clCourseTop;
        this.rootCourse = rootCourse;
        this.rvCourse = rvCourse;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvCourseTitle = tvCourseTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The covariant return type lets callers use the root as a ConstraintLayout without
        // casting.
        return rootView;
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false while still giving parent lets the inflater build layout params from the
        // parent without adding the view. The view is attached at most once, below. If
        // attachToParent is true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cl_course_top;
            ConstraintLayout clCourseTop = ViewBindings.findChildViewById(rootView, id);
            if (clCourseTop == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here. That only
            // happens after cl_course_top was found.
            ConstraintLayout rootCourse = (ConstraintLayout) rootView;

            id = R.id.rv_course;
            RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
            if (rvCourse == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            AppCompatTextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            return new FragmentCourseBinding((ConstraintLayout) rootView, clCourseTop, rootCourse,
                    rvCourse, smartRefreshLayout, tvCourseTitle);
        }
        // Example: if cl_course_top is found but rv_course is not, id still holds R.id.rv_course
        // when the block is left. getResourceName turns it into the full resource name shown in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
