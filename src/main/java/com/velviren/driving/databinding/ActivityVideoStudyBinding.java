/*
 * Binds the activity_video_study layout, whose root is a StatusLayout, to a StandardGSYVideoPlayer
 * found by ID. bind casts the root and reuses that same object for courseSdutyStatus, so getRoot()
 * and that field return one view. Only the player lookup can fail with the missing-ID error.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityVideoStudyBinding implements ViewBinding {
    @NonNull
    private final StatusLayout rootView;

    /**
     * The same object as rootView, since bind sets both from one root cast.
     */
    @NonNull
    public final StatusLayout courseSdutyStatus;

    @NonNull
    public final StandardGSYVideoPlayer pvVideoPlayView;

    private ActivityVideoStudyBinding(@NonNull StatusLayout rootView, @NonNull StatusLayout courseSdutyStatus,
            @NonNull StandardGSYVideoPlayer pvVideoPlayView) {
        this.rootView = rootView;
        this.courseSdutyStatus = courseSdutyStatus;
        this.pvVideoPlayView = pvVideoPlayView;
    }

    @Override
    @NonNull
    public StatusLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoStudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation. The root is attached with addView
     * afterwards, only if attachToParent is true.
     */
    @NonNull
    public static ActivityVideoStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_study, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoStudyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a StatusLayout fails with
            // ClassCastException before the player is searched for.
            StatusLayout courseSdutyStatus = (StatusLayout) rootView;

            id = R.id.pv_video_play_view;
            StandardGSYVideoPlayer pvVideoPlayView = ViewBindings.findChildViewById(rootView, id);
            if (pvVideoPlayView == null) {
                break missingId;
            }

            return new ActivityVideoStudyBinding((StatusLayout) rootView, courseSdutyStatus, pvVideoPlayView);
        }
        // Reached only when the player lookup returned null, so id holds R.id.pv_video_play_view
        // and the message ends with id/pv_video_play_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
