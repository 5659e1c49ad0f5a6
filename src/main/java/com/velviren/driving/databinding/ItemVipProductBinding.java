/*
 * Wraps the item_vip_product layout: a LinearLayout llEquity, two RecyclerViews for products and
 * their equities, and an image view held in the field tvEquityTitle. inflate builds the view tree
 * from R.layout.item_vip_product and delegates to bind, which resolves every child by id and fails
 * on the first one missing. Callers use getRoot to place the whole item and the public fields to
 * reach each child.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ItemVipProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEquity;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvProductEquity;

  /**
   * This field is an AppCompatImageView, matching the type bind looks up under tv_equity_title, so
   * text view methods are not available on it.
   */
  @NonNull
  public final AppCompatImageView tvEquityTitle;

  private ItemVipProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEquity, @NonNull RecyclerView rvProduct,
      @NonNull RecyclerView rvProductEquity, @NonNull AppCompatImageView tvEquityTitle) {
    this.rootView = rootView;
    this.llEquity = llEquity;
    this.rvProduct = rvProduct;
    this.rvProductEquity = rvProductEquity;
    this.tvEquityTitle = tvEquityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the root is attached by addView below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProductBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Four lookups run in the order ll_equity, rv_product, rv_product_equity, tv_equity_title. A
    // break stops at the first null, so with rv_product missing, id holds rv_product and the last
    // two are never searched.
    missingId: {
      id = R.id.ll_equity;
      LinearLayout llEquity = ViewBindings.findChildViewById(rootView, id);
      if (llEquity == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_product_equity;
      RecyclerView rvProductEquity = ViewBindings.findChildViewById(rootView, id);
      if (rvProductEquity == null) {
        break missingId;
      }

      id = R.id.tv_equity_title;
      AppCompatImageView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityTitle == null) {
        break missingId;
      }

      return new ItemVipProductBinding((ConstraintLayout) rootView, llEquity, rvProduct,
          rvProductEquity, tvEquityTitle);
    }
    // Converts the stored id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
