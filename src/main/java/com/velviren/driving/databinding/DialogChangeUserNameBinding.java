/*
 * Binds the dialog_change_user_name layout to seven typed child-view fields plus its
 * ConstraintLayout root. inflate creates the tree, bind looks up each child by id in a fixed
 * order, and the private constructor runs only after every lookup returned a view; a missing one
 * ends bind with an exception naming it.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class DialogChangeUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogChangeUserNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llName, @NonNull AppCompatImageView tvClose, @NonNull TextView tvQuery,
      @NonNull AppCompatTextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.linearLayout2 = linearLayout2;
    this.llName = llName;
    this.tvClose = tvClose;
    this.tvQuery = tvQuery;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, the view a caller places in its container.
    return rootView;
  }

  @NonNull
  public static DialogChangeUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root instead of parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_change_user_name, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation and requires a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeUserNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_content, linearLayout2, ll_name, tv_close, tv_query, tv_tips, tvTitle; if two
    // are missing, only the earlier one in this order is reported, since the first failure breaks
    // out.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogChangeUserNameBinding((ConstraintLayout) rootView, etContent, linearLayout2,
          llName, tvClose, tvQuery, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, e.g. one ending in id/tv_query when that
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
