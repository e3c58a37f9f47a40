/*
 * Binds the search-options layout, R.layout.scenic_frame_search_options, which has no child views
 * with ids. So bind finds nothing and only wraps the root; the binding's one use is getRoot().
 */
package com.galvivex.module_tianxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvivex.module_tianxing.R;

public final class ScenicFrameSearchOptionsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private ScenicFrameSearchOptionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static ScenicFrameSearchOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenicFrameSearchOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, never the parent; a true attachToParent adds it on the next line
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.scenic_frame_search_options, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ScenicFrameSearchOptionsBinding bind(@NonNull View rootView) {
    // No ids to check, so no missing-view error is possible; a root element other than
    // LinearLayout fails this cast.
    return new ScenicFrameSearchOptionsBinding((LinearLayout) rootView);
  }
}
