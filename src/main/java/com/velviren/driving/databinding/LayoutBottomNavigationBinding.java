/*
 * Binds the bottom navigation layout, a LinearLayout root holding six tabs, to typed fields. Each
 * tab (home, course, route, analyse, platform and mine) has a ConstraintLayout item, an icon and a
 * title. Two further text views and two plain View fields complete the set. inflate creates the
 * view tree and passes it to bind. bind looks up all twenty-two children and builds the binding
 * only when every one is present; otherwise it throws an exception that names the first absent id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * 底部导航
 */
public final class LayoutBottomNavigationBinding implements ViewBinding {
  /**
   * Unlike the other two bindings, this root is a LinearLayout: bind casts to that class, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * There is one ConstraintLayout per tab. These fields, the icons and the text views are each
   * declared in alphabetical order of their ids, and bind checks them in that same order.
   */
  @NonNull
  public final ConstraintLayout itemAnalyse;

  @NonNull
  public final ConstraintLayout itemCourse;

  @NonNull
  public final ConstraintLayout itemHome;

  @NonNull
  public final ConstraintLayout itemMine;

  @NonNull
  public final ConstraintLayout itemPlatform;

  @NonNull
  public final ConstraintLayout itemRoute;

  @NonNull
  public final AppCompatImageView ivAnalyseIcon;

  @NonNull
  public final AppCompatImageView ivCourseIcon;

  @NonNull
  public final AppCompatImageView ivHomeIcon;

  @NonNull
  public final AppCompatImageView ivMineIcon;

  @NonNull
  public final AppCompatImageView ivPlatformIcon;

  @NonNull
  public final AppCompatImageView ivRouteIcon;

  @NonNull
  public final TextView tvAnalyseTitle;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * tvHomeTips and tvMineMsgCount are declared as TextViews next to the titles, so they can take
   * text, unlike the two bare View fields below.
   */
  @NonNull
  public final TextView tvHomeTips;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvMineMsgCount;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvPlatformTitle;

  @NonNull
  public final TextView tvRouteTitle;

  /**
   * Declared as a plain View, so only general View calls such as visibility or background apply
   * without a cast; viewNewMsgCount is declared the same way.
   */
  @NonNull
  public final View viewDotAuthorCount;

  @NonNull
  public final View viewNewMsgCount;

  /**
   * Private; the twenty-two child arguments come only from bind, in the same order as the fields.
   */
  private LayoutBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemAnalyse, @NonNull ConstraintLayout itemCourse,
      @NonNull ConstraintLayout itemHome, @NonNull ConstraintLayout itemMine,
      @NonNull ConstraintLayout itemPlatform, @NonNull ConstraintLayout itemRoute,
      @NonNull AppCompatImageView ivAnalyseIcon, @NonNull AppCompatImageView ivCourseIcon,
      @NonNull AppCompatImageView ivHomeIcon, @NonNull AppCompatImageView ivMineIcon,
      @NonNull AppCompatImageView ivPlatformIcon, @NonNull AppCompatImageView ivRouteIcon,
      @NonNull TextView tvAnalyseTitle, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvHomeTips, @NonNull TextView tvHomeTitle,
      @NonNull TextView tvMineMsgCount, @NonNull TextView tvMineTitle,
      @NonNull TextView tvPlatformTitle, @NonNull TextView tvRouteTitle,
      @NonNull View viewDotAuthorCount, @NonNull View viewNewMsgCount) {
    this.rootView = rootView;
    this.itemAnalyse = itemAnalyse;
    this.itemCourse = itemCourse;
    this.itemHome = itemHome;
    this.itemMine = itemMine;
    this.itemPlatform = itemPlatform;
    this.itemRoute = itemRoute;
    this.ivAnalyseIcon = ivAnalyseIcon;
    this.ivCourseIcon = ivCourseIcon;
    this.ivHomeIcon = ivHomeIcon;
    this.ivMineIcon = ivMineIcon;
    this.ivPlatformIcon = ivPlatformIcon;
    this.ivRouteIcon = ivRouteIcon;
    this.tvAnalyseTitle = tvAnalyseTitle;
    this.tvCourseTitle = tvCourseTitle;
    this.tvHomeTips = tvHomeTips;
    this.tvHomeTitle = tvHomeTitle;
    this.tvMineMsgCount = tvMineMsgCount;
    this.tvMineTitle = tvMineTitle;
    this.tvPlatformTitle = tvPlatformTitle;
    this.tvRouteTitle = tvRouteTitle;
    this.viewDotAuthorCount = viewDotAuthorCount;
    this.viewNewMsgCount = viewNewMsgCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; a non-null parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.layout_bottom_navigation, parent, false);
    // parent must be non-null on this path, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names that view.
    int id;
    missingId: {
      // Example: if every item and icon is found but tv_home_tips is absent, the walk stops at the
      // fifteenth lookup with id set to R.id.tv_home_tips, and nothing is constructed.
      id = R.id.item_analyse;
      ConstraintLayout itemAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (itemAnalyse == null) {
        break missingId;
      }

      id = R.id.item_course;
      ConstraintLayout itemCourse = ViewBindings.findChildViewById(rootView, id);
      if (itemCourse == null) {
        break missingId;
      }

      id = R.id.item_home;
      ConstraintLayout itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.item_mine;
      ConstraintLayout itemMine = ViewBindings.findChildViewById(rootView, id);
      if (itemMine == null) {
        break missingId;
      }

      id = R.id.item_platform;
      ConstraintLayout itemPlatform = ViewBindings.findChildViewById(rootView, id);
      if (itemPlatform == null) {
        break missingId;
      }

      id = R.id.item_route;
      ConstraintLayout itemRoute = ViewBindings.findChildViewById(rootView, id);
      if (itemRoute == null) {
        break missingId;
      }

      id = R.id.iv_analyse_icon;
      AppCompatImageView ivAnalyseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyseIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_icon;
      AppCompatImageView ivCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_icon;
      AppCompatImageView ivHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeIcon == null) {
        break missingId;
      }

      id = R.id.iv_mine_icon;
      AppCompatImageView ivMineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMineIcon == null) {
        break missingId;
      }

      id = R.id.iv_platform_icon;
      AppCompatImageView ivPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformIcon == null) {
        break missingId;
      }

      id = R.id.iv_route_icon;
      AppCompatImageView ivRouteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRouteIcon == null) {
        break missingId;
      }

      id = R.id.tv_analyse_title;
      TextView tvAnalyseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_tips;
      TextView tvHomeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTips == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_msg_count;
      TextView tvMineMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_title;
      TextView tvMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTitle == null) {
        break missingId;
      }

      id = R.id.tv_platform_title;
      TextView tvPlatformTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformTitle == null) {
        break missingId;
      }

      id = R.id.tv_route_title;
      TextView tvRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTitle == null) {
        break missingId;
      }

      id = R.id.view_dot_author_count;
      View viewDotAuthorCount = ViewBindings.findChildViewById(rootView, id);
      if (viewDotAuthorCount == null) {
        break missingId;
      }

      id = R.id.view_new_msg_count;
      View viewNewMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (viewNewMsgCount == null) {
        break missingId;
      }

      // Runs only when all twenty-two lookups found a view. The cast to LinearLayout throws a
      // ClassCastException if the inflated root is a different class.
      return new LayoutBottomNavigationBinding((LinearLayout) rootView, itemAnalyse, itemCourse,
          itemHome, itemMine, itemPlatform, itemRoute, ivAnalyseIcon, ivCourseIcon, ivHomeIcon,
          ivMineIcon, ivPlatformIcon, ivRouteIcon, tvAnalyseTitle, tvCourseTitle, tvHomeTips,
          tvHomeTitle, tvMineMsgCount, tvMineTitle, tvPlatformTitle, tvRouteTitle,
          viewDotAuthorCount, viewNewMsgCount);
    }
    // getResourceName converts the stored int id into its resource name, so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
