/*
 * Binds the solar-term detail layout: a LinearLayout root holding an ad container and six text
 * views. inflate builds the view tree from R.layout.environment_activity_solar_term_detail and
 * hands it to bind. bind looks up every child by id and builds the binding only when all of them
 * are found. A screen keeps one instance, sets getRoot() as its content and writes into the public
 * view fields, none of which is ever null once built.
 */
package com.galvivex.module_tianxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivex.module_tianxing.R;

public final class EnvironmentActivitySolarTermDetailBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is kept private, so the root is only reached through
   * getRoot.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final FrameLayout ad;
  @NonNull public final TextView tvDay;
  @NonNull public final TextView tvJieShao;
  @NonNull public final TextView tvJieqi;
  @NonNull public final TextView tvShiJu;
  @NonNull public final TextView tvXiShu;
  @NonNull public final TextView tvYuanYin;

  private EnvironmentActivitySolarTermDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ad, @NonNull TextView tvDay, @NonNull TextView tvJieShao,
      @NonNull TextView tvJieqi, @NonNull TextView tvShiJu, @NonNull TextView tvXiShu,
      @NonNull TextView tvYuanYin) {
    this.rootView = rootView;
    this.ad = ad;
    this.tvDay = tvDay;
    this.tvJieShao = tvJieShao;
    this.tvJieqi = tvJieqi;
    this.tvShiJu = tvShiJu;
    this.tvXiShu = tvXiShu;
    this.tvYuanYin = tvYuanYin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static EnvironmentActivitySolarTermDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The view comes back with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnvironmentActivitySolarTermDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout's own root
    // rather than the parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.environment_activity_solar_term_detail, parent, false);
    // Attaching is done here instead, so attachToParent = true needs a non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static EnvironmentActivitySolarTermDetailBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was not found.
    int id;
    // The first missing view breaks out of this block to the throw below; the constructor is
    // reached only with every view present.
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) break missingId;
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) break missingId;
      id = R.id.tv_jie_shao;
      TextView tvJieShao = ViewBindings.findChildViewById(rootView, id);
      if (tvJieShao == null) break missingId;
      id = R.id.tv_jieqi;
      TextView tvJieqi = ViewBindings.findChildViewById(rootView, id);
      if (tvJieqi == null) break missingId;
      id = R.id.tv_shi_ju;
      TextView tvShiJu = ViewBindings.findChildViewById(rootView, id);
      if (tvShiJu == null) break missingId;
      id = R.id.tv_xi_shu;
      TextView tvXiShu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiShu == null) break missingId;
      id = R.id.tv_yuan_yin;
      TextView tvYuanYin = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanYin == null) break missingId;
      // The cast requires the layout's root element to be a LinearLayout; any other root fails
      // with ClassCastException here.
      return new EnvironmentActivitySolarTermDetailBinding((LinearLayout) rootView, ad, tvDay,
      tvJieShao, tvJieqi, tvShiJu, tvXiShu, tvYuanYin);
    }
    // getResourceName gives the full package:id/name form, so the message names the exact id, such
    // as tv_yuan_yin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
