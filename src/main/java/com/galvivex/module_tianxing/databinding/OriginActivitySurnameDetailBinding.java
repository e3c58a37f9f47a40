/*
 * Holds typed references to the origin_activity_surname_detail layout's FrameLayout ad, its title
 * bar and two text views. inflate builds the tree and passes it to bind, which finds each required
 * child by id below the root. bind throws a NullPointerException naming the first child that is
 * absent. The root LinearLayout itself fills both rootView and main.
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
import com.lansadex.lib_base.widget.TitleBar;

public final class OriginActivitySurnameDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvXing;

  private OriginActivitySurnameDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ad, @NonNull LinearLayout main, @NonNull TitleBar titleBar,
      @NonNull TextView tvContent, @NonNull TextView tvXing) {
    this.rootView = rootView;
    this.ad = ad;
    this.main = main;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvXing = tvXing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginActivitySurnameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginActivitySurnameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the single point of attachment.
    // A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.origin_activity_surname_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginActivitySurnameDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad;
      // findChildViewById looks only beneath the root, so a root view that itself carries this id
      // would not satisfy the lookup.
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      // Taken from the root with no null check; a root that is not a LinearLayout throws
      // ClassCastException after the ad lookup has passed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_xing;
      TextView tvXing = ViewBindings.findChildViewById(rootView, id);
      if (tvXing == null) {
        break missingId;
      }

      return new OriginActivitySurnameDetailBinding((LinearLayout) rootView, ad, main, titleBar,
          tvContent, tvXing);
    }
    // Example: with tv_content absent, id holds R.id.tv_content when the block is left, and the
    // message is the fixed prefix followed by package:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
