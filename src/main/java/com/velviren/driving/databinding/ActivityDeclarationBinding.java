/*
 * Binds the activity_declaration layout in the same way: inflate builds the tree and passes it to
 * bind. bind checks the five required children in order and passes them to a private constructor,
 * or throws a NullPointerException naming the first absent ID. The top element is itself a
 * StatusLayout and is exposed both as the root and as declarationStatus.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velviren.driving.view.widget.StatusLayout;

import com.velviren.driving.R;

/**
 * Binds activity_declaration: the company's safety statement and the box the driver ticks to accept it.
 */
public final class ActivityDeclarationBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  /**
   * The same object as rootView; the layout's top element is the status view itself, so bind casts
   * it instead of looking it up.
   */
  @NonNull
  public final StatusLayout declarationStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final AppCompatTextView btnGo;

  private ActivityDeclarationBinding(@NonNull StatusLayout rootView,
      @NonNull StatusLayout declarationStatus,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvContent,
      @NonNull ConstraintLayout clAgreement,
      @NonNull AppCompatCheckBox cbAgreement,
      @NonNull AppCompatTextView btnGo) {
    this.rootView = rootView;
    this.declarationStatus = declarationStatus;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.clAgreement = clAgreement;
    this.cbAgreement = cbAgreement;
    this.btnGo = btnGo;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and addView follows, so bind gets the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_declaration, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeclarationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast throws ClassCastException before any lookup if the top element isn't a
      // StatusLayout.
      StatusLayout declarationStatus = (StatusLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      // The lookups run tv_title, tv_content, cl_agreement, cb_agreement, btn_go; if both
      // cb_agreement and btn_go are absent, the message names cb_agreement.
      id = R.id.cb_agreement;
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.btn_go;
      AppCompatTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      return new ActivityDeclarationBinding((StatusLayout) rootView, declarationStatus, tvTitle, tvContent, clAgreement, cbAgreement, btnGo);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
