/*
 * Binds the fragment_home1 layout, which exposes only its root, a FrameLayout. inflate builds the
 * tree and bind wraps it; the constructor does no id lookups, so callers reach any child only
 * through getRoot().
 */
package com.lansadex.module_home1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lansadex.module_home1.R;

public final class FragmentHome1Binding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  private FragmentHome1Binding(View root) {
    // The layout's root must be a FrameLayout, because the constructor casts it.
    rootView = (FrameLayout) root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() { return rootView; }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static FragmentHome1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // The parent only supplies layout params; the root is attached on the next line, if asked for.
    View root = inflater.inflate(R.layout.fragment_home1, parent, false);
    // attach true requires a non-null parent.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentHome1Binding bind(@NonNull View rootView) { return new FragmentHome1Binding(rootView); }
}
