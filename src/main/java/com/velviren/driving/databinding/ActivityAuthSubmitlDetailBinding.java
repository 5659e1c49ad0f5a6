/*
 * Wraps the inflated activity_auth_submitl_detail layout, whose root is a StatusLayout, in an
 * object holding a typed reference to the root and to 28 child views found by id. Both inflate
 * methods inflate the layout and hand its root to bind. bind looks each child up in a fixed order
 * and builds the instance through the private constructor. If any id cannot be found, bind stops
 * at that id and throws a NullPointerException carrying its resource name, so a caller either gets
 * every field filled or no object at all. All fields are final and are set only once, in the
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.PlatformAuthDetailView;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityAuthSubmitlDetailBinding implements ViewBinding {
  /**
   * The root StatusLayout returned by getRoot; bind passes the same object here and to authDetail.
   */
  @NonNull
  private final StatusLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself to StatusLayout, so this field and
   * rootView always point at one object.
   */
  @NonNull
  public final StatusLayout authDetail;

  @NonNull
  public final CardView cardApprovalStep;

  @NonNull
  public final CardView cardBasicInfo;

  @NonNull
  public final AppCompatImageView ivApproval;

  @NonNull
  public final AppCompatImageView ivCert;

  @NonNull
  public final AppCompatImageView ivEyes;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleCert;

  @NonNull
  public final AppCompatTextView tvTitleEyes;

  @NonNull
  public final AppCompatTextView tvTitleTime;

  @NonNull
  public final PlatformAuthDetailView viewAuthTime;

  @NonNull
  public final PlatformAuthDetailView viewCertTime;

  @NonNull
  public final PlatformAuthDetailView viewDept;

  @NonNull
  public final PlatformAuthDetailView viewDriverAge;

  @NonNull
  public final PlatformAuthDetailView viewDriverEndTime;

  @NonNull
  public final PlatformAuthDetailView viewDriverStartTime;

  @NonNull
  public final PlatformAuthDetailView viewDriverType;

  @NonNull
  public final PlatformAuthDetailView viewGender;

  @NonNull
  public final PlatformAuthDetailView viewJoinCompanyTime;

  @NonNull
  public final PlatformAuthDetailView viewLicense;

  /**
   * Typed as plain View, like the other three viewLine fields, so only View methods are available
   * on it without a cast.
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
  public final PlatformAuthDetailView viewNickname;

  @NonNull
  public final PlatformAuthDetailView viewPhone;

  @NonNull
  public final PlatformAuthDetailView viewSafeCert;

  @NonNull
  public final PlatformAuthDetailView viewScore;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null before calling; the constructor only stores each reference.
   */
  private ActivityAuthSubmitlDetailBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout authDetail, @NonNull CardView cardApprovalStep,
      @NonNull CardView cardBasicInfo, @NonNull AppCompatImageView ivApproval,
      @NonNull AppCompatImageView ivCert, @NonNull AppCompatImageView ivEyes,
      @NonNull RecyclerView rvStep, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleCert, @NonNull AppCompatTextView tvTitleEyes,
      @NonNull AppCompatTextView tvTitleTime, @NonNull PlatformAuthDetailView viewAuthTime,
      @NonNull PlatformAuthDetailView viewCertTime, @NonNull PlatformAuthDetailView viewDept,
      @NonNull PlatformAuthDetailView viewDriverAge,
      @NonNull PlatformAuthDetailView viewDriverEndTime,
      @NonNull PlatformAuthDetailView viewDriverStartTime,
      @NonNull PlatformAuthDetailView viewDriverType, @NonNull PlatformAuthDetailView viewGender,
      @NonNull PlatformAuthDetailView viewJoinCompanyTime,
      @NonNull PlatformAuthDetailView viewLicense, @NonNull View viewLine,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull PlatformAuthDetailView viewNickname, @NonNull PlatformAuthDetailView viewPhone,
      @NonNull PlatformAuthDetailView viewSafeCert, @NonNull PlatformAuthDetailView viewScore) {
    this.rootView = rootView;
    this.authDetail = authDetail;
    this.cardApprovalStep = cardApprovalStep;
    this.cardBasicInfo = cardBasicInfo;
    this.ivApproval = ivApproval;
    this.ivCert = ivCert;
    this.ivEyes = ivEyes;
    this.rvStep = rvStep;
    this.tvTitle = tvTitle;
    this.tvTitleCert = tvTitleCert;
    this.tvTitleEyes = tvTitleEyes;
    this.tvTitleTime = tvTitleTime;
    this.viewAuthTime = viewAuthTime;
    this.viewCertTime = viewCertTime;
    this.viewDept = viewDept;
    this.viewDriverAge = viewDriverAge;
    this.viewDriverEndTime = viewDriverEndTime;
    this.viewDriverStartTime = viewDriverStartTime;
    this.viewDriverType = viewDriverType;
    this.viewGender = viewGender;
    this.viewJoinCompanyTime = viewJoinCompanyTime;
    this.viewLicense = viewLicense;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewNickname = viewNickname;
    this.viewPhone = viewPhone;
    this.viewSafeCert = viewSafeCert;
    this.viewScore = viewScore;
  }

  /**
   * Returns the StatusLayout root, the view to show or add to a parent after binding.
   */
  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static ActivityAuthSubmitlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthSubmitlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent; passing parent still lets the inflater build layout parameters for
    // the root from its XML attributes.
    View root = inflater.inflate(R.layout.activity_auth_submitl_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated root and returns a binding only when all 28 ids resolve.
   */
  @NonNull
  public static ActivityAuthSubmitlDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    StatusLayout authDetail = (StatusLayout) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the id that failed
    // and the error path can name it.
    int id;
    // Each lookup either falls through to the next or breaks out of this block; reaching the end
    // of the block means every view was found and the method returns, so the code after the block
    // runs only on failure.
    missingId: {
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // lookups run in this order, so the first absent id is the one reported.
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

      id = R.id.iv_approval;
      AppCompatImageView ivApproval = ViewBindings.findChildViewById(rootView, id);
      if (ivApproval == null) {
        break missingId;
      }

      id = R.id.iv_cert;
      AppCompatImageView ivCert = ViewBindings.findChildViewById(rootView, id);
      if (ivCert == null) {
        break missingId;
      }

      id = R.id.iv_eyes;
      AppCompatImageView ivEyes = ViewBindings.findChildViewById(rootView, id);
      if (ivEyes == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_cert;
      AppCompatTextView tvTitleCert = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCert == null) {
        break missingId;
      }

      id = R.id.tv_title_eyes;
      AppCompatTextView tvTitleEyes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEyes == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      AppCompatTextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      id = R.id.view_auth_time;
      PlatformAuthDetailView viewAuthTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthTime == null) {
        break missingId;
      }

      id = R.id.view_cert_time;
      PlatformAuthDetailView viewCertTime = ViewBindings.findChildViewById(rootView, id);
      if (viewCertTime == null) {
        break missingId;
      }

      id = R.id.view_dept;
      PlatformAuthDetailView viewDept = ViewBindings.findChildViewById(rootView, id);
      if (viewDept == null) {
        break missingId;
      }

      id = R.id.view_driver_age;
      PlatformAuthDetailView viewDriverAge = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverAge == null) {
        break missingId;
      }

      id = R.id.view_driver_end_time;
      PlatformAuthDetailView viewDriverEndTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverEndTime == null) {
        break missingId;
      }

      id = R.id.view_driver_start_time;
      PlatformAuthDetailView viewDriverStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverStartTime == null) {
        break missingId;
      }

      id = R.id.view_driver_type;
      PlatformAuthDetailView viewDriverType = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverType == null) {
        break missingId;
      }

      id = R.id.view_gender;
      PlatformAuthDetailView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.view_join_company_time;
      PlatformAuthDetailView viewJoinCompanyTime = ViewBindings.findChildViewById(rootView, id);
      if (viewJoinCompanyTime == null) {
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

      id = R.id.view_safe_cert;
      PlatformAuthDetailView viewSafeCert = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeCert == null) {
        break missingId;
      }

      id = R.id.view_score;
      PlatformAuthDetailView viewScore = ViewBindings.findChildViewById(rootView, id);
      if (viewScore == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as authDetail, matching the
      // constructor's first two parameters.
      return new ActivityAuthSubmitlDetailBinding((StatusLayout) rootView, authDetail,
          cardApprovalStep, cardBasicInfo, ivApproval, ivCert, ivEyes, rvStep, tvTitle, tvTitleCert,
          tvTitleEyes, tvTitleTime, viewAuthTime, viewCertTime, viewDept, viewDriverAge,
          viewDriverEndTime, viewDriverStartTime, viewDriverType, viewGender, viewJoinCompanyTime,
          viewLicense, viewLine, viewLine1, viewLine2, viewLine3, viewNickname, viewPhone,
          viewSafeCert, viewScore);
    }
    // Example: if the layout lacks view_dept, the first twelve lookups succeed, id still holds
    // R.id.view_dept at the break, and getResourceName turns it into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the method's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
