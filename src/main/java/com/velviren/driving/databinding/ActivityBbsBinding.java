/*
 * Wraps the activity_bbs layout, whose root is a NestedScrollView, and holds ten of its required
 * child views in final fields. inflate builds the view tree and passes it to bind, or a caller can
 * pass bind a tree it already has. bind looks up each child by id in a fixed order and throws on
 * the first one that is absent, so an instance only exists when every field holds a view.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformSelectView;

/**
 * Instances come only from bind because the constructor is private, and all fields are final, so
 * one binding stays tied to one view tree for its whole life.
 */
public final class ActivityBbsBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot as a NestedScrollView, so callers get the scroll
   * container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnGo;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final View reasonLine;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final RecyclerView rvSafe;

  @NonNull
  public final AppCompatTextView tvCert;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final PlatformSelectView viewBbsDate;

  @NonNull
  public final PlatformSelectView viewObserver;

  @NonNull
  public final PlatformSelectView viewObserverDept;

  /**
   * Only stores references, because bind has already rejected every null before calling it.
   */
  private ActivityBbsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnGo, @NonNull AppCompatEditText etContent,
      @NonNull View reasonLine, @NonNull RecyclerView rvOption, @NonNull RecyclerView rvSafe,
      @NonNull AppCompatTextView tvCert, @NonNull AppCompatTextView tvTitle,
      @NonNull PlatformSelectView viewBbsDate, @NonNull PlatformSelectView viewObserver,
      @NonNull PlatformSelectView viewObserverDept) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.etContent = etContent;
    this.reasonLine = reasonLine;
    this.rvOption = rvOption;
    this.rvSafe = rvSafe;
    this.tvCert = tvCert;
    this.tvTitle = tvTitle;
    this.viewBbsDate = viewBbsDate;
    this.viewObserver = viewObserver;
    this.viewObserverDept = viewObserverDept;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params and the
    // addView below does the attaching; if attachToParent is true while parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing id in lookup order: if btn_go is
   * found but et_content is not, the block breaks with id equal to R.id.et_content, and only that
   * name appears even if later views are also missing.
   */
  @NonNull
  public static ActivityBbsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_go;
      AppCompatTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.reason_line;
      View reasonLine = ViewBindings.findChildViewById(rootView, id);
      if (reasonLine == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.rv_safe;
      RecyclerView rvSafe = ViewBindings.findChildViewById(rootView, id);
      if (rvSafe == null) {
        break missingId;
      }

      id = R.id.tv_cert;
      AppCompatTextView tvCert = ViewBindings.findChildViewById(rootView, id);
      if (tvCert == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bbs_date;
      PlatformSelectView viewBbsDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBbsDate == null) {
        break missingId;
      }

      id = R.id.view_observer;
      PlatformSelectView viewObserver = ViewBindings.findChildViewById(rootView, id);
      if (viewObserver == null) {
        break missingId;
      }

      id = R.id.view_observer_dept;
      PlatformSelectView viewObserverDept = ViewBindings.findChildViewById(rootView, id);
      if (viewObserverDept == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView, even
      // after all the child lookups have passed.
      return new ActivityBbsBinding((NestedScrollView) rootView, btnGo, etContent, reasonLine,
          rvOption, rvSafe, tvCert, tvTitle, viewBbsDate, viewObserver, viewObserverDept);
    }
    // Reached only through a break; getResourceName turns the last attempted id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
