/*
 * Holds typed references to the views of the return-car layout: a NestedScrollView root and
 * seventeen required descendants. The descendants include text views, an edit field, a
 * RecyclerView, and several PlatformInputView, PlatformSelectView and PlatformInputV2View widgets.
 * Either inflate overload inflates R.layout.activity_return_car and passes the root to bind, or a
 * caller can use bind directly on a tree it already has. bind looks each descendant up once, in a
 * fixed order, and then either builds the binding through the private constructor or throws on the
 * first id it cannot find, so a returned binding has every field non-null.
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
import com.velviren.driving.view.widget.PlatformInputV2View;
import com.velviren.driving.view.widget.PlatformInputView;
import com.velviren.driving.view.widget.PlatformSelectView;

public final class ActivityReturnCarBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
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
  public final RecyclerView rvDistance;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvLicense;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final PlatformInputView viewDistance;

  @NonNull
  public final PlatformInputView viewEnd;

  @NonNull
  public final PlatformInputView viewNickname;

  @NonNull
  public final PlatformInputView viewPhone;

  @NonNull
  public final PlatformInputView viewReason;

  @NonNull
  public final PlatformInputView viewReturnCarDate;

  @NonNull
  public final PlatformSelectView viewReturnDate;

  @NonNull
  public final PlatformInputV2View viewReturnDistance;

  @NonNull
  public final PlatformInputView viewStart;

  @NonNull
  public final PlatformInputView viewUseCarDate;

  /**
   * Private so the only route to an instance is bind, which passes each argument only after
   * finding it in the tree.
   */
  private ActivityReturnCarBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnGo, @NonNull AppCompatEditText etContent,
      @NonNull View reasonLine, @NonNull RecyclerView rvDistance,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvLicense,
      @NonNull AppCompatTextView tvTitle, @NonNull PlatformInputView viewDistance,
      @NonNull PlatformInputView viewEnd, @NonNull PlatformInputView viewNickname,
      @NonNull PlatformInputView viewPhone, @NonNull PlatformInputView viewReason,
      @NonNull PlatformInputView viewReturnCarDate, @NonNull PlatformSelectView viewReturnDate,
      @NonNull PlatformInputV2View viewReturnDistance, @NonNull PlatformInputView viewStart,
      @NonNull PlatformInputView viewUseCarDate) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.etContent = etContent;
    this.reasonLine = reasonLine;
    this.rvDistance = rvDistance;
    this.tvDistance = tvDistance;
    this.tvLicense = tvLicense;
    this.tvTitle = tvTitle;
    this.viewDistance = viewDistance;
    this.viewEnd = viewEnd;
    this.viewNickname = viewNickname;
    this.viewPhone = viewPhone;
    this.viewReason = viewReason;
    this.viewReturnCarDate = viewReturnCarDate;
    this.viewReturnDate = viewReturnDate;
    this.viewReturnDistance = viewReturnDistance;
    this.viewStart = viewStart;
    this.viewUseCarDate = viewUseCarDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, and the
   * returned root is not attached anywhere.
   */
  @NonNull
  public static ActivityReturnCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; an attaching
    // inflate would return parent itself rather than the layout root that bind must cast.
    View root = inflater.inflate(R.layout.activity_return_car, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnCarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after an early break id still names the view that
    // failed.
    int id;
    // Any break leaves this labeled block and skips the return, so all missing views share the
    // single throw below.
    missingId: {
      id = R.id.btn_go;
      // findChildViewById searches below the root but never matches the root itself; the
      // assignment casts to AppCompatTextView, so a view of another class under btn_go throws
      // ClassCastException instead of breaking out.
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

      id = R.id.rv_distance;
      RecyclerView rvDistance = ViewBindings.findChildViewById(rootView, id);
      if (rvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first failure: if both tv_license and view_end
      // were absent, the message would name tv_license and view_end would never be checked.
      id = R.id.tv_license;
      AppCompatTextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_distance;
      PlatformInputView viewDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewDistance == null) {
        break missingId;
      }

      id = R.id.view_end;
      PlatformInputView viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_nickname;
      PlatformInputView viewNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewNickname == null) {
        break missingId;
      }

      id = R.id.view_phone;
      PlatformInputView viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_reason;
      PlatformInputView viewReason = ViewBindings.findChildViewById(rootView, id);
      if (viewReason == null) {
        break missingId;
      }

      id = R.id.view_return_car_date;
      PlatformInputView viewReturnCarDate = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnCarDate == null) {
        break missingId;
      }

      id = R.id.view_return_date;
      PlatformSelectView viewReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnDate == null) {
        break missingId;
      }

      id = R.id.view_return_distance;
      PlatformInputV2View viewReturnDistance = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnDistance == null) {
        break missingId;
      }

      id = R.id.view_start;
      PlatformInputView viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      id = R.id.view_use_car_date;
      PlatformInputView viewUseCarDate = ViewBindings.findChildViewById(rootView, id);
      if (viewUseCarDate == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a NestedScrollView,
      // even when every descendant was found.
      return new ActivityReturnCarBinding((NestedScrollView) rootView, btnGo, etContent, reasonLine,
          rvDistance, tvDistance, tvLicense, tvTitle, viewDistance, viewEnd, viewNickname,
          viewPhone, viewReason, viewReturnCarDate, viewReturnDate, viewReturnDistance, viewStart,
          viewUseCarDate);
    }
    // getResourceName converts the int id to package:type/entry form, so a missing btn_go yields a
    // name ending in id/btn_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
