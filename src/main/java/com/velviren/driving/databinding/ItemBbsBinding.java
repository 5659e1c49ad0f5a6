/*
 * Binds the item_bbs layout to typed fields for two text views and a plain View. Instances come
 * only from bind, which the inflate methods call after building the layout. bind confirms each
 * child in a fixed order, and if any is missing it throws a NullPointerException that names that
 * view's id.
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

public final class ItemBbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnOption;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final View viewLine;

  private ItemBbsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnOption,
      @NonNull AppCompatTextView tvContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.tvContent = tvContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but attaching is left to the next
    // line. That line runs only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_bbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks to the throw with id still set to that view. For
    // example, with btn_option present and tv_content absent, the message names tv_content.
    missingId: {
      id = R.id.btn_option;
      AppCompatTextView btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All three children were found; the root must be a ConstraintLayout for the cast.
      return new ItemBbsBinding((ConstraintLayout) rootView, btnOption, tvContent, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
