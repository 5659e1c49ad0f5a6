/*
 * Binds the views of the item_company_center_main layout to typed public fields so callers can
 * reach them without their own id lookups. The inflate overloads build the tree from that layout
 * and pass its root to bind. bind resolves each required child by id in a fixed order and stops at
 * the first id it cannot find with a NullPointerException naming that resource. The views may be
 * plain layouts and text views or library and app widget types: an indicator, a marquee, a trend
 * view and a ViewPager. A successful bind passes all of them to the private constructor, so every
 * field on an instance is non-null and comes from the same inflated tree.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.velviren.driving.R;
import com.velviren.driving.view.widget.DrivingTrendView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ItemCompanyCenterMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCompanyScore;

  @NonNull
  public final ConstraintLayout clMarquee;

  @NonNull
  public final ConstraintLayout clMode;

  @NonNull
  public final ConstraintLayout clStart;

  /**
   * Not found by id; bind assigns the root ConstraintLayout itself, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout companyCenterContent;

  @NonNull
  public final FrameLayout flTopBg;

  @NonNull
  public final AppCompatImageView ivDisaster;

  @NonNull
  public final AppCompatImageView ivMode;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final LinearLayout ll10Company;

  @NonNull
  public final LinearLayout llCompany;

  /**
   * The layout must declare this id with exactly this widget class, or bind fails with
   * ClassCastException rather than the missing-view error; the same holds for marqueeView,
   * trendView and viewPager.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SimpleMarqueeView marqueeView;

  @NonNull
  public final DrivingTrendView trendView;

  @NonNull
  public final AppCompatTextView tv10CompanyScore;

  @NonNull
  public final AppCompatTextView tvBlank;

  @NonNull
  public final AppCompatTextView tvCompanyScore;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvOverviewChart;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreDesc;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvWeather;

  @NonNull
  public final View viewAnalyseLine;

  @NonNull
  public final View viewCompanyLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Looked up by id like the other children and typed as ConstraintLayout, so the view with this
   * id in the layout must be a ConstraintLayout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout viewRank;

  /**
   * Only bind calls this, after every lookup and cast has succeeded, so each argument is non-null;
   * it assigns references and performs no view operations.
   */
  private ItemCompanyCenterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCompanyScore,
      @NonNull ConstraintLayout clMarquee, @NonNull ConstraintLayout clMode,
      @NonNull ConstraintLayout clStart, @NonNull ConstraintLayout companyCenterContent,
      @NonNull FrameLayout flTopBg, @NonNull AppCompatImageView ivDisaster,
      @NonNull AppCompatImageView ivMode, @NonNull AppCompatImageView ivRank,
      @NonNull LinearLayout ll10Company, @NonNull LinearLayout llCompany,
      @NonNull MagicIndicator magicIndicator, @NonNull SimpleMarqueeView marqueeView,
      @NonNull DrivingTrendView trendView, @NonNull AppCompatTextView tv10CompanyScore,
      @NonNull AppCompatTextView tvBlank, @NonNull AppCompatTextView tvCompanyScore,
      @NonNull AppCompatTextView tvMode, @NonNull AppCompatTextView tvOverviewChart,
      @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvScoreDesc, @NonNull AppCompatTextView tvStart,
      @NonNull AppCompatTextView tvWeather, @NonNull View viewAnalyseLine,
      @NonNull View viewCompanyLine, @NonNull ViewPager viewPager,
      @NonNull ConstraintLayout viewRank) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clCompanyScore = clCompanyScore;
    this.clMarquee = clMarquee;
    this.clMode = clMode;
    this.clStart = clStart;
    this.companyCenterContent = companyCenterContent;
    this.flTopBg = flTopBg;
    this.ivDisaster = ivDisaster;
    this.ivMode = ivMode;
    this.ivRank = ivRank;
    this.ll10Company = ll10Company;
    this.llCompany = llCompany;
    this.magicIndicator = magicIndicator;
    this.marqueeView = marqueeView;
    this.trendView = trendView;
    this.tv10CompanyScore = tv10CompanyScore;
    this.tvBlank = tvBlank;
    this.tvCompanyScore = tvCompanyScore;
    this.tvMode = tvMode;
    this.tvOverviewChart = tvOverviewChart;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvScoreDesc = tvScoreDesc;
    this.tvStart = tvStart;
    this.tvWeather = tvWeather;
    this.viewAnalyseLine = viewAnalyseLine;
    this.viewCompanyLine = viewCompanyLine;
    this.viewPager = viewPager;
    this.viewRank = viewRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received; it is the only view a caller needs to add
    // to a parent for all fields to be on screen.
    return rootView;
  }

  @NonNull
  public static ItemCompanyCenterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are dropped, so whichever ViewGroup later
    // adds getRoot() applies its own default parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyCenterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout parameters. Attach is
    // forced to false so the call returns the inflated root instead of the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.item_company_center_main, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyCenterMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Each lookup stores its resource in id before searching. A null result breaks out of this
    // labeled block, so the code after it knows which view was missing. Lookups run in the order
    // written, starting at cl_bottom, so when several ids are absent only the first is reported;
    // if cl_mode and tv_rank are both missing, the message names cl_mode. Views found before the
    // failure are discarded, since nothing is built until the final return.
    missingId: {
      id = R.id.cl_bottom;
      // findChildViewById casts its result to the variable's type, so a view that has this id but
      // a different class raises ClassCastException at this assignment rather than returning null.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_company_score;
      ConstraintLayout clCompanyScore = ViewBindings.findChildViewById(rootView, id);
      if (clCompanyScore == null) {
        break missingId;
      }

      id = R.id.cl_marquee;
      ConstraintLayout clMarquee = ViewBindings.findChildViewById(rootView, id);
      if (clMarquee == null) {
        break missingId;
      }

      id = R.id.cl_mode;
      ConstraintLayout clMode = ViewBindings.findChildViewById(rootView, id);
      if (clMode == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      // The cast uses no lookup and leaves id unchanged, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view message.
      ConstraintLayout companyCenterContent = (ConstraintLayout) rootView;

      id = R.id.fl_top_bg;
      FrameLayout flTopBg = ViewBindings.findChildViewById(rootView, id);
      if (flTopBg == null) {
        break missingId;
      }

      id = R.id.iv_disaster;
      AppCompatImageView ivDisaster = ViewBindings.findChildViewById(rootView, id);
      if (ivDisaster == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_10_company;
      LinearLayout ll10Company = ViewBindings.findChildViewById(rootView, id);
      if (ll10Company == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      SimpleMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.trend_view;
      // DrivingTrendView is an app widget. The layout must use it under trend_view, and renaming
      // or retyping it there breaks this lookup or cast at bind time, not at compile time.
      DrivingTrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tv_10_company_score;
      AppCompatTextView tv10CompanyScore = ViewBindings.findChildViewById(rootView, id);
      if (tv10CompanyScore == null) {
        break missingId;
      }

      id = R.id.tv_blank;
      AppCompatTextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      id = R.id.tv_company_score;
      AppCompatTextView tvCompanyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyScore == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_overview_chart;
      AppCompatTextView tvOverviewChart = ViewBindings.findChildViewById(rootView, id);
      if (tvOverviewChart == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_desc;
      AppCompatTextView tvScoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      AppCompatTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.view_analyse_line;
      View viewAnalyseLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalyseLine == null) {
        break missingId;
      }

      id = R.id.view_company_line;
      View viewCompanyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A ViewPager only needs to exist here. bind sets no adapter and does not link it to
      // magicIndicator, so callers must do that after binding.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_rank;
      ConstraintLayout viewRank = ViewBindings.findChildViewById(rootView, id);
      if (viewRank == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same object already held in
      // companyCenterContent.
      return new ItemCompanyCenterMainBinding((ConstraintLayout) rootView, clBottom,
          clCompanyScore, clMarquee, clMode, clStart, companyCenterContent, flTopBg, ivDisaster,
          ivMode, ivRank, ll10Company, llCompany, magicIndicator, marqueeView, trendView,
          tv10CompanyScore, tvBlank, tvCompanyScore, tvMode, tvOverviewChart, tvRank, tvScore,
          tvScoreDesc, tvStart, tvWeather, viewAnalyseLine, viewCompanyLine, viewPager, viewRank);
    }
    // getResourceName turns the failing numeric id into a name like package:id/entry. The message
    // therefore names the resource, such as one ending in id/view_pager, rather than an opaque
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces at bind time when the layout lacks a required id, instead of later when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
