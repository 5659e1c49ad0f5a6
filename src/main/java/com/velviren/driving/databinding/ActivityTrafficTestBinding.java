/*
 * Gives typed access to the views of the activity_traffic_test layout. inflate builds the view
 * tree and hands its root to bind, which looks up nine child views by ID and stores them in final
 * fields alongside the root. bind stops at the first ID it cannot find and throws, so a binding
 * object exists only when every view was found. Callers read the public fields directly, and none
 * of them is reassigned after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.recyclerviewpager.RecyclerViewPager;

public final class ActivityTrafficTestBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the inflated root to ConstraintLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAnswer;

    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final AppCompatImageView ivIncorrect;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final RecyclerViewPager rvPager;

    @NonNull
    public final AppCompatTextView tvCorrect;

    @NonNull
    public final AppCompatTextView tvIncorrect;

    @NonNull
    public final AppCompatTextView tvNum;

    @NonNull
    public final FrameLayout viewLine;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null.
     */
    private ActivityTrafficTestBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAnswer,
            @NonNull ConstraintLayout clCard, @NonNull AppCompatImageView ivIncorrect,
            @NonNull AppCompatImageView ivRight, @NonNull RecyclerViewPager rvPager,
            @NonNull AppCompatTextView tvCorrect, @NonNull AppCompatTextView tvIncorrect,
            @NonNull AppCompatTextView tvNum, @NonNull FrameLayout viewLine) {
        this.rootView = rootView;
        this.clAnswer = clAnswer;
        this.clCard = clCard;
        this.ivIncorrect = ivIncorrect;
        this.ivRight = ivRight;
        this.rvPager = rvPager;
        this.tvCorrect = tvCorrect;
        this.tvIncorrect = tvIncorrect;
        this.tvNum = tvNum;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root gets no parent-derived layout params and is attached
     * nowhere.
     */
    @NonNull
    public static ActivityTrafficTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but always with false, so parent can still supply layout
     * params for the root. The root is then added by hand only when attachToParent is true, which
     * needs a non-null parent.
     */
    @NonNull
    public static ActivityTrafficTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_traffic_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrafficTestBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the ID that
        // failed, and the code after the block reports it. Lookups run in a fixed order, so only
        // the first missing view is named.
        missingId: {
            id = R.id.cl_answer;
            ConstraintLayout clAnswer = ViewBindings.findChildViewById(rootView, id);
            if (clAnswer == null) {
                break missingId;
            }

            id = R.id.cl_card;
            ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
            if (clCard == null) {
                break missingId;
            }

            id = R.id.iv_incorrect;
            AppCompatImageView ivIncorrect = ViewBindings.findChildViewById(rootView, id);
            if (ivIncorrect == null) {
                break missingId;
            }

            id = R.id.iv_right;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.rv_pager;
            RecyclerViewPager rvPager = ViewBindings.findChildViewById(rootView, id);
            if (rvPager == null) {
                break missingId;
            }

            id = R.id.tv_correct;
            AppCompatTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
            if (tvCorrect == null) {
                break missingId;
            }

            id = R.id.tv_incorrect;
            AppCompatTextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
            if (tvIncorrect == null) {
                break missingId;
            }

            id = R.id.tv_num;
            AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.view_line;
            FrameLayout viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded.
            return new ActivityTrafficTestBinding((ConstraintLayout) rootView, clAnswer, clCard, ivIncorrect, ivRight,
                    rvPager, tvCorrect, tvIncorrect, tvNum, viewLine);
        }
        // getResourceName turns the numeric ID into its full resource name. For example, if
        // cl_answer through iv_right are found but rv_pager is absent, id holds R.id.rv_pager, and
        // the message ends with id/rv_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
