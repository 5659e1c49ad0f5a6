/*
 * Binds the fragment_two_options_dialog layout: a FrameLayout root with three text views, one for
 * cancel and two for options. The inflate overloads create the tree and call bind. bind resolves
 * each text view by id in the order cancel, option_1, option_2 and returns an instance only when
 * all three are found.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class FragmentTwoOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView option1;

  @NonNull
  public final AppCompatTextView option2;

  /**
   * Private, so instances exist only after bind has found all three text views.
   */
  private FragmentTwoOptionsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView option1,
      @NonNull AppCompatTextView option2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.option1 = option1;
    this.option2 = option2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the layout params declared on the root, so whatever
    // later adds the view decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the FrameLayout root rather than the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_two_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoOptionsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.option_1;
      AppCompatTextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      AppCompatTextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all three lookups succeed.
      return new FragmentTwoOptionsDialogBinding((FrameLayout) rootView, cancel, option1, option2);
    }
    // id names the first lookup that came back null. If cancel is present but option_1 and
    // option_2 are both missing, only option_1 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
