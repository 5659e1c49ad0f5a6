/*
 * Wraps an article item layout: a FrameLayout root holding a rounded cover image and two text
 * views, each exposed as a field. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each child by id once, then either returns the filled binding or throws
 * naming the first child it could not find. rootArticle and the value of getRoot are the same
 * FrameLayout object.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

public final class ItemHomeArticleDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills it with the same object as
   * rootArticle.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivArticleCover;

  @NonNull
  public final FrameLayout rootArticle;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  private ItemHomeArticleDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivArticleCover, @NonNull FrameLayout rootArticle,
      @NonNull AppCompatTextView tvMainTitle, @NonNull AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.ivArticleCover = ivArticleCover;
    this.rootArticle = rootArticle;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no parent to produce layout
    // params, so the caller must supply them when adding the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the new root rather than
    // parent, which bind needs. parent is still passed so the root gets layout params for it, and
    // it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleDetailBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_article_cover;
      RoundedImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      // Exposes the root itself as rootArticle; the cast throws ClassCastException if the layout
      // root is not a FrameLayout.
      FrameLayout rootArticle = (FrameLayout) rootView;

      id = R.id.tv_main_title;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ItemHomeArticleDetailBinding((FrameLayout) rootView, ivArticleCover, rootArticle,
          tvMainTitle, tvSubTitle);
    }
    // Only reached through a break. For example, a missing tv_sub_title leaves id at
    // R.id.tv_sub_title, and the message ends with its full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
