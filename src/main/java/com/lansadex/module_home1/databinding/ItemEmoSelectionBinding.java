/*
 * Binds the mood-picker row layout, an icon and a stroke container over it, to typed fields.
 * inflate builds the tree from item_emo_selection and bind looks up both views once, by id.
 * Because the list builds one binding per row, every row gets its own pair of fields.
 */
package com.lansadex.module_home1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lansadex.module_home1.R;

public final class ItemEmoSelectionBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView ivEmo;
  @NonNull public final LinearLayout llStroke;

  private ItemEmoSelectionBinding(View root) {
    // The row's root must be a FrameLayout, as the constructor casts it.
    rootView = (FrameLayout) root;
    ivEmo = Views.find(root, R.id.iv_emo);
    llStroke = Views.find(root, R.id.ll_stroke);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() { return rootView; }

  @NonNull
  public static ItemEmoSelectionBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static ItemEmoSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // The parent only shapes layout params; attaching is left to the next line.
    View root = inflater.inflate(R.layout.item_emo_selection, parent, false);
    // attach true requires a non-null parent.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemEmoSelectionBinding bind(@NonNull View rootView) { return new ItemEmoSelectionBinding(rootView); }
}
