/*
 * Binds the purchase-record list layout activity_goods_record. Its StatusLayout root sits above a
 * SmartRefreshLayout, a ClassicsHeader and a RecyclerView. inflate produces the tree and bind
 * resolves the three children by id, stopping at the first absent one with an exception. The root
 * view doubles as the goodsRecordStatus field, so rootView and that field always refer to one
 * object.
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

public final class ActivityGoodsRecordBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final ClassicsHeader clHeader;

  @NonNull
  public final SmartRefreshLayout goodsRecordRefresh;

  /**
   * Not looked up: bind assigns it the bound root, so it is identical to what getRoot returns.
   */
  @NonNull
  public final StatusLayout goodsRecordStatus;

  @NonNull
  public final RecyclerView rvGoodsRecord;

  private ActivityGoodsRecordBinding(@NonNull StatusLayout rootView,
      @NonNull ClassicsHeader clHeader, @NonNull SmartRefreshLayout goodsRecordRefresh,
      @NonNull StatusLayout goodsRecordStatus, @NonNull RecyclerView rvGoodsRecord) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.goodsRecordRefresh = goodsRecordRefresh;
    this.goodsRecordStatus = goodsRecordStatus;
    this.rvGoodsRecord = rvGoodsRecord;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the StatusLayout. Manual attachment happens
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_goods_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so on a break it holds the failing view's id. For
    // example, if cl_header exists but goods_record_refresh does not, the second check breaks with
    // id equal to R.id.goods_record_refresh.
    missingId: {
      id = R.id.cl_header;
      ClassicsHeader clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.goods_record_refresh;
      SmartRefreshLayout goodsRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecordRefresh == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for, so id is left unchanged and this
      // view can never cause the exception below.
      StatusLayout goodsRecordStatus = (StatusLayout) rootView;

      id = R.id.rv_goods_record;
      RecyclerView rvGoodsRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsRecord == null) {
        break missingId;
      }

      // rootView and goodsRecordStatus receive the same reference.
      return new ActivityGoodsRecordBinding((StatusLayout) rootView, clHeader, goodsRecordRefresh,
          goodsRecordStatus, rvGoodsRecord);
    }
    // Resolves the failing id to its resource name for the message that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
