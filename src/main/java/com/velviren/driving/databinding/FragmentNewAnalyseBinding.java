/*
 * Binds the fragment_new_analyse layout to typed fields, exposing the StatusLayout root twice and
 * wrapping an included title section in its own nested binding. Both inflate overloads create the
 * tree unattached and pass it to bind. bind resolves each child by id in a fixed order and stops
 * at the first missing one, reporting its resource name in a NullPointerException. Only after
 * every lookup succeeds is the immutable holder constructed.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

import net.center.blurview.ShapeBlurView;

public final class FragmentNewAnalyseBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * Same object as rootView, filled in bind by casting the root.
   */
  @NonNull
  public final StatusLayout analyseStatus;

  @NonNull
  public final ShapeBlurView blurView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final FrameLayout llBlur;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAnalyse;

  /**
   * Nested binding for the included title section; its views are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final ViewDangerousTitleBinding titleLayout;

  @NonNull
  public final AppCompatTextView tvLockJourneyNum;

  private FragmentNewAnalyseBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout analyseStatus, @NonNull ShapeBlurView blurView,
      @NonNull AppCompatTextView btnConfirm, @NonNull FrameLayout llBlur,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAnalyse,
      @NonNull ViewDangerousTitleBinding titleLayout, @NonNull AppCompatTextView tvLockJourneyNum) {
    this.rootView = rootView;
    this.analyseStatus = analyseStatus;
    this.blurView = blurView;
    this.btnConfirm = btnConfirm;
    this.llBlur = llBlur;
    this.refreshLayout = refreshLayout;
    this.rvAnalyse = rvAnalyse;
    this.titleLayout = titleLayout;
    this.tvLockJourneyNum = tvLockJourneyNum;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. Because addView is called on the
    // parent, it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAnalyseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any id is assigned, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      StatusLayout analyseStatus = (StatusLayout) rootView;

      id = R.id.blur_view;
      ShapeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_blur;
      FrameLayout llBlur = ViewBindings.findChildViewById(rootView, id);
      if (llBlur == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_analyse;
      RecyclerView rvAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyse == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Found as a plain View under its include id; it is wrapped only after the null check
      // passes.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Wraps the found view in its own binding before the next lookup; the holder stores this
      // wrapper, not the raw view.
      ViewDangerousTitleBinding binding_titleLayout = ViewDangerousTitleBinding.bind(titleLayout);

      id = R.id.tv_lock_journey_num;
      AppCompatTextView tvLockJourneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLockJourneyNum == null) {
        break missingId;
      }

      return new FragmentNewAnalyseBinding((StatusLayout) rootView, analyseStatus, blurView,
          btnConfirm, llBlur, refreshLayout, rvAnalyse, binding_titleLayout, tvLockJourneyNum);
    }
    // With every view present except tv_lock_journey_num, control reaches here with id equal to
    // R.id.tv_lock_journey_num, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
