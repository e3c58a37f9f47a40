/*
 * Binds one row of the solar-term list: a LinearLayout root with a title text view and a duration
 * text view. inflate builds it from R.layout.environment_item_solar_terms, and bind finds both
 * children by id. A list adapter creates one binding per row holder and writes the item's text
 * into tvTitle and tvDuration.
 */
package com.galvivex.module_tianxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivex.module_tianxing.R;

public final class EnvironmentItemSolarTermsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvDuration;
  @NonNull public final TextView tvTitle;

  private EnvironmentItemSolarTermsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static EnvironmentItemSolarTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no parent layout params, so a list should call the
    // three-argument form with its parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentItemSolarTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent only supplies layout params, and attachToParent = true
    // adds the row below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.environment_item_solar_terms, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static EnvironmentItemSolarTermsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      // Both views were found; the row's root element must be a LinearLayout for this cast to
      // pass.
      return new EnvironmentItemSolarTermsBinding((LinearLayout) rootView, tvDuration, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking tv_title ends here with that id's full name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
