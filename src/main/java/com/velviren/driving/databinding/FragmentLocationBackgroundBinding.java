/*
 * Binds fragment_location_background, a layout with a ConstraintLayout root and five required
 * TextView descendants, held as final fields. inflate builds the tree and hands it to bind. bind
 * resolves the button id, the three numbered content ids and tv_p_title, in that order. Only when
 * all five are found does it cast the root and construct the binding. Otherwise the first absent
 * id ends the search and is named in the thrown exception.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class FragmentLocationBackgroundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnLocationBackgroundProcess;

    @NonNull
    public final TextView tvLocationBackContent1;

    @NonNull
    public final TextView tvLocationBackContent2;

    @NonNull
    public final TextView tvLocationBackContent3;

    @NonNull
    public final TextView tvPTitle;

    /**
     * The constructor is private. bind passes its arguments in field order and only after every
     * lookup has succeeded.
     */
    private FragmentLocationBackgroundBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnLocationBackgroundProcess,
            @NonNull TextView tvLocationBackContent1, @NonNull TextView tvLocationBackContent2,
            @NonNull TextView tvLocationBackContent3, @NonNull TextView tvPTitle) {
        this.rootView = rootView;
        this.btnLocationBackgroundProcess = btnLocationBackgroundProcess;
        this.tvLocationBackContent1 = tvLocationBackContent1;
        this.tvLocationBackContent2 = tvLocationBackContent2;
        this.tvLocationBackContent3 = tvLocationBackContent3;
        this.tvPTitle = tvPTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocationBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout params without adding the view twice. A
        // null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_location_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocationBackgroundBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_location_background_process;
            // findChildViewById searches below the root only. The assignment casts its result to
            // TextView, so a view with this id that is not a TextView throws ClassCastException.
            TextView btnLocationBackgroundProcess = ViewBindings.findChildViewById(rootView, id);
            if (btnLocationBackgroundProcess == null) {
                break missingId;
            }

            id = R.id.tv_location_back_content_1;
            TextView tvLocationBackContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationBackContent1 == null) {
                break missingId;
            }

            id = R.id.tv_location_back_content_2;
            TextView tvLocationBackContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationBackContent2 == null) {
                break missingId;
            }

            // The three content lookups run in numeric order, so when several are missing, the
            // lowest-numbered one is the one reported.
            id = R.id.tv_location_back_content_3;
            TextView tvLocationBackContent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationBackContent3 == null) {
                break missingId;
            }

            id = R.id.tv_p_title;
            TextView tvPTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups. A root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-view error.
            return new FragmentLocationBackgroundBinding((ConstraintLayout) rootView,
                    btnLocationBackgroundProcess, tvLocationBackContent1, tvLocationBackContent2,
                    tvLocationBackContent3, tvPTitle);
        }
        // Example: if tv_location_back_content_2 is absent, id still holds
        // R.id.tv_location_back_content_2 when the block is left. content_3 and tv_p_title are
        // never searched, and the message names content_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
