/*
 * Binds the search icon, article list and title text of the item_home_article layout, whose root
 * is a LinearLayout rather than a ConstraintLayout. bind resolves iv_article_search, rv_article
 * and tv_article_title in that order and throws naming the first one missing. The journeyRoot
 * field is the root itself. inflate creates the view and optionally attaches it before delegating
 * to bind.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemHomeArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArticleSearch;

  @NonNull
  public final LinearLayout journeyRoot;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final AppCompatTextView tvArticleTitle;

  private ItemHomeArticleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArticleSearch, @NonNull LinearLayout journeyRoot,
      @NonNull RecyclerView rvArticle, @NonNull AppCompatTextView tvArticleTitle) {
    this.rootView = rootView;
    this.ivArticleSearch = ivArticleSearch;
    this.journeyRoot = journeyRoot;
    this.rvArticle = rvArticle;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attaching off lets the inflater apply parent's layout params to the
   * LinearLayout; the addView below attaches only on request and fails if parent is null.
   */
  @NonNull
  public static ItemHomeArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; if rv_article is absent, the message names rv_article and
    // tv_article_title is not checked.
    int id;
    missingId: {
      id = R.id.iv_article_search;
      AppCompatImageView ivArticleSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleSearch == null) {
        break missingId;
      }

      // journeyRoot is the bound view cast to LinearLayout, so it and getRoot() are the same
      // object, and no lookup can fail for it.
      LinearLayout journeyRoot = (LinearLayout) rootView;

      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      AppCompatTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException for any other root type.
      return new ItemHomeArticleBinding((LinearLayout) rootView, ivArticleSearch, journeyRoot,
          rvArticle, tvArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
