/*
 * Binds the fragment_phone layout, a ConstraintLayout root with four text views, to typed fields.
 * inflate creates the tree without attaching it and passes it to bind. bind finds each text view
 * by id and throws a NullPointerException carrying the resource name of the first one missing.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class FragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so any view class extending TextView under this id can be bound here.
   */
  @NonNull
  public final TextView btnPhoneProcess;

  @NonNull
  public final TextView tvPTitle;

  @NonNull
  public final TextView tvPhoneContent1;

  @NonNull
  public final TextView tvPhoneContent2;

  private FragmentPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPhoneProcess, @NonNull TextView tvPTitle,
      @NonNull TextView tvPhoneContent1, @NonNull TextView tvPhoneContent2) {
    this.rootView = rootView;
    this.btnPhoneProcess = btnPhoneProcess;
    this.tvPTitle = tvPTitle;
    this.tvPhoneContent1 = tvPhoneContent1;
    this.tvPhoneContent2 = tvPhoneContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. The parent is still used
    // for layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first break wins. For example, if both
      // btn_phone_process and tv_p_title were absent, the error would name btn_phone_process.
      id = R.id.btn_phone_process;
      TextView btnPhoneProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneProcess == null) {
        break missingId;
      }

      id = R.id.tv_p_title;
      TextView tvPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_content_1;
      TextView tvPhoneContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContent1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_content_2;
      TextView tvPhoneContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContent2 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout still
      // passes the id checks and then fails with ClassCastException at this point.
      return new FragmentPhoneBinding((ConstraintLayout) rootView, btnPhoneProcess, tvPTitle,
          tvPhoneContent1, tvPhoneContent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
