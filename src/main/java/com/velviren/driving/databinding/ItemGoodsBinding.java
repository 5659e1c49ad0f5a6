/*
 * Holds the goods image, name text and root container of the item_goods layout. bind looks up
 * iv_goods and tv_goods_name and throws on the first one absent, while the root container field is
 * the bound view itself. inflate creates the view and optionally attaches it before delegating to
 * bind.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.velviren.driving.R;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGoods;

  @NonNull
  public final ConstraintLayout rootItem;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  private ItemGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivGoods,
      @NonNull ConstraintLayout rootItem, @NonNull AppCompatTextView tvGoodsName) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.rootItem = rootItem;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater for layout params, but attaching happens separately below,
   * only when attachToParent is true, and requires a non-null parent.
   */
  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_goods;
      RoundedImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      // rootItem is the same view as rootView cast to ConstraintLayout, so it needs no lookup, and
      // getRoot() and rootItem refer to one object.
      ConstraintLayout rootItem = (ConstraintLayout) rootView;

      id = R.id.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      return new ItemGoodsBinding((ConstraintLayout) rootView, ivGoods, rootItem, tvGoodsName);
    }
    // Reached only through a break; id holds the last lookup, e.g. tv_goods_name if iv_goods was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
