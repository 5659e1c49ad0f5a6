/*
 * Connects the fragment_storage layout to four TextView fields, including the one for
 * btn_storage_process. The inflate overloads create the tree and defer to bind, which searches for
 * each child by id in declaration order. If a child is missing, bind throws with the resource name
 * of the first one it cannot find. The ConstraintLayout root stays private behind getRoot.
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

public final class FragmentStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStorageProcess;

  @NonNull
  public final TextView tvPTitle;

  @NonNull
  public final TextView tvStorageContent1;

  @NonNull
  public final TextView tvStorageContent2;

  private FragmentStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStorageProcess, @NonNull TextView tvPTitle,
      @NonNull TextView tvStorageContent1, @NonNull TextView tvStorageContent2) {
    this.rootView = rootView;
    this.btnStorageProcess = btnStorageProcess;
    this.tvPTitle = tvPTitle;
    this.tvStorageContent1 = tvStorageContent1;
    this.tvStorageContent2 = tvStorageContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is returned detached, and the caller has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides LayoutParams, and the root is attached by the addView
    // below when requested. attachToParent true with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // A null lookup breaks out with id still set to that lookup, which skips the return and lands
    // on the error path.
    missingId: {
      id = R.id.btn_storage_process;
      TextView btnStorageProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnStorageProcess == null) {
        break missingId;
      }

      id = R.id.tv_p_title;
      TextView tvPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTitle == null) {
        break missingId;
      }

      id = R.id.tv_storage_content_1;
      TextView tvStorageContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageContent1 == null) {
        break missingId;
      }

      id = R.id.tv_storage_content_2;
      TextView tvStorageContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageContent2 == null) {
        break missingId;
      }

      // Reached once all four views are found; the cast requires a ConstraintLayout root.
      return new FragmentStorageBinding((ConstraintLayout) rootView, btnStorageProcess, tvPTitle,
          tvStorageContent1, tvStorageContent2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
