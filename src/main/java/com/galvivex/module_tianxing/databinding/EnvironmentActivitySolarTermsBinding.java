/*
 * Binds the solar-term list screen: a LinearLayout root with an ad container and a RecyclerView.
 * inflate builds the tree from R.layout.environment_activity_solar_terms and passes it to bind,
 * which finds both children by id. The binding is only built when both exist. The screen then sets
 * getRoot() as its content and fills rv.
 */
package com.galvivex.module_tianxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivex.module_tianxing.R;

public final class EnvironmentActivitySolarTermsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final FrameLayout ad;
  @NonNull public final RecyclerView rv;

  private EnvironmentActivitySolarTermsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ad, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ad = ad;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static EnvironmentActivitySolarTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentActivitySolarTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; parent only supplies layout params, and
    // attaching happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.environment_activity_solar_terms, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static EnvironmentActivitySolarTermsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the id that was not found.
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) break missingId;
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) break missingId;
      // Reached only when ad and rv both exist; the root must be a LinearLayout or this cast
      // throws.
      return new EnvironmentActivitySolarTermsBinding((LinearLayout) rootView, ad, rv);
    }
    // The full resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
