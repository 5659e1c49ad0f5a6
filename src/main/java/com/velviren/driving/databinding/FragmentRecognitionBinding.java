/*
 * Binds the fragment_recognition layout, whose root holds four TextViews: one used as a button
 * plus a title and two content fields. inflate creates the tree and hands the root to bind, which
 * fetches each view by id in a fixed order. The object is built only when all four are found;
 * otherwise bind throws naming the first missing id, so no public field is ever null.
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

public final class FragmentRecognitionBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot; the cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView although named as a button, so click handling is set on it like on
   * any view.
   */
  @NonNull
  public final TextView btnRecognitionProcess;

  @NonNull
  public final TextView tvPTitle;

  @NonNull
  public final TextView tvRecognitionContent;

  @NonNull
  public final TextView tvRecognitionContent2;

  private FragmentRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRecognitionProcess, @NonNull TextView tvPTitle,
      @NonNull TextView tvRecognitionContent, @NonNull TextView tvRecognitionContent2) {
    this.rootView = rootView;
    this.btnRecognitionProcess = btnRecognitionProcess;
    this.tvPTitle = tvPTitle;
    this.tvRecognitionContent = tvRecognitionContent;
    this.tvRecognitionContent2 = tvRecognitionContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and not the parent; the
    // parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_recognition, parent, false);
    // When attachToParent is true, parent must be non-null because it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecognitionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup leaves id set to that view's id, so the message after the block names the
    // first missing view, for example tv_p_title when it and tv_recognition_content_2 are both
    // absent.
    missingId: {
      id = R.id.btn_recognition_process;
      TextView btnRecognitionProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnRecognitionProcess == null) {
        break missingId;
      }

      id = R.id.tv_p_title;
      TextView tvPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTitle == null) {
        break missingId;
      }

      id = R.id.tv_recognition_content;
      TextView tvRecognitionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognitionContent == null) {
        break missingId;
      }

      id = R.id.tv_recognition_content_2;
      TextView tvRecognitionContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognitionContent2 == null) {
        break missingId;
      }

      // Built only after every one of the four lookups succeeded.
      return new FragmentRecognitionBinding((ConstraintLayout) rootView, btnRecognitionProcess,
          tvPTitle, tvRecognitionContent, tvRecognitionContent2);
    }
    // Throws instead of returning null, so callers either get a fully bound object or an
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
