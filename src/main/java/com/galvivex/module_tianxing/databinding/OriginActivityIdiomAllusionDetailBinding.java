/*
 * Holds typed references to the title bar and three text views of the
 * origin_activity_idiom_allusion_detail layout. Both inflate overloads build the view tree and
 * hand it to bind, which looks up each required child by id and throws if any is absent. bind also
 * works on a tree inflated elsewhere. All fields are final, so a binding never changes after it is
 * built.
 */
package com.galvivex.module_tianxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivex.module_tianxing.R;
import com.lansadex.lib_base.widget.TitleBar;

public final class OriginActivityIdiomAllusionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind takes both from the one root view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllusion;

  @NonNull
  public final TextView tvIdiom;

  @NonNull
  public final TextView tvSource;

  private OriginActivityIdiomAllusionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull TitleBar titleBar, @NonNull TextView tvAllusion,
      @NonNull TextView tvIdiom, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.main = main;
    this.titleBar = titleBar;
    this.tvAllusion = tvAllusion;
    this.tvIdiom = tvIdiom;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginActivityIdiomAllusionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginActivityIdiomAllusionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and addView below
    // does the attaching. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.origin_activity_idiom_allusion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginActivityIdiomAllusionDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_allusion;
      TextView tvAllusion = ViewBindings.findChildViewById(rootView, id);
      if (tvAllusion == null) {
        break missingId;
      }

      id = R.id.tv_idiom;
      TextView tvIdiom = ViewBindings.findChildViewById(rootView, id);
      if (tvIdiom == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      return new OriginActivityIdiomAllusionDetailBinding((LinearLayout) rootView, main, titleBar,
          tvAllusion, tvIdiom, tvSource);
    }
    // Example: if tv_idiom is absent, the title_bar and tv_allusion lookups pass and id stays
    // R.id.tv_idiom, so the message ends with package:id/tv_idiom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
