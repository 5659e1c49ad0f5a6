/*
 * Wraps the item_vip_other layout so callers reach its pay text view and two MeItemView rows
 * through typed fields instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands it to bind, which finds every required child; bind alone can also wrap a tree
 * that already exists. All fields are set once in the private constructor, so an instance either
 * holds every view or is never created.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.MeItemView;

public final class ItemVipOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPayOther;

  @NonNull
  public final MeItemView vipContact;

  @NonNull
  public final MeItemView vipRecord;

  private ItemVipOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPayOther, @NonNull MeItemView vipContact,
      @NonNull MeItemView vipRecord) {
    this.rootView = rootView;
    this.tvPayOther = tvPayOther;
    this.vipContact = vipContact;
    this.vipRecord = vipRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater size the root with the parent's
    // layout params without adding it. The explicit addView then attaches it only when asked, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_vip_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipOtherBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // the order tv_pay_other, vip_contact, vip_record, and later ones are not checked.
    missingId: {
      id = R.id.tv_pay_other;
      AppCompatTextView tvPayOther = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOther == null) {
        break missingId;
      }

      id = R.id.vip_contact;
      MeItemView vipContact = ViewBindings.findChildViewById(rootView, id);
      if (vipContact == null) {
        break missingId;
      }

      id = R.id.vip_record;
      MeItemView vipRecord = ViewBindings.findChildViewById(rootView, id);
      if (vipRecord == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // after all three children were found.
      return new ItemVipOtherBinding((ConstraintLayout) rootView, tvPayOther, vipContact,
          vipRecord);
    }
    // getResourceName turns the int id into its readable resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
