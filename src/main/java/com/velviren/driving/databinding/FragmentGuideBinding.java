/*
 * Inflates or attaches fragment_guide, a layout with a FrameLayout root, and exposes seven
 * required descendants as typed final fields. bind looks them up in a fixed order: btn_complete,
 * complete_fragment, guide_fragment, guide_top, guide_top_complete, iv_complete, rv_guide. Only
 * after all seven are found does it cast the root and call the private constructor. The first
 * absent id stops the search and is reported by its resource name. A view that is found but has
 * the wrong class throws ClassCastException instead.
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

import com.velviren.driving.R;
import com.velviren.driving.view.widget.GuideCompleteView;
import com.velviren.driving.view.widget.GuideTopView;

public final class FragmentGuideBinding implements ViewBinding {
    /**
     * This is reached only through getRoot. None of the seven public fields refers to it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView btnComplete;

    @NonNull
    public final ConstraintLayout completeFragment;

    @NonNull
    public final ConstraintLayout guideFragment;

    @NonNull
    public final GuideTopView guideTop;

    @NonNull
    public final GuideCompleteView guideTopComplete;

    @NonNull
    public final AppCompatImageView ivComplete;

    @NonNull
    public final RecyclerView rvGuide;

    /**
     * The constructor is private, so a binding exists only once bind has found every view. All
     * eight references are stored as given and never reassigned.
     */
    private FragmentGuideBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView btnComplete, @NonNull ConstraintLayout completeFragment,
            @NonNull ConstraintLayout guideFragment, @NonNull GuideTopView guideTop,
            @NonNull GuideCompleteView guideTopComplete, @NonNull AppCompatImageView ivComplete,
            @NonNull RecyclerView rvGuide) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.completeFragment = completeFragment;
        this.guideFragment = guideFragment;
        this.guideTop = guideTop;
        this.guideTopComplete = guideTopComplete;
        this.ivComplete = ivComplete;
        this.rvGuide = rvGuide;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. Attaching is done once, below, and a
        // null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_complete;
            // Each lookup starts again from rootView and searches every child's subtree. A view
            // may sit at any depth below the root, not just as its direct child.
            AppCompatTextView btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.complete_fragment;
            ConstraintLayout completeFragment = ViewBindings.findChildViewById(rootView, id);
            if (completeFragment == null) {
                break missingId;
            }

            id = R.id.guide_fragment;
            ConstraintLayout guideFragment = ViewBindings.findChildViewById(rootView, id);
            if (guideFragment == null) {
                break missingId;
            }

            id = R.id.guide_top;
            GuideTopView guideTop = ViewBindings.findChildViewById(rootView, id);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.guide_top_complete;
            // The declared type comes from the layout. A view with this id but of another class
            // fails the cast at this assignment.
            GuideCompleteView guideTopComplete = ViewBindings.findChildViewById(rootView, id);
            if (guideTopComplete == null) {
                break missingId;
            }

            id = R.id.iv_complete;
            AppCompatImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
            if (ivComplete == null) {
                break missingId;
            }

            id = R.id.rv_guide;
            RecyclerView rvGuide = ViewBindings.findChildViewById(rootView, id);
            if (rvGuide == null) {
                break missingId;
            }

            // This throws ClassCastException if the root is not a FrameLayout, which can only
            // happen after all seven children were found.
            return new FragmentGuideBinding((FrameLayout) rootView, btnComplete, completeFragment,
                    guideFragment, guideTop, guideTopComplete, ivComplete, rvGuide);
        }
        // Example: with btn_complete through guide_top_complete present but iv_complete absent,
        // the sixth check leaves the block with id equal to R.id.iv_complete. rv_guide is never
        // searched, and the message names iv_complete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
