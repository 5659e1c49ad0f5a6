/*
 * Holds typed references to the views of the activity_admin_common_use layout that this class
 * binds, so callers can reach them without repeated lookups. The inflate overloads turn the layout
 * resource into a view tree and hand it to bind. bind finds each required child by ID, stops at
 * the first one absent and throws a NullPointerException naming it; otherwise it passes every
 * reference to the private constructor. The layout root must be a StatusLayout: getRoot returns
 * it, and it is also exposed as viewStatus. An instance keeps nothing but these final references,
 * all tied to the one view tree it was bound to.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformAuthDetailView;
import com.velviren.driving.view.widget.StatusLayout;

/**
 * Every public field is non-null once constructed, because bind reaches the constructor only after
 * every lookup has succeeded, so callers can use the fields without null checks.
 */
public final class ActivityAdminCommonUseBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast from the View given to bind; the same object is stored in
     * viewStatus, so calls through either field act on one view.
     */
    @NonNull
    private final StatusLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final CardView cardApprovalOther;

    @NonNull
    public final CardView cardApprovalStep;

    @NonNull
    public final CardView cardBasicInfo;

    @NonNull
    public final CardView cardRisk;

    @NonNull
    public final ConstraintLayout clBtn;

    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final AppCompatImageView ivApproval;

    @NonNull
    public final AppCompatImageView ivMileage;

    @NonNull
    public final LinearLayout llApproval;

    @NonNull
    public final RecyclerView rvInspect;

    @NonNull
    public final RecyclerView rvRisk;

    @NonNull
    public final RecyclerView rvStep;

    @NonNull
    public final AppCompatTextView tvMileageImage;

    @NonNull
    public final AppCompatTextView tvRejectTitle;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleTime;

    @NonNull
    public final AppCompatTextView tvWeatherContent;

    @NonNull
    public final AppCompatTextView tvWeatherTitle;

    @NonNull
    public final PlatformAuthDetailView viewDistance;

    @NonNull
    public final PlatformAuthDetailView viewEnd;

    @NonNull
    public final PlatformAuthDetailView viewLicense;

    /**
     * The eight divider fields, viewLine through viewLine7, are typed only as View, so subclass
     * methods are not available on them without a cast.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    @NonNull
    public final View viewLine5;

    @NonNull
    public final View viewLine6;

    @NonNull
    public final View viewLine7;

    @NonNull
    public final PlatformAuthDetailView viewNickname;

    @NonNull
    public final PlatformAuthDetailView viewPhone;

    @NonNull
    public final PlatformAuthDetailView viewPlaneDistance;

    @NonNull
    public final PlatformAuthDetailView viewReason;

    @NonNull
    public final PlatformAuthDetailView viewReturnCarDate;

    @NonNull
    public final PlatformAuthDetailView viewRisk;

    @NonNull
    public final PlatformAuthDetailView viewStart;

    /**
     * This field is not looked up by ID: bind assigns the root itself here, so viewStatus and
     * getRoot() always return the same object.
     */
    @NonNull
    public final StatusLayout viewStatus;

    @NonNull
    public final PlatformAuthDetailView viewTujing;

    @NonNull
    public final PlatformAuthDetailView viewUseCarDate;

    /**
     * Only bind calls this constructor, and its parameter order must match the argument list there
     * exactly; many neighbouring parameters share a type (twelve are PlatformAuthDetailView, nine
     * are AppCompatTextView), so a swapped pair would still compile but wire the wrong view to a
     * field.
     */
    private ActivityAdminCommonUseBinding(@NonNull StatusLayout rootView,
            @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
            @NonNull CardView cardApprovalOther, @NonNull CardView cardApprovalStep,
            @NonNull CardView cardBasicInfo, @NonNull CardView cardRisk,
            @NonNull ConstraintLayout clBtn, @NonNull AppCompatEditText etContent,
            @NonNull AppCompatImageView ivApproval, @NonNull AppCompatImageView ivMileage,
            @NonNull LinearLayout llApproval, @NonNull RecyclerView rvInspect,
            @NonNull RecyclerView rvRisk, @NonNull RecyclerView rvStep,
            @NonNull AppCompatTextView tvMileageImage, @NonNull AppCompatTextView tvRejectTitle,
            @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitleTime, @NonNull AppCompatTextView tvWeatherContent,
            @NonNull AppCompatTextView tvWeatherTitle, @NonNull PlatformAuthDetailView viewDistance,
            @NonNull PlatformAuthDetailView viewEnd, @NonNull PlatformAuthDetailView viewLicense,
            @NonNull View viewLine, @NonNull View viewLine1, @NonNull View viewLine2,
            @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
            @NonNull View viewLine6, @NonNull View viewLine7,
            @NonNull PlatformAuthDetailView viewNickname, @NonNull PlatformAuthDetailView viewPhone,
            @NonNull PlatformAuthDetailView viewPlaneDistance,
            @NonNull PlatformAuthDetailView viewReason,
            @NonNull PlatformAuthDetailView viewReturnCarDate,
            @NonNull PlatformAuthDetailView viewRisk, @NonNull PlatformAuthDetailView viewStart,
            @NonNull StatusLayout viewStatus,
            @NonNull PlatformAuthDetailView viewTujing,
            @NonNull PlatformAuthDetailView viewUseCarDate) {
        // Plain assignments only; no listener, text or adapter is set here, so any setup of these
        // views is left to the caller after binding.
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.cardApprovalOther = cardApprovalOther;
        this.cardApprovalStep = cardApprovalStep;
        this.cardBasicInfo = cardBasicInfo;
        this.cardRisk = cardRisk;
        this.clBtn = clBtn;
        this.etContent = etContent;
        this.ivApproval = ivApproval;
        this.ivMileage = ivMileage;
        this.llApproval = llApproval;
        // The three RecyclerViews are stored as found, with no adapter attached by this class, so
        // they show no items until the caller supplies one.
        this.rvInspect = rvInspect;
        this.rvRisk = rvRisk;
        this.rvStep = rvStep;
        this.tvMileageImage = tvMileageImage;
        this.tvRejectTitle = tvRejectTitle;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvTitleTime = tvTitleTime;
        this.tvWeatherContent = tvWeatherContent;
        this.tvWeatherTitle = tvWeatherTitle;
        this.viewDistance = viewDistance;
        this.viewEnd = viewEnd;
        this.viewLicense = viewLicense;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
        this.viewLine4 = viewLine4;
        this.viewLine5 = viewLine5;
        this.viewLine6 = viewLine6;
        this.viewLine7 = viewLine7;
        this.viewNickname = viewNickname;
        this.viewPhone = viewPhone;
        this.viewPlaneDistance = viewPlaneDistance;
        this.viewReason = viewReason;
        this.viewReturnCarDate = viewReturnCarDate;
        this.viewRisk = viewRisk;
        this.viewStart = viewStart;
        this.viewStatus = viewStatus;
        this.viewTujing = viewTujing;
        this.viewUseCarDate = viewUseCarDate;
    }

    /**
     * Implements ViewBinding with a covariant return type, so callers get the StatusLayout root
     * and can use its methods without a cast.
     */
    @Override
    @NonNull
    public StatusLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
     * nowhere until the caller places it.
     */
    @NonNull
    public static ActivityAdminCommonUseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false here matters: the three-argument overload calls addView on parent only
        // when attachToParent is true, and parent is null on this path.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityAdminCommonUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches manually below. A non-null parent
        // still lets LayoutInflater build the root's LayoutParams from it, while inflating with
        // true would return the parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_admin_common_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so when a required view is missing the exception is
        // thrown after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any tree built from this layout, including one inflated elsewhere, provided its root
     * is a StatusLayout; otherwise the cast further down throws ClassCastException once the
     * earlier lookups pass.
     */
    @NonNull
    public static ActivityAdminCommonUseBinding bind(@NonNull View rootView) {
        // id lives outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed and can be turned into a readable name at the end.
        int id;
        // The labeled block gives every failed lookup a single exit: each step sets id first, then
        // breaks out when the view is null, skipping the return. Example: if the tree has
        // btn_cancel but lacks btn_confirm, id equals R.id.btn_confirm at the break and the
        // exception names that resource.
        missingId: {
            id = R.id.btn_cancel;
            // findChildViewById looks for the ID below rootView and yields null when no view
            // carries it. The result is assigned to the declared type, so a view of another class
            // under this ID fails with ClassCastException rather than a null.
            AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // Lookups run in the fixed order written here, so when several views are missing, only
            // the first one in this order is reported.
            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.card_approval_other;
            CardView cardApprovalOther = ViewBindings.findChildViewById(rootView, id);
            if (cardApprovalOther == null) {
                break missingId;
            }

            id = R.id.card_approval_step;
            CardView cardApprovalStep = ViewBindings.findChildViewById(rootView, id);
            if (cardApprovalStep == null) {
                break missingId;
            }

            id = R.id.card_basic_info;
            CardView cardBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardBasicInfo == null) {
                break missingId;
            }

            id = R.id.card_risk;
            CardView cardRisk = ViewBindings.findChildViewById(rootView, id);
            if (cardRisk == null) {
                break missingId;
            }

            id = R.id.cl_btn;
            ConstraintLayout clBtn = ViewBindings.findChildViewById(rootView, id);
            if (clBtn == null) {
                break missingId;
            }

            id = R.id.et_content;
            AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_approval;
            AppCompatImageView ivApproval = ViewBindings.findChildViewById(rootView, id);
            if (ivApproval == null) {
                break missingId;
            }

            id = R.id.iv_mileage;
            AppCompatImageView ivMileage = ViewBindings.findChildViewById(rootView, id);
            if (ivMileage == null) {
                break missingId;
            }

            id = R.id.ll_approval;
            LinearLayout llApproval = ViewBindings.findChildViewById(rootView, id);
            if (llApproval == null) {
                break missingId;
            }

            id = R.id.rv_inspect;
            RecyclerView rvInspect = ViewBindings.findChildViewById(rootView, id);
            if (rvInspect == null) {
                break missingId;
            }

            id = R.id.rv_risk;
            RecyclerView rvRisk = ViewBindings.findChildViewById(rootView, id);
            if (rvRisk == null) {
                break missingId;
            }

            id = R.id.rv_step;
            RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
            if (rvStep == null) {
                break missingId;
            }

            id = R.id.tv_mileage_image;
            AppCompatTextView tvMileageImage = ViewBindings.findChildViewById(rootView, id);
            if (tvMileageImage == null) {
                break missingId;
            }

            id = R.id.tv_reject_title;
            AppCompatTextView tvRejectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRejectTitle == null) {
                break missingId;
            }

            id = R.id.tv_status;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_time;
            AppCompatTextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTime == null) {
                break missingId;
            }

            id = R.id.tv_weather_content;
            AppCompatTextView tvWeatherContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherContent == null) {
                break missingId;
            }

            id = R.id.tv_weather_title;
            AppCompatTextView tvWeatherTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherTitle == null) {
                break missingId;
            }

            id = R.id.view_distance;
            PlatformAuthDetailView viewDistance = ViewBindings.findChildViewById(rootView, id);
            if (viewDistance == null) {
                break missingId;
            }

            id = R.id.view_end;
            PlatformAuthDetailView viewEnd = ViewBindings.findChildViewById(rootView, id);
            if (viewEnd == null) {
                break missingId;
            }

            id = R.id.view_license;
            PlatformAuthDetailView viewLicense = ViewBindings.findChildViewById(rootView, id);
            if (viewLicense == null) {
                break missingId;
            }

            // The divider lookups are checked like every other view, so removing any of view_line
            // through view_line_7 from the layout makes bind throw.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line_1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line_2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.view_line_3;
            View viewLine3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine3 == null) {
                break missingId;
            }

            id = R.id.view_line_4;
            View viewLine4 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine4 == null) {
                break missingId;
            }

            id = R.id.view_line_5;
            View viewLine5 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine5 == null) {
                break missingId;
            }

            id = R.id.view_line_6;
            View viewLine6 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine6 == null) {
                break missingId;
            }

            id = R.id.view_line_7;
            View viewLine7 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine7 == null) {
                break missingId;
            }

            id = R.id.view_nickname;
            PlatformAuthDetailView viewNickname = ViewBindings.findChildViewById(rootView, id);
            if (viewNickname == null) {
                break missingId;
            }

            id = R.id.view_phone;
            PlatformAuthDetailView viewPhone = ViewBindings.findChildViewById(rootView, id);
            if (viewPhone == null) {
                break missingId;
            }

            id = R.id.view_plane_distance;
            PlatformAuthDetailView viewPlaneDistance = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaneDistance == null) {
                break missingId;
            }

            id = R.id.view_reason;
            PlatformAuthDetailView viewReason = ViewBindings.findChildViewById(rootView, id);
            if (viewReason == null) {
                break missingId;
            }

            id = R.id.view_return_car_date;
            PlatformAuthDetailView viewReturnCarDate = ViewBindings.findChildViewById(rootView, id);
            if (viewReturnCarDate == null) {
                break missingId;
            }

            id = R.id.view_risk;
            PlatformAuthDetailView viewRisk = ViewBindings.findChildViewById(rootView, id);
            if (viewRisk == null) {
                break missingId;
            }

            id = R.id.view_start;
            PlatformAuthDetailView viewStart = ViewBindings.findChildViewById(rootView, id);
            if (viewStart == null) {
                break missingId;
            }

            // The root layout itself is the status view
            StatusLayout viewStatus = (StatusLayout) rootView;

            // The root cast sits between the view_start and view_tujing lookups, so if the root is
            // not a StatusLayout, a ClassCastException is thrown before these last two IDs are
            // checked and can mask their absence.
            id = R.id.view_tujing;
            PlatformAuthDetailView viewTujing = ViewBindings.findChildViewById(rootView, id);
            if (viewTujing == null) {
                break missingId;
            }

            id = R.id.view_use_car_date;
            PlatformAuthDetailView viewUseCarDate = ViewBindings.findChildViewById(rootView, id);
            if (viewUseCarDate == null) {
                break missingId;
            }

            // Reached only when all lookups above succeeded; viewStatus is passed twice, once as
            // the root and once for the viewStatus field, so both fields refer to the root.
            return new ActivityAdminCommonUseBinding(viewStatus, btnCancel, btnConfirm,
                    cardApprovalOther, cardApprovalStep, cardBasicInfo, cardRisk, clBtn, etContent,
                    ivApproval, ivMileage, llApproval, rvInspect, rvRisk, rvStep, tvMileageImage,
                    tvRejectTitle, tvStatus, tvTitle, tvTitleTime, tvWeatherContent, tvWeatherTitle,
                    viewDistance, viewEnd, viewLicense, viewLine, viewLine1, viewLine2, viewLine3,
                    viewLine4, viewLine5, viewLine6, viewLine7, viewNickname, viewPhone,
                    viewPlaneDistance, viewReason, viewReturnCarDate, viewRisk, viewStart, viewStatus,
                    viewTujing, viewUseCarDate);
        }
        // Converts the failing numeric ID into its full resource name in package:type/entry form
        // so the message identifies the view; getResourceName itself throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so a caller never receives an instance
        // with a missing field; it signals that the layout and this class disagree about which IDs
        // exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
