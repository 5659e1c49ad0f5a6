/*
 * Holds typed references to the views of the activity_admin_return_car layout so callers reach
 * them without repeated ID lookups. Either inflate overload builds the view tree and hands it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind resolves each required child by ID
 * and calls the private constructor only once all are found; the constructor stores them in final
 * fields. The root is a StatusLayout, returned by getRoot() and also held in the viewStatus field.
 * A missing child makes bind throw, so a partly filled binding is never returned.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformAuthDetailView;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityAdminReturnCarBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot(). bind obtains it by casting the view it
     * receives, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final StatusLayout rootView;

    @NonNull
    public final CardView cardBasicInfo;

    @NonNull
    public final AppCompatImageView ivApproval;

    @NonNull
    public final AppCompatImageView ivMileage;

    @NonNull
    public final AppCompatImageView ivReturnMileage;

    @NonNull
    public final AppCompatTextView tvMileageImage;

    @NonNull
    public final AppCompatTextView tvReturnMileageImage;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleTime;

    @NonNull
    public final PlatformAuthDetailView viewDistance;

    @NonNull
    public final PlatformAuthDetailView viewEnd;

    @NonNull
    public final PlatformAuthDetailView viewLicense;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final PlatformAuthDetailView viewNickname;

    @NonNull
    public final PlatformAuthDetailView viewPhone;

    @NonNull
    public final PlatformAuthDetailView viewPlanReturnCarDate;

    @NonNull
    public final PlatformAuthDetailView viewReason;

    @NonNull
    public final PlatformAuthDetailView viewReturnCarDate;

    @NonNull
    public final PlatformAuthDetailView viewReturnDistance;

    @NonNull
    public final PlatformAuthDetailView viewReturnNote;

    @NonNull
    public final PlatformAuthDetailView viewRisk;

    @NonNull
    public final PlatformAuthDetailView viewStart;

    /**
     * The same object as rootView: bind fills it by casting the root rather than by searching for
     * a child with this ID.
     */
    @NonNull
    public final StatusLayout viewStatus;

    @NonNull
    public final PlatformAuthDetailView viewTujing;

    @NonNull
    public final PlatformAuthDetailView viewUseCarDate;

    /**
     * Private, so instances only come from bind, and only after every argument has been checked
     * against null.
     */
    private ActivityAdminReturnCarBinding(@NonNull StatusLayout rootView, @NonNull CardView cardBasicInfo,
            @NonNull AppCompatImageView ivApproval, @NonNull AppCompatImageView ivMileage,
            @NonNull AppCompatImageView ivReturnMileage, @NonNull AppCompatTextView tvMileageImage,
            @NonNull AppCompatTextView tvReturnMileageImage, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitleTime, @NonNull PlatformAuthDetailView viewDistance,
            @NonNull PlatformAuthDetailView viewEnd, @NonNull PlatformAuthDetailView viewLicense,
            @NonNull View viewLine, @NonNull View viewLine1, @NonNull PlatformAuthDetailView viewNickname,
            @NonNull PlatformAuthDetailView viewPhone, @NonNull PlatformAuthDetailView viewPlanReturnCarDate,
            @NonNull PlatformAuthDetailView viewReason, @NonNull PlatformAuthDetailView viewReturnCarDate,
            @NonNull PlatformAuthDetailView viewReturnDistance, @NonNull PlatformAuthDetailView viewReturnNote,
            @NonNull PlatformAuthDetailView viewRisk, @NonNull PlatformAuthDetailView viewStart,
            @NonNull StatusLayout viewStatus, @NonNull PlatformAuthDetailView viewTujing,
            @NonNull PlatformAuthDetailView viewUseCarDate) {
        this.rootView = rootView;
        this.cardBasicInfo = cardBasicInfo;
        this.ivApproval = ivApproval;
        this.ivMileage = ivMileage;
        this.ivReturnMileage = ivReturnMileage;
        this.tvMileageImage = tvMileageImage;
        this.tvReturnMileageImage = tvReturnMileageImage;
        this.tvTitle = tvTitle;
        this.tvTitleTime = tvTitleTime;
        this.viewDistance = viewDistance;
        this.viewEnd = viewEnd;
        this.viewLicense = viewLicense;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
        this.viewNickname = viewNickname;
        this.viewPhone = viewPhone;
        this.viewPlanReturnCarDate = viewPlanReturnCarDate;
        this.viewReason = viewReason;
        this.viewReturnCarDate = viewReturnCarDate;
        this.viewReturnDistance = viewReturnDistance;
        this.viewReturnNote = viewReturnNote;
        this.viewRisk = viewRisk;
        this.viewStart = viewStart;
        this.viewStatus = viewStatus;
        this.viewTujing = viewTujing;
        this.viewUseCarDate = viewUseCarDate;
    }

    /**
     * Satisfies ViewBinding by returning the StatusLayout stored at construction, which is the
     * same object held in viewStatus.
     */
    @Override
    @NonNull
    public StatusLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument form with no parent and no attaching. The root's layout params are
     * therefore not resolved against any container, and the returned root has no parent.
     */
    @NonNull
    public static ActivityAdminReturnCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdminReturnCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, so the parent only
        // supplies layout params. The view is added by hand below, which lets bind receive the
        // inflated root itself instead of the parent.
        View root = inflater.inflate(R.layout.activity_admin_return_car, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent is dereferenced here, so that
            // combination needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminReturnCarBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up. Each step stores it before searching, so after
        // a failed lookup breaks out of the block, id names exactly the view that was absent.
        int id;
        // Labeled block: every failed lookup breaks to the reporting code after it. The success
        // path returns from inside the block and never reaches that code.
        missingId: {
            id = R.id.card_basic_info;
            // ViewBindings.findChildViewById searches rootView's descendants and returns null when
            // none has the ID. The cast implied by the generic return means a view with the right
            // ID but the wrong class fails with ClassCastException, not with the missing-view
            // error.
            CardView cardBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardBasicInfo == null) {
                break missingId;
            }

            // Lookups run in declaration order, so when several views are absent only the first in
            // this sequence is reported.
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

            id = R.id.iv_return_mileage;
            AppCompatImageView ivReturnMileage = ViewBindings.findChildViewById(rootView, id);
            if (ivReturnMileage == null) {
                break missingId;
            }

            id = R.id.tv_mileage_image;
            AppCompatTextView tvMileageImage = ViewBindings.findChildViewById(rootView, id);
            if (tvMileageImage == null) {
                break missingId;
            }

            id = R.id.tv_return_mileage_image;
            AppCompatTextView tvReturnMileageImage = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnMileageImage == null) {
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

            id = R.id.view_plan_return_car_date;
            PlatformAuthDetailView viewPlanReturnCarDate = ViewBindings.findChildViewById(rootView, id);
            if (viewPlanReturnCarDate == null) {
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

            id = R.id.view_return_distance;
            PlatformAuthDetailView viewReturnDistance = ViewBindings.findChildViewById(rootView, id);
            if (viewReturnDistance == null) {
                break missingId;
            }

            id = R.id.view_return_note;
            PlatformAuthDetailView viewReturnNote = ViewBindings.findChildViewById(rootView, id);
            if (viewReturnNote == null) {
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

            // The StatusLayout is the root itself rather than a child, so it is cast from rootView
            // instead of being found by ID. This step has no null check and cannot break out of
            // the block.
            StatusLayout viewStatus = (StatusLayout) rootView;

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

            // Reached only when every lookup above returned non-null, which is what allows each
            // constructor parameter to be @NonNull.
            return new ActivityAdminReturnCarBinding((StatusLayout) rootView, cardBasicInfo,
                    ivApproval, ivMileage, ivReturnMileage, tvMileageImage, tvReturnMileageImage,
                    tvTitle, tvTitleTime, viewDistance, viewEnd, viewLicense, viewLine, viewLine1,
                    viewNickname, viewPhone, viewPlanReturnCarDate, viewReason, viewReturnCarDate,
                    viewReturnDistance, viewReturnNote, viewRisk, viewStart, viewStatus, viewTujing,
                    viewUseCarDate);
        }
        // Converts the failing numeric ID back into its package:type/entry resource name. For
        // example, if view_end were absent, id would still equal R.id.view_end and the message
        // would end in :id/view_end.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast with NullPointerException instead of returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
