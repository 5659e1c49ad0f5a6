/*
 * Binds the activity_car_new_inspection layout, whose root is a StatusLayout, and holds eleven of
 * its views in final fields, including three RecyclerViews and two LinearLayouts. inflate builds
 * the tree and hands it to bind. bind resolves every required child by id in a fixed order and
 * throws on the first one absent, except inspectStatus, which it takes from the root itself. The
 * same root object is therefore reachable through both getRoot and inspectStatus.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.LicenseView;
import com.velviren.driving.view.widget.StatusLayout;

/**
 * Can only be created by bind, which means every public field has passed a null check; the fields
 * are final, so the binding cannot be pointed at another tree later.
 */
public final class ActivityCarNewInspectionBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * Typed LinearLayout here, so the cl_root_inspect view in this layout must be a LinearLayout, or
   * the assignment in bind fails.
   */
  @NonNull
  public final LinearLayout clRootInspect;

  @NonNull
  public final SmartRefreshLayout inspecRefreshLayout;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final StatusLayout inspectStatus;

  @NonNull
  public final LinearLayout llFullcar;

  @NonNull
  public final RecyclerView rvInspect;

  @NonNull
  public final RecyclerView rvInspectImage;

  @NonNull
  public final RecyclerView rvUpdateInspectImage;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvTipsLocation;

  @NonNull
  public final LicenseView viewLicense;

  /**
   * Only stores references; all checks and casts happen in bind before it runs.
   */
  private ActivityCarNewInspectionBinding(@NonNull StatusLayout rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull LinearLayout clRootInspect,
      @NonNull SmartRefreshLayout inspecRefreshLayout, @NonNull StatusLayout inspectStatus,
      @NonNull LinearLayout llFullcar, @NonNull RecyclerView rvInspect,
      @NonNull RecyclerView rvInspectImage, @NonNull RecyclerView rvUpdateInspectImage,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvTipsLocation,
      @NonNull LicenseView viewLicense) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clRootInspect = clRootInspect;
    this.inspecRefreshLayout = inspecRefreshLayout;
    this.inspectStatus = inspectStatus;
    this.llFullcar = llFullcar;
    this.rvInspect = rvInspect;
    this.rvInspectImage = rvInspectImage;
    this.rvUpdateInspectImage = rvUpdateInspectImage;
    this.tvAddress = tvAddress;
    this.tvTipsLocation = tvTipsLocation;
    this.viewLicense = viewLicense;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarNewInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarNewInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params, and the addView below
    // attaches; a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_car_new_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id in lookup order; with btn_submit and
   * cl_root_inspect found but inspec_refresh_layout missing, the break leaves id equal to
   * R.id.inspec_refresh_layout and the later views are never checked.
   */
  @NonNull
  public static ActivityCarNewInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_root_inspect;
      LinearLayout clRootInspect = ViewBindings.findChildViewById(rootView, id);
      if (clRootInspect == null) {
        break missingId;
      }

      id = R.id.inspec_refresh_layout;
      SmartRefreshLayout inspecRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspecRefreshLayout == null) {
        break missingId;
      }

      // Uses the root directly because findChildViewById searches only the descendants of the view
      // it is given and would never return the root itself; no id is recorded, so a wrong root
      // type fails with ClassCastException rather than a missing-view message.
      StatusLayout inspectStatus = (StatusLayout) rootView;

      id = R.id.ll_fullcar;
      LinearLayout llFullcar = ViewBindings.findChildViewById(rootView, id);
      if (llFullcar == null) {
        break missingId;
      }

      id = R.id.rv_inspect;
      RecyclerView rvInspect = ViewBindings.findChildViewById(rootView, id);
      if (rvInspect == null) {
        break missingId;
      }

      id = R.id.rv_inspect_image;
      RecyclerView rvInspectImage = ViewBindings.findChildViewById(rootView, id);
      if (rvInspectImage == null) {
        break missingId;
      }

      id = R.id.rv_update_inspect_image;
      RecyclerView rvUpdateInspectImage = ViewBindings.findChildViewById(rootView, id);
      if (rvUpdateInspectImage == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_tips_location;
      AppCompatTextView tvTipsLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLocation == null) {
        break missingId;
      }

      id = R.id.view_license;
      LicenseView viewLicense = ViewBindings.findChildViewById(rootView, id);
      if (viewLicense == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one that already succeeded above, so it cannot
      // fail.
      return new ActivityCarNewInspectionBinding((StatusLayout) rootView, btnSubmit, clRootInspect,
          inspecRefreshLayout, inspectStatus, llFullcar, rvInspect, rvInspectImage,
          rvUpdateInspectImage, tvAddress, tvTipsLocation, viewLicense);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName expands it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
