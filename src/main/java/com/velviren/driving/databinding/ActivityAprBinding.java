/*
 * Gives typed access to the views of the activity_apr layout: a ConstraintLayout root holding two
 * nested ConstraintLayouts, a ClearEditText, a FrameLayout, an image view, a text view and a
 * RecyclerView. inflate creates the tree and passes it to bind. bind looks up each of the seven
 * children by ID and builds the binding only once all are present; otherwise it throws with the
 * missing view's resource name.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.ClearEditText;
import com.velviren.driving.R;

public final class ActivityAprBinding implements ViewBinding {
    /**
     * The layout's top-level ConstraintLayout, taken from the view passed to bind by a cast, so a
     * root of another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final ConstraintLayout clSearchBg;

    @NonNull
    public final ClearEditText etQuery;

    @NonNull
    public final FrameLayout flCancel;

    @NonNull
    public final AppCompatImageView ivSearch;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final AppCompatTextView tvSearch;

    /**
     * Private, so a binding is built only by bind after all seven lookups succeed.
     */
    private ActivityAprBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clSearch,
            @NonNull ConstraintLayout clSearchBg, @NonNull ClearEditText etQuery,
            @NonNull FrameLayout flCancel, @NonNull AppCompatImageView ivSearch,
            @NonNull RecyclerView rvSearch, @NonNull AppCompatTextView tvSearch) {
        this.rootView = rootView;
        this.clSearch = clSearch;
        this.clSearchBg = clSearchBg;
        this.etQuery = etQuery;
        this.flCancel = flCancel;
        this.ivSearch = ivSearch;
        this.rvSearch = rvSearch;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAprBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAprBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent supplies only layout params. Attaching is done by
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_apr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAprBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still identifies the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.cl_search;
            // Searches only rootView's descendants and yields null when no view carries the ID.
            // Checks run in a fixed order, so if several views are missing, cl_search is reported
            // ahead of the others.
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.cl_search_bg;
            ConstraintLayout clSearchBg = ViewBindings.findChildViewById(rootView, id);
            if (clSearchBg == null) {
                break missingId;
            }

            id = R.id.et_query;
            ClearEditText etQuery = ViewBindings.findChildViewById(rootView, id);
            if (etQuery == null) {
                break missingId;
            }

            id = R.id.fl_cancel;
            FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
            if (flCancel == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.tv_search;
            AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null.
            return new ActivityAprBinding((ConstraintLayout) rootView, clSearch, clSearchBg, etQuery,
                    flCancel, ivSearch, rvSearch, tvSearch);
        }
        // Converts the failing ID to its package:type/entry name. For example, a missing rv_search
        // gives a message ending in :id/rv_search, thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
