/*
 * Holds typed references to the views of the layout_risk_header layout, so callers reach each
 * child without doing their own lookups. Both inflate overloads build the view tree and hand its
 * root to bind. Bind looks up twenty-seven child views by id in a fixed order and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. A binding exists only when
 * every listed view was found; otherwise bind throws before any instance is made. All fields are
 * final and set once, so a binding stays tied to the single tree it was built from.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.CompanyReportView;
import com.velviren.driving.view.widget.StatusLayout;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private.
 */
public final class LayoutRiskHeaderBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which declares the narrower ConstraintLayout
     * return type allowed by the ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null by construction, because bind throws instead of building
     * a binding when any lookup returns null.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clDistance;

    @NonNull
    public final ConstraintLayout clPersonal;

    @NonNull
    public final ConstraintLayout clReportTop;

    @NonNull
    public final ConstraintLayout clRisk;

    @NonNull
    public final ConstraintLayout clTime;

    @NonNull
    public final ConstraintLayout clTired;

    @NonNull
    public final CompanyReportView flDistractedPipe;

    @NonNull
    public final AppCompatImageView ivMonth1;

    @NonNull
    public final AppCompatImageView ivMonth2;

    @NonNull
    public final AppCompatImageView ivMonth3;

    @NonNull
    public final AppCompatImageView ivRisk;

    @NonNull
    public final StatusLayout statusReport;

    @NonNull
    public final AppCompatTextView tvCompanyScore;

    @NonNull
    public final AppCompatTextView tvDistance;

    @NonNull
    public final AppCompatTextView tvMonth;

    @NonNull
    public final AppCompatTextView tvMonthTitle;

    @NonNull
    public final AppCompatTextView tvRisk;

    @NonNull
    public final AppCompatTextView tvRiskDesc;

    @NonNull
    public final AppCompatTextView tvScore;

    @NonNull
    public final AppCompatTextView tvTimeHour;

    @NonNull
    public final AppCompatTextView tvTimeMinute;

    @NonNull
    public final AppCompatTextView tvUserRisk;

    @NonNull
    public final AppCompatTextView tvUserRiskUnit;

    @NonNull
    public final AppCompatTextView tvUserScore;

    @NonNull
    public final AppCompatTextView tvUserScoreUnit;

    @NonNull
    public final View viewLine;

    /**
     * Takes the views in the same order that bind finds them; only bind calls it, so no argument
     * here has escaped the null checks.
     */
    private LayoutRiskHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clDistance,
            @NonNull ConstraintLayout clPersonal, @NonNull ConstraintLayout clReportTop,
            @NonNull ConstraintLayout clRisk, @NonNull ConstraintLayout clTime,
            @NonNull ConstraintLayout clTired, @NonNull CompanyReportView flDistractedPipe,
            @NonNull AppCompatImageView ivMonth1, @NonNull AppCompatImageView ivMonth2,
            @NonNull AppCompatImageView ivMonth3, @NonNull AppCompatImageView ivRisk,
            @NonNull StatusLayout statusReport, @NonNull AppCompatTextView tvCompanyScore,
            @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvMonth,
            @NonNull AppCompatTextView tvMonthTitle, @NonNull AppCompatTextView tvRisk,
            @NonNull AppCompatTextView tvRiskDesc, @NonNull AppCompatTextView tvScore,
            @NonNull AppCompatTextView tvTimeHour, @NonNull AppCompatTextView tvTimeMinute,
            @NonNull AppCompatTextView tvUserRisk, @NonNull AppCompatTextView tvUserRiskUnit,
            @NonNull AppCompatTextView tvUserScore, @NonNull AppCompatTextView tvUserScoreUnit,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clDistance = clDistance;
        this.clPersonal = clPersonal;
        this.clReportTop = clReportTop;
        this.clRisk = clRisk;
        this.clTime = clTime;
        this.clTired = clTired;
        this.flDistractedPipe = flDistractedPipe;
        this.ivMonth1 = ivMonth1;
        this.ivMonth2 = ivMonth2;
        this.ivMonth3 = ivMonth3;
        this.ivRisk = ivRisk;
        this.statusReport = statusReport;
        this.tvCompanyScore = tvCompanyScore;
        this.tvDistance = tvDistance;
        this.tvMonth = tvMonth;
        this.tvMonthTitle = tvMonthTitle;
        this.tvRisk = tvRisk;
        this.tvRiskDesc = tvRiskDesc;
        this.tvScore = tvScore;
        this.tvTimeHour = tvTimeHour;
        this.tvTimeMinute = tvTimeMinute;
        this.tvUserRisk = tvUserRisk;
        this.tvUserRiskUnit = tvUserRiskUnit;
        this.tvUserScore = tvUserScore;
        this.tvUserScoreUnit = tvUserScoreUnit;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root view that was passed to bind, which is also the view inflate created or
        // attached.
        return rootView;
    }

    @NonNull
    public static LayoutRiskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
        // layout_ attributes are not applied until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRiskHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but attachToRoot false lets the inflater build layout params from the
        // parent while still returning the layout's own root; with true, inflate would return the
        // parent, and bind would search the wrong tree and cast the parent.
        View root = inflater.inflate(R.layout.layout_risk_header, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind path is used for inflated and already existing trees, so both get
        // identical checks.
        return bind(root);
    }

    @NonNull
    public static LayoutRiskHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // A break from any lookup skips the constructor call and jumps to the error code after the
        // block; id still holds the value of the lookup that failed.
        missingId: {
            // Setting id before each lookup is what makes the error name exact: if both cl_content
            // and tv_score are missing, id is still cl_content when the first break runs, and only
            // that id is reported.
            id = R.id.cl_content;
            // The generic lookup is assigned to a typed local, so a view that has this id but a
            // different class fails with ClassCastException here, not with the missing-view error.
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_distance;
            ConstraintLayout clDistance = ViewBindings.findChildViewById(rootView, id);
            if (clDistance == null) {
                break missingId;
            }

            id = R.id.cl_personal;
            ConstraintLayout clPersonal = ViewBindings.findChildViewById(rootView, id);
            if (clPersonal == null) {
                break missingId;
            }

            id = R.id.cl_report_top;
            ConstraintLayout clReportTop = ViewBindings.findChildViewById(rootView, id);
            if (clReportTop == null) {
                break missingId;
            }

            id = R.id.cl_risk;
            ConstraintLayout clRisk = ViewBindings.findChildViewById(rootView, id);
            if (clRisk == null) {
                break missingId;
            }

            id = R.id.cl_time;
            ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
            if (clTime == null) {
                break missingId;
            }

            id = R.id.cl_tired;
            ConstraintLayout clTired = ViewBindings.findChildViewById(rootView, id);
            if (clTired == null) {
                break missingId;
            }

            id = R.id.fl_distracted_pipe;
            // This lookup follows the same pattern with a custom view class; its type check
            // happens on assignment, like the others.
            CompanyReportView flDistractedPipe = ViewBindings.findChildViewById(rootView, id);
            if (flDistractedPipe == null) {
                break missingId;
            }

            id = R.id.iv_month_1;
            AppCompatImageView ivMonth1 = ViewBindings.findChildViewById(rootView, id);
            if (ivMonth1 == null) {
                break missingId;
            }

            id = R.id.iv_month_2;
            AppCompatImageView ivMonth2 = ViewBindings.findChildViewById(rootView, id);
            if (ivMonth2 == null) {
                break missingId;
            }

            id = R.id.iv_month_3;
            AppCompatImageView ivMonth3 = ViewBindings.findChildViewById(rootView, id);
            if (ivMonth3 == null) {
                break missingId;
            }

            id = R.id.iv_risk;
            AppCompatImageView ivRisk = ViewBindings.findChildViewById(rootView, id);
            if (ivRisk == null) {
                break missingId;
            }

            id = R.id.status_report;
            StatusLayout statusReport = ViewBindings.findChildViewById(rootView, id);
            if (statusReport == null) {
                break missingId;
            }

            id = R.id.tv_company_score;
            AppCompatTextView tvCompanyScore = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyScore == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_month;
            AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tv_month_title;
            AppCompatTextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthTitle == null) {
                break missingId;
            }

            id = R.id.tv_risk;
            AppCompatTextView tvRisk = ViewBindings.findChildViewById(rootView, id);
            if (tvRisk == null) {
                break missingId;
            }

            id = R.id.tv_risk_desc;
            AppCompatTextView tvRiskDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRiskDesc == null) {
                break missingId;
            }

            id = R.id.tv_score;
            AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_time_hour;
            AppCompatTextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeHour == null) {
                break missingId;
            }

            id = R.id.tv_time_minute;
            AppCompatTextView tvTimeMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeMinute == null) {
                break missingId;
            }

            id = R.id.tv_user_risk;
            AppCompatTextView tvUserRisk = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRisk == null) {
                break missingId;
            }

            id = R.id.tv_user_risk_unit;
            AppCompatTextView tvUserRiskUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRiskUnit == null) {
                break missingId;
            }

            id = R.id.tv_user_score;
            AppCompatTextView tvUserScore = ViewBindings.findChildViewById(rootView, id);
            if (tvUserScore == null) {
                break missingId;
            }

            id = R.id.tv_user_score_unit;
            AppCompatTextView tvUserScoreUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUserScoreUnit == null) {
                break missingId;
            }

            id = R.id.view_line;
            // The last lookup is typed as plain View, so any view class with this id is accepted.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // This is reached only after all 27 lookups succeed; the root itself is never
            // searched, and the cast throws ClassCastException if the tree's top view is not a
            // ConstraintLayout.
            return new LayoutRiskHeaderBinding((ConstraintLayout) rootView, clContent, clDistance,
                    clPersonal, clReportTop, clRisk, clTime, clTired, flDistractedPipe, ivMonth1,
                    ivMonth2, ivMonth3, ivRisk, statusReport, tvCompanyScore, tvDistance, tvMonth,
                    tvMonthTitle, tvRisk, tvRiskDesc, tvScore, tvTimeHour, tvTimeMinute, tvUserRisk,
                    tvUserRiskUnit, tvUserScore, tvUserScoreUnit, viewLine);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id is not in the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The null-pointer exception type reflects that a required reference would otherwise have
        // been null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
