/*
 * Binds fragment_heath, a layout with a ConstraintLayout root and four required TextView
 * descendants, to typed fields. Both inflate overloads end in bind. bind resolves
 * btn_heath_process, tv_heath_content_1, tv_heath_content_2 and tv_p_title in that order. It
 * either returns a binding holding all four or throws with the resource name of the first one that
 * is absent.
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

public final class FragmentHeathBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is typed as TextView, so any TextView subclass in the layout binds here. A view
     * with this id that is not a TextView throws ClassCastException.
     */
    @NonNull
    public final TextView btnHeathProcess;

    @NonNull
    public final TextView tvHeathContent1;

    @NonNull
    public final TextView tvHeathContent2;

    @NonNull
    public final TextView tvPTitle;

    private FragmentHeathBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnHeathProcess, @NonNull TextView tvHeathContent1,
            @NonNull TextView tvHeathContent2, @NonNull TextView tvPTitle) {
        this.rootView = rootView;
        this.btnHeathProcess = btnHeathProcess;
        this.tvHeathContent1 = tvHeathContent1;
        this.tvHeathContent2 = tvHeathContent2;
        this.tvPTitle = tvPTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeathBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeathBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_heath, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeathBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_heath_process;
            TextView btnHeathProcess = ViewBindings.findChildViewById(rootView, id);
            if (btnHeathProcess == null) {
                break missingId;
            }

            id = R.id.tv_heath_content_1;
            TextView tvHeathContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeathContent1 == null) {
                break missingId;
            }

            id = R.id.tv_heath_content_2;
            TextView tvHeathContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHeathContent2 == null) {
                break missingId;
            }

            id = R.id.tv_p_title;
            // The location background binding resolves tv_p_title as well. Each bind searches only
            // below the rootView it is given.
            TextView tvPTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPTitle == null) {
                break missingId;
            }

            // The root is cast only after all four lookups pass, so a missing child is reported
            // before a wrong root type.
            return new FragmentHeathBinding((ConstraintLayout) rootView, btnHeathProcess,
                    tvHeathContent1, tvHeathContent2, tvPTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown as NullPointerException, so callers that handle a missing view must catch
        // that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
