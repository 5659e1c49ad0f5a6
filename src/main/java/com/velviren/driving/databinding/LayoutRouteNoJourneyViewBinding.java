/*
 * Gives typed access to the views of the layout_route_no_journey_view layout. It follows the same
 * flow as the other binding: inflate builds the tree, bind finds fourteen child views by id, and
 * the private constructor stores them with the root. If any lookup comes back empty, bind throws
 * an exception that names the first missing id, and no binding is created.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.ScoreArcView;

/**
 * Bind is the only source of instances, so every field is set and non-null.
 */
public final class LayoutRouteNoJourneyViewBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root it receives.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clInfo;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final FrameLayout flMv;

    @NonNull
    public final AppCompatImageView ivShortTag;

    @NonNull
    public final LinearLayout llDistance;

    @NonNull
    public final LinearLayout llDuration;

    @NonNull
    public final LinearLayout llDurationDistance;

    /**
     * A ScoreArcView lookup succeeds only if the view with score_view has that class; any other
     * class throws ClassCastException inside bind.
     */
    @NonNull
    public final ScoreArcView scoreView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvStartEndTime;

    @NonNull
    public final TextView tvTimeHour;

    /**
     * The names viewCicler and viewCicler2 are typed as plain View, so any view class with ids
     * view_cicler or view_cicler_2 satisfies bind.
     */
    @NonNull
    public final View viewCicler;

    @NonNull
    public final View viewCicler2;

    /**
     * The parameter order matches the lookup order in bind, and only bind calls it.
     */
    private LayoutRouteNoJourneyViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clTop,
            @NonNull FrameLayout flMv, @NonNull AppCompatImageView ivShortTag,
            @NonNull LinearLayout llDistance, @NonNull LinearLayout llDuration,
            @NonNull LinearLayout llDurationDistance, @NonNull ScoreArcView scoreView,
            @NonNull TextView tvAddress, @NonNull TextView tvDistance,
            @NonNull TextView tvStartEndTime, @NonNull TextView tvTimeHour, @NonNull View viewCicler,
            @NonNull View viewCicler2) {
        this.rootView = rootView;
        this.clInfo = clInfo;
        this.clTop = clTop;
        this.flMv = flMv;
        this.ivShortTag = ivShortTag;
        this.llDistance = llDistance;
        this.llDuration = llDuration;
        this.llDurationDistance = llDurationDistance;
        this.scoreView = scoreView;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvStartEndTime = tvStartEndTime;
        this.tvTimeHour = tvTimeHour;
        this.viewCicler = viewCicler;
        this.viewCicler2 = viewCicler2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRouteNoJourneyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The root gets no layout params from a parent, so the caller decides how and where it is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRouteNoJourneyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is this layout's root and not the
        // parent; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.layout_route_no_journey_view, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers must pass a parent
        // whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRouteNoJourneyViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each break exits with id still holding the value assigned just before the failing
        // lookup, which the code after the block reports.
        missingId: {
            // Lookups run in a fixed order, so when several views are missing, only the first in
            // this order is named.
            id = R.id.cl_info;
            ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.fl_mv;
            FrameLayout flMv = ViewBindings.findChildViewById(rootView, id);
            if (flMv == null) {
                break missingId;
            }

            id = R.id.iv_short_tag;
            AppCompatImageView ivShortTag = ViewBindings.findChildViewById(rootView, id);
            if (ivShortTag == null) {
                break missingId;
            }

            id = R.id.ll_distance;
            LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
            if (llDistance == null) {
                break missingId;
            }

            id = R.id.ll_duration;
            LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
            if (llDuration == null) {
                break missingId;
            }

            id = R.id.ll_duration_distance;
            LinearLayout llDurationDistance = ViewBindings.findChildViewById(rootView, id);
            if (llDurationDistance == null) {
                break missingId;
            }

            id = R.id.score_view;
            ScoreArcView scoreView = ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_start_end_time;
            TextView tvStartEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartEndTime == null) {
                break missingId;
            }

            id = R.id.tv_time_hour;
            TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeHour == null) {
                break missingId;
            }

            id = R.id.view_cicler;
            View viewCicler = ViewBindings.findChildViewById(rootView, id);
            if (viewCicler == null) {
                break missingId;
            }

            id = R.id.view_cicler_2;
            View viewCicler2 = ViewBindings.findChildViewById(rootView, id);
            if (viewCicler2 == null) {
                break missingId;
            }

            // The root cast happens only after all fourteen children are found, and the root
            // itself is never matched by any of the lookups.
            return new LayoutRouteNoJourneyViewBinding((ConstraintLayout) rootView, clInfo, clTop,
                    flMv, ivShortTag, llDistance, llDuration, llDurationDistance, scoreView,
                    tvAddress, tvDistance, tvStartEndTime, tvTimeHour, viewCicler, viewCicler2);
        }
        // getResourceName supplies a readable package:type/entry name for the message and throws
        // Resources.NotFoundException if the id is not known to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
