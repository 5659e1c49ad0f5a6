/*
 * Binds the activity_suggestion layout: a LinearLayout root with a content field, a photo
 * RecyclerView, a contact field and a submit text view. bind resolves those four in that order and
 * constructs the binding only after every one is found. inflate only creates the view tree and
 * hands it to bind.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

/**
 * Binding for R.layout.activity_suggestion: the views its screen looks up.
 */
public final class ActivitySuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final AppCompatEditText etContact;

  @NonNull
  public final AppCompatTextView btnSubmit;

  private ActivitySuggestionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etContent, @NonNull RecyclerView rvPhoto, @NonNull AppCompatEditText etContact, @NonNull AppCompatTextView btnSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rvPhoto = rvPhoto;
    this.etContact = etContact;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the root receives layout params from it.
    // attachToParent true then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // Each step stores its id before searching, so the single throw after the labelled block names
    // whichever lookup broke out. For example, if et_content and rv_photo resolve but et_contact
    // does not, the message names et_contact and btn_submit is never searched.
    int id;
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.et_contact;
      AppCompatEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only once all four views are found. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivitySuggestionBinding((LinearLayout) rootView, etContent, rvPhoto, etContact, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
