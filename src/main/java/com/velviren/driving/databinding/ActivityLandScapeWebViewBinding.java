/*
 * Wraps the inflated activity_land_scape_web_view layout, whose root is a FrameLayout, and holds
 * its one WebView. Both inflate overloads end in bind, and callers that already have a view can
 * call bind directly. bind fails fast when the web view is absent, and it throws
 * ClassCastException if the root is not a FrameLayout.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * View binding of activity_land_scape_web_view: its root and the views with an id.
 */
public final class ActivityLandScapeWebViewBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.webkit.WebView webView;

  private ActivityLandScapeWebViewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.webkit.WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandScapeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandScapeWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params for the
    // root from parent. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_land_scape_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandScapeWebViewBinding bind(@NonNull View rootView) {
    // If web_view is not found, the exception names it by its full resource name, in
    // package:type/entry form ending in :id/web_view.
    android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.web_view));
    }
    return new ActivityLandScapeWebViewBinding((android.widget.FrameLayout) rootView, webView);
  }
}
