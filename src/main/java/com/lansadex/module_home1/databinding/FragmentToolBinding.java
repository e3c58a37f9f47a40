/*
 * Binds the tool fragment's layout to typed fields: an ad container and the texts iv_use1, iv_use3
 * and iv_use4. inflate builds the tree from fragment_tool and bind looks up each view once, by id.
 * Even though their ids start with iv, the three entries are bound as TextView.
 */
package com.lansadex.module_home1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lansadex.module_home1.R;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final FrameLayout ad;
  @NonNull public final TextView ivUse1;
  @NonNull public final TextView ivUse3;
  @NonNull public final TextView ivUse4;

  private FragmentToolBinding(View root) {
    // The layout's root must be a LinearLayout, as the constructor casts it.
    rootView = (LinearLayout) root;
    ad = Views.find(root, R.id.ad);
    ivUse1 = Views.find(root, R.id.iv_use1);
    ivUse3 = Views.find(root, R.id.iv_use3);
    ivUse4 = Views.find(root, R.id.iv_use4);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // The parent only supplies layout params; the next line attaches the root if requested.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    // attach true requires a non-null parent.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) { return new FragmentToolBinding(rootView); }
}
