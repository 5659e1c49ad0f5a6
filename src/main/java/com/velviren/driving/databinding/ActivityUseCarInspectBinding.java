/*
 * Binds the activity_use_car_inspect layout, whose root is a NestedScrollView, to two
 * RecyclerViews and two text views found by ID. inflate builds the view tree and passes its root
 * to bind. bind looks up each child in turn, then either returns a binding holding all four views
 * plus the root, or throws naming the first ID it could not find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityUseCarInspectBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as NestedScrollView, so callers get the scrolling container
     * without casting.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView btnSubmit;

    @NonNull
    public final RecyclerView rvApr;

    @NonNull
    public final RecyclerView rvInspect;

    @NonNull
    public final AppCompatTextView tvApr;

    private ActivityUseCarInspectBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView btnSubmit,
            @NonNull RecyclerView rvApr, @NonNull RecyclerView rvInspect, @NonNull AppCompatTextView tvApr) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.rvApr = rvApr;
        this.rvInspect = rvInspect;
        this.tvApr = tvApr;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUseCarInspectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation. Attaching happens afterwards with
     * addView, and only when attachToParent is true.
     */
    @NonNull
    public static ActivityUseCarInspectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_use_car_inspect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUseCarInspectBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks out with id set to the ID just tried, so the error path after
        // the block knows which view was missing.
        missingId: {
            id = R.id.btn_submit;
            AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.rv_apr;
            RecyclerView rvApr = ViewBindings.findChildViewById(rootView, id);
            if (rvApr == null) {
                break missingId;
            }

            id = R.id.rv_inspect;
            RecyclerView rvInspect = ViewBindings.findChildViewById(rootView, id);
            if (rvInspect == null) {
                break missingId;
            }

            id = R.id.tv_apr;
            AppCompatTextView tvApr = ViewBindings.findChildViewById(rootView, id);
            if (tvApr == null) {
                break missingId;
            }

            // Built only after all four lookups return non-null. The cast throws
            // ClassCastException if the layout's root is not a NestedScrollView.
            return new ActivityUseCarInspectBinding((NestedScrollView) rootView, btnSubmit, rvApr, rvInspect, tvApr);
        }
        // Example: if rv_inspect is missing, btn_submit and rv_apr have already been found and
        // tv_apr is never looked up. id still holds R.id.rv_inspect, so the message ends with
        // id/rv_inspect.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
