/*
 * Binds the activity_video_guide layout. inflate creates the view tree, and bind finds the single
 * PlayerView child by ID and keeps it with the ConstraintLayout root. If the player is absent,
 * bind throws instead of returning a binding.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlayerView;

public final class ActivityVideoGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by searching below the root, so it is a different view from rootView.
     */
    @NonNull
    public final PlayerView pvVideoPlayView;

    private ActivityVideoGuideBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView pvVideoPlayView) {
        this.rootView = rootView;
        this.pvVideoPlayView = pvVideoPlayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent only for layout params, then adds the root to parent when
     * attachToParent is true.
     */
    @NonNull
    public static ActivityVideoGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoGuideBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the block can only be left with id equal to
        // R.id.pv_video_play_view. The labeled block keeps the same error path as the bindings
        // that have several lookups.
        missingId: {
            id = R.id.pv_video_play_view;
            PlayerView pvVideoPlayView = ViewBindings.findChildViewById(rootView, id);
            if (pvVideoPlayView == null) {
                break missingId;
            }

            return new ActivityVideoGuideBinding((ConstraintLayout) rootView, pvVideoPlayView);
        }
        // Converts the numeric ID to its resource name for the message, which here ends with
        // id/pv_video_play_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
