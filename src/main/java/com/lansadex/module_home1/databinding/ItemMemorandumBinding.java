/*
 * Binds the memorandum row layout, a mood icon and a content text, to typed fields. inflate builds
 * the tree from item_memorandum and bind looks up both views once, by id. The list fills one
 * binding for each saved entry.
 */
package com.lansadex.module_home1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lansadex.module_home1.R;

public final class ItemMemorandumBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivEmo;
  @NonNull public final TextView tvContent;

  private ItemMemorandumBinding(View root) {
    // The row's root must be a LinearLayout, as the constructor casts it.
    rootView = (LinearLayout) root;
    ivEmo = Views.find(root, R.id.iv_emo);
    tvContent = Views.find(root, R.id.tv_content);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static ItemMemorandumBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static ItemMemorandumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // The parent only shapes layout params; the next line attaches the root if requested.
    View root = inflater.inflate(R.layout.item_memorandum, parent, false);
    // attach true requires a non-null parent.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemMemorandumBinding bind(@NonNull View rootView) { return new ItemMemorandumBinding(rootView); }
}
