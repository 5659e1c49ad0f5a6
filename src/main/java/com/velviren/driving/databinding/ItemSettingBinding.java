/*
 * Gives typed access to the views of the item_setting layout: an icon, a title, a content text, a
 * count text, an arrow and a separator view. Both inflate overloads end in bind, which casts the
 * root to ConstraintLayout and passes it to the constructor. The constructor looks up each view by
 * id through find. A failed lookup stops construction with an exception naming the missing id, so
 * a binding object exists only once all six views are present.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velviren.driving.R;

/** Binding for item_setting. */
public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatImageView ivSetting;
  @NonNull
  public final AppCompatTextView tvSettingTitle;
  @NonNull
  public final AppCompatTextView tvSettingContent;
  @NonNull
  public final AppCompatTextView tvMsgNumberMulti;
  @NonNull
  public final AppCompatImageView ivSettingArrow;
  @NonNull
  public final View ivSettingLine;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // Lookups run in field order, so if several ids are absent the exception names the first one
    // in this sequence.
    ivSetting = find(rootView, R.id.iv_setting);
    tvSettingTitle = find(rootView, R.id.tv_setting_title);
    tvSettingContent = find(rootView, R.id.tv_setting_content);
    tvMsgNumberMulti = find(rootView, R.id.tv_msg_number_multi);
    ivSettingArrow = find(rootView, R.id.iv_setting_arrow);
    ivSettingLine = find(rootView, R.id.iv_setting_line);
  }

  /**
   * Uses View.findViewById, which also matches the root itself. A null result becomes a
   * NullPointerException carrying the resource name of the id.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters, and
    // attaching is done by hand below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    return new ItemSettingBinding((ConstraintLayout) rootView);
  }
}
