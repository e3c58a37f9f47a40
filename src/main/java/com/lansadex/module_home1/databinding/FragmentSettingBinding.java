/*
 * Binds the setting fragment's layout, five setting entries, to typed fields. inflate builds the
 * tree from fragment_setting, and bind runs the constructor, which looks up each entry once by id.
 * Field names keep the ids' own spelling, e.g. st_guan_yu becomes stGuanYu.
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
import com.lansadex.module_home1.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView stAD;
  @NonNull public final TextView stGuanYu;
  @NonNull public final TextView stHuanCun;
  @NonNull public final TextView stYiJian;
  @NonNull public final TextView stYinSi;

  private FragmentSettingBinding(View root) {
    // The layout's root must be a LinearLayout, as the constructor casts it.
    rootView = (LinearLayout) root;
    stAD = Views.find(root, R.id.st_ad);
    stGuanYu = Views.find(root, R.id.st_guan_yu);
    stHuanCun = Views.find(root, R.id.st_huan_cun);
    stYiJian = Views.find(root, R.id.st_yi_jian);
    stYinSi = Views.find(root, R.id.st_yin_si);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // Inflated without attaching, so the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // attach true requires a non-null parent.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) { return new FragmentSettingBinding(rootView); }
}
