/*
 * Gives typed access to the views of the fragment_platform layout, so callers read fields instead
 * of repeating id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up all twelve child views by id and constructs the object only if every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. The constructor is private
 * and called only from bind, so every public field is non-null for the life of the instance.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class FragmentPlatformBinding implements ViewBinding {
  /**
   * The layout's own root, exposed only through getRoot; bind casts it to ConstraintLayout, so a
   * root of any other type fails with ClassCastException before any object is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clApplication;

  @NonNull
  public final ConstraintLayout clApproval;

  @NonNull
  public final AppCompatImageView ivApplication;

  @NonNull
  public final AppCompatImageView ivApproval;

  @NonNull
  public final AppCompatImageView ivPlatform;

  @NonNull
  public final RecyclerView rvPlatformCar;

  @NonNull
  public final RecyclerView rvPlatformTools;

  @NonNull
  public final AppCompatTextView tvApplication;

  @NonNull
  public final AppCompatTextView tvApplicationNum;

  @NonNull
  public final AppCompatTextView tvApproval;

  @NonNull
  public final AppCompatTextView tvApprovalNum;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what backs the
   * NonNull marks on all the fields.
   */
  private FragmentPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clApplication, @NonNull ConstraintLayout clApproval,
      @NonNull AppCompatImageView ivApplication, @NonNull AppCompatImageView ivApproval,
      @NonNull AppCompatImageView ivPlatform, @NonNull RecyclerView rvPlatformCar,
      @NonNull RecyclerView rvPlatformTools, @NonNull AppCompatTextView tvApplication,
      @NonNull AppCompatTextView tvApplicationNum, @NonNull AppCompatTextView tvApproval,
      @NonNull AppCompatTextView tvApprovalNum, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.clApplication = clApplication;
    this.clApproval = clApproval;
    this.ivApplication = ivApplication;
    this.ivApproval = ivApproval;
    this.ivPlatform = ivPlatform;
    this.rvPlatformCar = rvPlatformCar;
    this.rvPlatformTools = rvPlatformTools;
    this.tvApplication = tvApplication;
    this.tvApplicationNum = tvApplicationNum;
    this.tvApproval = tvApproval;
    this.tvApprovalNum = tvApprovalNum;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast to
    // use layout-specific methods.
    return rootView;
  }

  @NonNull
  public static FragmentPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given: the parent only supplies layout
    // params, and attaching through inflate would return the parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.fragment_platform, parent, false);
    // Attaching is done by hand after inflation, so with attachToParent true the parent argument
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup and the lookups run in a fixed order, so if several
    // views are missing, for example iv_approval and tv_title_1, the error names only iv_approval.
    missingId: {
      id = R.id.cl_application;
      ConstraintLayout clApplication = ViewBindings.findChildViewById(rootView, id);
      if (clApplication == null) {
        break missingId;
      }

      id = R.id.cl_approval;
      ConstraintLayout clApproval = ViewBindings.findChildViewById(rootView, id);
      if (clApproval == null) {
        break missingId;
      }

      id = R.id.iv_application;
      AppCompatImageView ivApplication = ViewBindings.findChildViewById(rootView, id);
      if (ivApplication == null) {
        break missingId;
      }

      id = R.id.iv_approval;
      AppCompatImageView ivApproval = ViewBindings.findChildViewById(rootView, id);
      if (ivApproval == null) {
        break missingId;
      }

      id = R.id.iv_platform;
      AppCompatImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.rv_platform_car;
      RecyclerView rvPlatformCar = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatformCar == null) {
        break missingId;
      }

      id = R.id.rv_platform_tools;
      RecyclerView rvPlatformTools = ViewBindings.findChildViewById(rootView, id);
      if (rvPlatformTools == null) {
        break missingId;
      }

      id = R.id.tv_application;
      AppCompatTextView tvApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvApplication == null) {
        break missingId;
      }

      id = R.id.tv_application_num;
      AppCompatTextView tvApplicationNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationNum == null) {
        break missingId;
      }

      id = R.id.tv_approval;
      AppCompatTextView tvApproval = ViewBindings.findChildViewById(rootView, id);
      if (tvApproval == null) {
        break missingId;
      }

      id = R.id.tv_approval_num;
      AppCompatTextView tvApprovalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalNum == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views.
      return new FragmentPlatformBinding((ConstraintLayout) rootView, clApplication, clApproval,
          ivApplication, ivApproval, ivPlatform, rvPlatformCar, rvPlatformTools, tvApplication,
          tvApplicationNum, tvApproval, tvApprovalNum, tvTitle1);
    }
    // Turns the numeric id into its package-qualified resource name, resolved through the root's
    // resources, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
