/*
 * Binds the fragment_common_layout layout, whose root is a LinearLayout holding a title text view
 * and seven included sections. Each section is found by ID and wrapped in its own binding class,
 * so callers reach a section's views through fields such as layoutBattery instead of searching the
 * hierarchy. inflate always ends in bind. bind builds the section bindings one at a time as it
 * goes and throws on the first required view it cannot find.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class FragmentCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by passing the view with ID layout_battery to FragmentBatteryBinding.bind. The other
   * layout fields are built the same way from their own IDs.
   */
  @NonNull
  public final FragmentBatteryBinding layoutBattery;

  @NonNull
  public final FragmentHeathBinding layoutHeath;

  @NonNull
  public final FragmentLocationBinding layoutLocation;

  @NonNull
  public final FragmentLocationBackgroundBinding layoutLocationBackground;

  @NonNull
  public final FragmentPhoneBinding layoutPhone;

  @NonNull
  public final FragmentRecognitionBinding layoutRecognition;

  @NonNull
  public final FragmentStorageBinding layoutStorage;

  @NonNull
  public final TextView tvAnalyseTitle;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private FragmentCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentBatteryBinding layoutBattery, @NonNull FragmentHeathBinding layoutHeath,
      @NonNull FragmentLocationBinding layoutLocation,
      @NonNull FragmentLocationBackgroundBinding layoutLocationBackground,
      @NonNull FragmentPhoneBinding layoutPhone, @NonNull FragmentRecognitionBinding layoutRecognition,
      @NonNull FragmentStorageBinding layoutStorage, @NonNull TextView tvAnalyseTitle) {
    this.rootView = rootView;
    this.layoutBattery = layoutBattery;
    this.layoutHeath = layoutHeath;
    this.layoutLocation = layoutLocation;
    this.layoutLocationBackground = layoutLocationBackground;
    this.layoutPhone = layoutPhone;
    this.layoutRecognition = layoutRecognition;
    this.layoutStorage = layoutStorage;
    this.tvAnalyseTitle = tvAnalyseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root to a hierarchy.
   */
  @NonNull
  public static FragmentCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout parameters during inflation. Attaching is done afterwards
   * by addView, so bind always sees the layout's own root. attachToParent true with a null parent
   * fails with a NullPointerException at addView.
   */
  @NonNull
  public static FragmentCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. This is checked only by the cast in the final return, after
   * all lookups and section bindings have run.
   */
  @NonNull
  public static FragmentCommonLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.layout_battery;
      View layoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }
      // The found view becomes the root of the section binding. It is created before the next
      // lookup, so the section bindings are built in field order.
      FragmentBatteryBinding binding_layoutBattery = FragmentBatteryBinding.bind(layoutBattery);

      id = R.id.layout_heath;
      View layoutHeath = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeath == null) {
        break missingId;
      }
      FragmentHeathBinding binding_layoutHeath = FragmentHeathBinding.bind(layoutHeath);

      id = R.id.layout_location;
      View layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }
      FragmentLocationBinding binding_layoutLocation = FragmentLocationBinding.bind(layoutLocation);

      id = R.id.layout_location_background;
      View layoutLocationBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationBackground == null) {
        break missingId;
      }
      FragmentLocationBackgroundBinding binding_layoutLocationBackground = FragmentLocationBackgroundBinding.bind(layoutLocationBackground);

      id = R.id.layout_phone;
      View layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }
      FragmentPhoneBinding binding_layoutPhone = FragmentPhoneBinding.bind(layoutPhone);

      id = R.id.layout_recognition;
      View layoutRecognition = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecognition == null) {
        break missingId;
      }
      FragmentRecognitionBinding binding_layoutRecognition = FragmentRecognitionBinding.bind(layoutRecognition);

      id = R.id.layout_storage;
      View layoutStorage = ViewBindings.findChildViewById(rootView, id);
      if (layoutStorage == null) {
        break missingId;
      }
      FragmentStorageBinding binding_layoutStorage = FragmentStorageBinding.bind(layoutStorage);

      id = R.id.tv_analyse_title;
      // Unlike the sections, the title is used directly as a TextView, with no nested binding.
      TextView tvAnalyseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyseTitle == null) {
        break missingId;
      }

      return new FragmentCommonLayoutBinding((LinearLayout) rootView, binding_layoutBattery,
          binding_layoutHeath, binding_layoutLocation, binding_layoutLocationBackground,
          binding_layoutPhone, binding_layoutRecognition, binding_layoutStorage, tvAnalyseTitle);
    }
    // The numeric ID is turned into its full resource name so the exception names the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
