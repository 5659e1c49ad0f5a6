/*
 * Inflates or attaches fragment_dangerous_detail and holds its ConstraintLayout root plus four
 * required descendants as final fields. bind checks fatigue_view, map_blank, rv_dangerous_behavior
 * and tv_blank in that order. It returns a binding only when all four are found, so every field of
 * a returned instance is non-null. None of the fields refers to the root itself.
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

import com.velviren.driving.R;
import com.velviren.driving.view.widget.FatigueView;

public final class FragmentDangerousDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FatigueView fatigueView;

    @NonNull
    public final AppCompatTextView mapBlank;

    @NonNull
    public final RecyclerView rvDangerousBehavior;

    @NonNull
    public final AppCompatTextView tvBlank;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has
     * succeeded.
     */
    private FragmentDangerousDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FatigueView fatigueView, @NonNull AppCompatTextView mapBlank,
            @NonNull RecyclerView rvDangerousBehavior, @NonNull AppCompatTextView tvBlank) {
        this.rootView = rootView;
        this.fatigueView = fatigueView;
        this.mapBlank = mapBlank;
        this.rvDangerousBehavior = rvDangerousBehavior;
        this.tvBlank = tvBlank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDangerousDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDangerousDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_dangerous_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDangerousDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.fatigue_view;
            // findChildViewById is generic, and its result is cast to the declared type at this
            // assignment. A view with this id but another class throws ClassCastException rather
            // than being reported as missing.
            FatigueView fatigueView = ViewBindings.findChildViewById(rootView, id);
            if (fatigueView == null) {
                break missingId;
            }

            id = R.id.map_blank;
            AppCompatTextView mapBlank = ViewBindings.findChildViewById(rootView, id);
            if (mapBlank == null) {
                break missingId;
            }

            id = R.id.rv_dangerous_behavior;
            RecyclerView rvDangerousBehavior = ViewBindings.findChildViewById(rootView, id);
            if (rvDangerousBehavior == null) {
                break missingId;
            }

            id = R.id.tv_blank;
            AppCompatTextView tvBlank = ViewBindings.findChildViewById(rootView, id);
            if (tvBlank == null) {
                break missingId;
            }

            // The root cast comes last, after all four children were found. A root that is not a
            // ConstraintLayout then throws ClassCastException instead of the missing-view error.
            return new FragmentDangerousDetailBinding((ConstraintLayout) rootView, fatigueView,
                    mapBlank, rvDangerousBehavior, tvBlank);
        }
        // Example: if only tv_blank is absent, the first three lookups succeed and id ends as
        // R.id.tv_blank. That id is what the message names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
