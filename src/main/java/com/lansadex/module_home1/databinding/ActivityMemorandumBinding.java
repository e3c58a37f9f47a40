/*
 * Binds the memorandum screen's layout, a back view, two switch texts and a pager, to typed
 * fields. inflate builds the tree from activity_memorandum and bind looks up each view once, by id
 * under the root, so the fields stay tied to that inflation.
 */
package com.lansadex.module_home1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.lansadex.module_home1.R;

public final class ActivityMemorandumBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView ivBack;
  @NonNull public final TextView ivLs;
  @NonNull public final TextView ivXj;
  @NonNull public final ViewPager viewPager;

  private ActivityMemorandumBinding(View root) {
    // The layout's root must be a LinearLayout, as the constructor casts it.
    rootView = (LinearLayout) root;
    ivBack = Views.find(root, R.id.iv_back);
    ivLs = Views.find(root, R.id.iv_ls);
    ivXj = Views.find(root, R.id.iv_xj);
    viewPager = Views.find(root, R.id.view_pager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static ActivityMemorandumBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static ActivityMemorandumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // Inflated without attaching, so the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_memorandum, parent, false);
    // attach true with a null parent fails here.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityMemorandumBinding bind(@NonNull View rootView) { return new ActivityMemorandumBinding(rootView); }
}
