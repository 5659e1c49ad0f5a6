/*
 * Binds the activity_article layout: a NestedScrollView root containing a RoundedImageView and a
 * text view. inflate creates the tree and passes it to bind, which resolves both children by ID.
 * If either is absent, bind throws a NullPointerException naming the first one missing, so a
 * returned binding holds only non-null views.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

public final class ActivityArticleBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RoundedImageView ivArticleCover;

    @NonNull
    public final AppCompatTextView tvContent;

    private ActivityArticleBinding(@NonNull NestedScrollView rootView,
            @NonNull RoundedImageView ivArticleCover, @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.ivArticleCover = ivArticleCover;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so only layout params come from parent. addView then
        // attaches the view when asked, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the absent view's ID;
        // finding both views returns from inside the block.
        missingId: {
            id = R.id.iv_article_cover;
            RoundedImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
            if (ivArticleCover == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView, so binding a tree with another root type
            // throws ClassCastException.
            return new ActivityArticleBinding((NestedScrollView) rootView, ivArticleCover,
                    tvContent);
        }
        // Turns the failing ID into its resource name; for example, a missing tv_content gives a
        // message ending in :id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
