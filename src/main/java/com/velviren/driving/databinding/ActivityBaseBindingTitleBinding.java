/*
 * Declares the abstract data-binding type for activity_base_binding_title, a LinearLayout root
 * with an included title layout exposed as its own ViewBaseTitleBinding. The static inflate and
 * bind methods delegate to ViewDataBinding and DataBindingUtil, which create the binding for this
 * layout id. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviren.core.databinding.ViewBaseTitleBinding;
import com.velviren.driving.R;

public abstract class ActivityBaseBindingTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseRoot;

  /**
   * Binding of the included title layout, so its views are reached through this nested object
   * instead of as direct fields.
   */
  @NonNull
  public final ViewBaseTitleBinding titleLayout;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of observed
   * fields.
   */
  public ActivityBaseBindingTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout baseRoot, ViewBaseTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRoot = baseRoot;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityBaseBindingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseBindingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, then lets inflateInternal create and return
    // the binding for this layout id.
    return ViewDataBinding.<ActivityBaseBindingTitleBinding>inflateInternal(inflater, R.layout.activity_base_binding_title, null, false, component);
  }

  @NonNull
  public static ActivityBaseBindingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseBindingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBindingTitleBinding>inflateInternal(inflater, R.layout.activity_base_binding_title, root, attachToRoot, component);
  }

  public static ActivityBaseBindingTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBindingTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_base_binding_title, since bind selects
    // the binding by that layout id.
    return (ActivityBaseBindingTitleBinding)bind(component, view, R.layout.activity_base_binding_title);
  }
}
