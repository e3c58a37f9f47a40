/*
 * Looks up a required child view by id and, when it is absent, throws a NullPointerException
 * naming the id's resource name instead of returning null.
 */
package com.lansadex.module_home1.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** The missing-view check every binding here runs for each of its views. */
final class Views {
  private Views() {}

  static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
