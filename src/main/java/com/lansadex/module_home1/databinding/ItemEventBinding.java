/*
 * Binds the to-do row layout to typed fields: a colour bar, a title, a time and a delete text.
 * inflate builds the tree from item_event and bind runs the constructor, which looks up each child
 * once by id. ll1 is not looked up; it is the root itself.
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

public final class ItemEventBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView ivDelete;
  @NonNull public final ImageView ivRect;
  @NonNull public final LinearLayout ll1;
  @NonNull public final TextView tvTime;
  @NonNull public final TextView tvTitle;

  private ItemEventBinding(View root) {
    rootView = (LinearLayout) root;
    ivDelete = Views.find(root, R.id.iv_delete);
    ivRect = Views.find(root, R.id.iv_rect);
    // ll1 is the same object as rootView, so anything applied to it also applies to the whole row.
    ll1 = (LinearLayout) root;
    tvTime = Views.find(root, R.id.tv_time);
    tvTitle = Views.find(root, R.id.tv_title);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // Inflated without attaching, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    // attach true requires a non-null parent.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) { return new ItemEventBinding(rootView); }
}
