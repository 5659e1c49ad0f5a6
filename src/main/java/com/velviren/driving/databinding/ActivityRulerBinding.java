/*
 * Binds activity_ruler, whose root is a StatusLayout, to a go button, an agreement text with its
 * container, a LinearLayout, a list and a title. One field, goldRuleStatus, is not looked up by
 * id; it is taken from the root itself, so getRoot and goldRuleStatus return the same object. The
 * other six views are found in bind in declaration order, and the first one absent ends bind with
 * an exception naming its id.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;
import com.velviren.driving.view.widget.StatusLayout;

public final class ActivityRulerBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final AppCompatTextView btnGo;

  /**
   * Declared as AppCompatTextView, so no checked state from a compound button is reachable through
   * this field.
   */
  @NonNull
  public final AppCompatTextView cbAgreement;

  @NonNull
  public final ConstraintLayout clAgreement;

  /**
   * Holds the same object as rootView, so changes made through it apply to the layout root
   * returned by getRoot.
   */
  @NonNull
  public final StatusLayout goldRuleStatus;

  @NonNull
  public final LinearLayout llGoldRule;

  @NonNull
  public final RecyclerView rvRuler;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityRulerBinding(@NonNull StatusLayout rootView, @NonNull AppCompatTextView btnGo,
      @NonNull AppCompatTextView cbAgreement, @NonNull ConstraintLayout clAgreement,
      @NonNull StatusLayout goldRuleStatus, @NonNull LinearLayout llGoldRule,
      @NonNull RecyclerView rvRuler, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.cbAgreement = cbAgreement;
    this.clAgreement = clAgreement;
    this.goldRuleStatus = goldRuleStatus;
    this.llGoldRule = llGoldRule;
    this.rvRuler = rvRuler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching by hand afterwards needs parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Checks run btn_go, cb_agreement, cl_agreement, ll_gold_rule, rv_ruler, tv_title. If only
    // rv_ruler and tv_title are missing, the message names rv_ruler.
    missingId: {
      id = R.id.btn_go;
      AppCompatTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      AppCompatTextView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_agreement;
      ConstraintLayout clAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clAgreement == null) {
        break missingId;
      }

      // The root view itself is the gold rule status layout.
      StatusLayout goldRuleStatus = (StatusLayout) rootView;

      // The cast above reports no id. A root that is not a StatusLayout throws ClassCastException
      // rather than the missing-view NullPointerException, and it fails before ll_gold_rule is
      // checked.
      id = R.id.ll_gold_rule;
      LinearLayout llGoldRule = ViewBindings.findChildViewById(rootView, id);
      if (llGoldRule == null) {
        break missingId;
      }

      id = R.id.rv_ruler;
      RecyclerView rvRuler = ViewBindings.findChildViewById(rootView, id);
      if (rvRuler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here, and the same reference fills both the private root and
      // goldRuleStatus.
      return new ActivityRulerBinding((StatusLayout) rootView, btnGo, cbAgreement, clAgreement,
          goldRuleStatus, llGoldRule, rvRuler, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
