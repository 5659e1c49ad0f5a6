/*
 * Binds the activity_change_company layout, whose root is a ConstraintLayout, and holds four
 * required child views in final fields. inflate creates the tree and passes it to bind, which
 * looks up each view by id in order and throws on the first one missing, so a returned binding
 * always has all four views.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * Obtained only through bind or inflate because the constructor is private; its references are
 * final and tied to one view tree.
 */
public final class ActivityChangeCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText evInvite;

  @NonNull
  public final FrameLayout flLine;

  @NonNull
  public final AppCompatTextView tvNote;

  private ActivityChangeCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText evInvite,
      @NonNull FrameLayout flLine, @NonNull AppCompatTextView tvNote) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.evInvite = evInvite;
    this.flLine = flLine;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only lends layout params; addView attaches afterwards,
    // and a true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_change_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id: if btn_next and ev_invite are found
   * but fl_line is not, id is R.id.fl_line at the break and tv_note is never checked.
   */
  @NonNull
  public static ActivityChangeCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ev_invite;
      AppCompatEditText evInvite = ViewBindings.findChildViewById(rootView, id);
      if (evInvite == null) {
        break missingId;
      }

      id = R.id.fl_line;
      FrameLayout flLine = ViewBindings.findChildViewById(rootView, id);
      if (flLine == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityChangeCompanyBinding((ConstraintLayout) rootView, btnNext, evInvite,
          flLine, tvNote);
    }
    // id holds the lookup that failed; getResourceName converts it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
