/*
 * Binds the user-selection screen layout. inflate builds the view tree and passes it to bind,
 * which finds two frame containers and two text views by id and stores them in final fields
 * alongside the root constraint layout. An instance exists only once all four lookups succeed;
 * otherwise bind throws, naming the first missing id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class ActivityDrivingUserSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCompany;

  @NonNull
  public final FrameLayout flPersonal;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private: bind is the only caller, and it calls only after checking that every argument is
   * non-null.
   */
  private ActivityDrivingUserSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCompany, @NonNull FrameLayout flPersonal,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flCompany = flCompany;
    this.flPersonal = flPersonal;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so parent only lends layout params, then adds the root
   * itself when asked; passing true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityDrivingUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_driving_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order fl_company, fl_personal, tv_desc, tv_title, and id keeps the one
   * being tried; if two views are missing, the error names the earlier one.
   */
  @NonNull
  public static ActivityDrivingUserSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_company;
      FrameLayout flCompany = ViewBindings.findChildViewById(rootView, id);
      if (flCompany == null) {
        break missingId;
      }

      id = R.id.fl_personal;
      FrameLayout flPersonal = ViewBindings.findChildViewById(rootView, id);
      if (flPersonal == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the lookups, so a root of another type
      // throws ClassCastException only when every child was found.
      return new ActivityDrivingUserSelectBinding((ConstraintLayout) rootView, flCompany,
          flPersonal, tvDesc, tvTitle);
    }
    // Reached only through break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
