/*
 * Binds the fragment_medal layout, whose root is a StatusLayout, to typed fields. inflate builds
 * the tree unattached and hands it to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first child that is absent.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class FragmentMedalBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final AppCompatImageView ivMedal;

  /**
   * Same object as rootView; bind takes it from the root cast instead of from a lookup.
   */
  @NonNull
  public final StatusLayout medalStatus;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTips;

  private FragmentMedalBinding(@NonNull StatusLayout rootView, @NonNull AppCompatImageView ivMedal,
      @NonNull StatusLayout medalStatus, @NonNull RecyclerView rvMedal,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.medalStatus = medalStatus;
    this.rvMedal = rvMedal;
    this.tvName = tvName;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      // The root doubles as the status view, so no null check is needed; id still holds
      // R.id.iv_medal until the next assignment.
      StatusLayout medalStatus = (StatusLayout) rootView;

      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new FragmentMedalBinding((StatusLayout) rootView, ivMedal, medalStatus, rvMedal, tvName,
          tvTips);
    }
    // For example, with iv_medal and rv_medal present but tv_name missing, id is R.id.tv_name here
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
