/*
 * Wraps the dialog_map_navi layout, a LinearLayout root with four AppCompatTextView children,
 * btn_cancel among them. inflate builds the tree, and bind finds each child by id. The binding
 * either holds all four children or construction fails with an exception naming the first missing
 * id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class DialogMapNaviBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnAmapMap;

  @NonNull
  public final AppCompatTextView btnBaiduMap;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnTencentMap;

  private DialogMapNaviBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnAmapMap, @NonNull AppCompatTextView btnBaiduMap,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnTencentMap) {
    this.rootView = rootView;
    this.btnAmapMap = btnAmapMap;
    this.btnBaiduMap = btnBaiduMap;
    this.btnCancel = btnCancel;
    this.btnTencentMap = btnTencentMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView hands the layout root to bind even when
    // attaching. If attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_map_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapNaviBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, with id updated before each one. The block exits at the
    // first null, so a layout missing both btn_cancel and btn_tencent_map reports btn_cancel.
    missingId: {
      id = R.id.btn_amap_map;
      AppCompatTextView btnAmapMap = ViewBindings.findChildViewById(rootView, id);
      if (btnAmapMap == null) {
        break missingId;
      }

      id = R.id.btn_baidu_map;
      AppCompatTextView btnBaiduMap = ViewBindings.findChildViewById(rootView, id);
      if (btnBaiduMap == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_tencent_map;
      AppCompatTextView btnTencentMap = ViewBindings.findChildViewById(rootView, id);
      if (btnTencentMap == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the given root is another type,
      // which can happen when bind is called directly on an unrelated view.
      return new DialogMapNaviBinding((LinearLayout) rootView, btnAmapMap, btnBaiduMap, btnCancel,
          btnTencentMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
