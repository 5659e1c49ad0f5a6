/*
 * Gives typed references to R.layout.layout_report_view: a LinearLayout root with the text views
 * tvDesc, tvItem1 and tvTopScore. inflate inflates the layout and passes the root to bind, which
 * looks up the three IDs in order. bind either builds the binding or throws, naming the first one
 * missing.
 */
package com.velviren.driving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.driving.R;

public final class LayoutReportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Declared as plain TextView, unlike its AppCompatTextView siblings, so the view with ID
   * tv_item_1 may be any TextView subclass.
   */
  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final AppCompatTextView tvTopScore;

  private LayoutReportViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvDesc,
      @NonNull TextView tvItem1, @NonNull AppCompatTextView tvTopScore) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvItem1 = tvItem1;
    this.tvTopScore = tvTopScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_view, parent, false);
    // A true attachToParent needs a non-null parent, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_top_score;
      AppCompatTextView tvTopScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTopScore == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all three lookups succeed, so a missing ID is
      // reported before a wrong root type would raise ClassCastException.
      return new LayoutReportViewBinding((LinearLayout) rootView, tvDesc, tvItem1, tvTopScore);
    }
    // id still holds the failed lookup, for example R.id.tv_item_1 when tv_desc was found but
    // tv_item_1 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
