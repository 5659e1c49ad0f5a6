/*
 * Binds the activity_me_item_info layout, rooted at a ConstraintLayout, to an object holding nine
 * child views: title, email and phone text views, their containers, and a WebView. Either inflate
 * overload inflates the layout and calls bind. Bind resolves each id in a fixed order and returns
 * a fully populated binding, or throws naming the first id it could not find. It sets no text and
 * loads nothing into the WebView; it only stores references.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityMeItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneMessage;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvTitleInfo;

  /**
   * Declared as a plain WebView, so the layout element with id wb_description must be a WebView or
   * a subclass of it.
   */
  @NonNull
  public final WebView wbDescription;

  private ActivityMeItemInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmail, @NonNull LinearLayout llTitle, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailTitle, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneMessage, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvTitleInfo, @NonNull WebView wbDescription) {
    this.rootView = rootView;
    this.clEmail = clEmail;
    this.llTitle = llTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneMessage = tvPhoneMessage;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvTitleInfo = tvTitleInfo;
    this.wbDescription = wbDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters apply and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachment happens below only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_me_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeItemInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ordering matters only for error reporting: a layout lacking both cl_email and tv_phone is
      // reported as missing cl_email.
      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_message;
      TextView tvPhoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneMessage == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.wb_description;
      // A view with this id that is not a WebView fails the implicit cast with ClassCastException
      // rather than returning null.
      WebView wbDescription = ViewBindings.findChildViewById(rootView, id);
      if (wbDescription == null) {
        break missingId;
      }

      // Every lookup found a view here, and the root must itself be a ConstraintLayout.
      return new ActivityMeItemInfoBinding((ConstraintLayout) rootView, clEmail, llTitle, tvEmail,
          tvEmailTitle, tvPhone, tvPhoneMessage, tvPhoneTitle, tvTitleInfo, wbDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
