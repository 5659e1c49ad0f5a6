/*
 * Binds the item_working_car layout, whose root is a FrameLayout, to twelve typed descendant
 * references. These include a confirm button text view, a card, a car image, a license row and
 * label, a divider, and six PlatformInputV3View fields. inflate produces the view tree, and bind
 * resolves each id under it in declaration order. A complete binding is returned, or an exception
 * names the first absent id. The root is also what getRoot() exposes to whoever adds the item to a
 * screen.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformInputV3View;

public final class ItemWorkingCarBinding implements ViewBinding {
  /**
   * The root is held privately and exposed only through getRoot(), whose return type is narrowed
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final CardView cardBasicInfo;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final AppCompatTextView tvLicense;

  /**
   * Six fields share the PlatformInputV3View type: viewDept, viewEnd, viewNickname, viewPhone,
   * viewReturnCarDate and viewStart. Each must be exactly that type, or a subclass, in the layout.
   */
  @NonNull
  public final PlatformInputV3View viewDept;

  @NonNull
  public final PlatformInputV3View viewEnd;

  /**
   * Typed as plain View, so the layout may use any view class for id view_line without breaking
   * the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final PlatformInputV3View viewNickname;

  @NonNull
  public final PlatformInputV3View viewPhone;

  @NonNull
  public final PlatformInputV3View viewReturnCarDate;

  @NonNull
  public final PlatformInputV3View viewStart;

  private ItemWorkingCarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull CardView cardBasicInfo,
      @NonNull AppCompatImageView ivCar, @NonNull LinearLayout llLicense,
      @NonNull AppCompatTextView tvLicense, @NonNull PlatformInputV3View viewDept,
      @NonNull PlatformInputV3View viewEnd, @NonNull View viewLine,
      @NonNull PlatformInputV3View viewNickname, @NonNull PlatformInputV3View viewPhone,
      @NonNull PlatformInputV3View viewReturnCarDate, @NonNull PlatformInputV3View viewStart) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardBasicInfo = cardBasicInfo;
    this.ivCar = ivCar;
    this.llLicense = llLicense;
    this.tvLicense = tvLicense;
    this.viewDept = viewDept;
    this.viewEnd = viewEnd;
    this.viewLine = viewLine;
    this.viewNickname = viewNickname;
    this.viewPhone = viewPhone;
    this.viewReturnCarDate = viewReturnCarDate;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkingCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which yields a free-standing tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the item root itself. The parent is
    // used only to build layout params.
    View root = inflater.inflate(R.layout.item_working_car, parent, false);
    if (attachToParent) {
      // Adds the root to the parent only on request, which keeps the return value the item root
      // either way. A null parent here would fail, so callers that attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkingCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Twelve lookups run in a fixed order. If view_phone and view_start are both missing, the
    // exception names view_phone, because the block exits at the first null.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_basic_info;
      // The result type is inferred from the variable, so a card_basic_info element that is not a
      // CardView fails with ClassCastException, not a null break.
      CardView cardBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardBasicInfo == null) {
        break missingId;
      }

      id = R.id.iv_car;
      AppCompatImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ll_license;
      LinearLayout llLicense = ViewBindings.findChildViewById(rootView, id);
      if (llLicense == null) {
        break missingId;
      }

      id = R.id.tv_license;
      AppCompatTextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.view_dept;
      PlatformInputV3View viewDept = ViewBindings.findChildViewById(rootView, id);
      if (viewDept == null) {
        break missingId;
      }

      id = R.id.view_end;
      PlatformInputV3View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_nickname;
      PlatformInputV3View viewNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewNickname == null) {
        break missingId;
      }

      id = R.id.view_phone;
      PlatformInputV3View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_return_car_date;
      PlatformInputV3View viewReturnCarDate = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnCarDate == null) {
        break missingId;
      }

      id = R.id.view_start;
      PlatformInputV3View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without an id lookup, so any other root class throws
      // ClassCastException here.
      return new ItemWorkingCarBinding((FrameLayout) rootView, btnConfirm, cardBasicInfo, ivCar,
          llLicense, tvLicense, viewDept, viewEnd, viewLine, viewNickname, viewPhone,
          viewReturnCarDate, viewStart);
    }
    // The id still holds the value from the failed step, so the reported name matches the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
