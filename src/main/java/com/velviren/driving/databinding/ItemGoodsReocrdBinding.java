/*
 * Binds the record image and three text views (key, name, status) of the item_goods_reocrd layout
 * under a ConstraintLayout root. inflate creates the view, optionally adds it to the parent, then
 * calls bind, which resolves iv_goods_record, tv_key, tv_name and tv_status in that order. The
 * first missing view stops the lookup and raises a NullPointerException naming it, so a returned
 * binding has all four fields set.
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

public final class ItemGoodsReocrdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGoodsRecord;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  private ItemGoodsReocrdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGoodsRecord, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivGoodsRecord = ivGoodsRecord;
    this.tvKey = tvKey;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsReocrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed to the inflater; the root is added to parent afterwards instead,
   * which requires parent to be non-null in that case.
   */
  @NonNull
  public static ItemGoodsReocrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_reocrd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsReocrdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so when tv_name returns null after
    // iv_goods_record and tv_key succeeded, the throw below reports tv_name and tv_status is never
    // looked up.
    missingId: {
      id = R.id.iv_goods_record;
      RoundedImageView ivGoodsRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsRecord == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // ClassCastException is thrown here if rootView is not a ConstraintLayout.
      return new ItemGoodsReocrdBinding((ConstraintLayout) rootView, ivGoodsRecord, tvKey, tvName,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
