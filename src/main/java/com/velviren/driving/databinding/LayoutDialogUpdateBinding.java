/*
 * Binds the layout_dialog_update views: the update text, the update button and the close row.
 * inflate funnels into bind, which looks each view up among the root's children in a fixed order.
 * The constructor is called only once all three are found; otherwise bind throws, naming the id
 * that failed. The root is kept as a plain View, so no cast constrains the layout's top element.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/** Binding for layout_dialog_update: the update text, the update button and the close row. */
public final class LayoutDialogUpdateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvUpdateInfo;

  @NonNull
  public final AppCompatTextView btnUpdate;

  @NonNull
  public final LinearLayout llClose;

  private LayoutDialogUpdateBinding(@NonNull View rootView, @NonNull AppCompatTextView tvUpdateInfo,
      @NonNull AppCompatTextView btnUpdate, @NonNull LinearLayout llClose) {
    this.rootView = rootView;
    this.tvUpdateInfo = tvUpdateInfo;
    this.btnUpdate = btnUpdate;
    this.llClose = llClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUpdateBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched, so after a failed lookup it names that
    // view. For example, if btn_update is absent, the nested ifs fall through with id equal to
    // R.id.btn_update and ll_close is never searched.
    int id = R.id.tv_update_info;
    AppCompatTextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
    if (tvUpdateInfo != null) {
      id = R.id.btn_update;
      AppCompatTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate != null) {
        id = R.id.ll_close;
        LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
        if (llClose != null) {
          return new LayoutDialogUpdateBinding(rootView, tvUpdateInfo, btnUpdate, llClose);
        }
      }
    }
    // Reached only when one of the lookups returned null; the resource name tells which required
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
