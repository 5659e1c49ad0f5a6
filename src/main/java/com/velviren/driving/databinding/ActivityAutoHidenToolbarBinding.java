/*
 * Wraps the activity_auto_hiden_toolbar layout, a LinearLayout root holding a Toolbar. inflate
 * inflates the layout and passes the root to bind. bind finds the toolbar by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityAutoHidenToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, cast in bind; it and rootView are one object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAutoHidenToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoHidenToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoHidenToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root; addView attaches it
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auto_hiden_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoHidenToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout main = (LinearLayout) rootView;

    int id;
    missingId: {
      // The only lookup; when no descendant has this id, control breaks to the error path below.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAutoHidenToolbarBinding((LinearLayout) rootView, main, toolbar);
    }
    // Reached only after the break, with id still R.id.toolbar, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
