/*
 * Binds the goods-list layout activity_goods, whose root is a StatusLayout with a
 * SmartRefreshLayout, a ClassicsHeader and a RecyclerView below it. Both inflate overloads feed
 * the inflated top view to bind. bind looks up the three children by id in order and throws on the
 * first one missing. The root is stored twice, as rootView and again as goodsStatus.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

/**
* 商品列表
*/
public final class ActivityGoodsBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final SmartRefreshLayout goodsRefresh;

  /**
   * The same object as rootView: bind takes it from the root itself, not from a lookup.
   */
  @NonNull
  public final StatusLayout goodsStatus;

  @NonNull
  public final RecyclerView rvGoods;

  private ActivityGoodsBinding(@NonNull StatusLayout rootView, @NonNull ClassicsHeader clHeader,
      @NonNull SmartRefreshLayout goodsRefresh, @NonNull StatusLayout goodsStatus,
      @NonNull RecyclerView rvGoods) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.goodsRefresh = goodsRefresh;
    this.goodsStatus = goodsStatus;
    this.rvGoods = rvGoods;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the StatusLayout root. A later attachment needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.goods_refresh;
      SmartRefreshLayout goodsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (goodsRefresh == null) {
        break missingId;
      }

      // No lookup and no change to id here, so this field can never be reported missing. The cast
      // throws ClassCastException if the root is not a StatusLayout.
      StatusLayout goodsStatus = (StatusLayout) rootView;

      // If rv_goods is absent, the earlier checks have already passed, and the error names
      // rv_goods.
      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and goodsStatus return the same StatusLayout.
      return new ActivityGoodsBinding((StatusLayout) rootView, clHeader, goodsRefresh,
          goodsStatus, rvGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
