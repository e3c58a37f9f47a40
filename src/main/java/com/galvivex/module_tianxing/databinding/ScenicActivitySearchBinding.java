/*
 * Holds typed references to the scenic_activity_search layout: the search EditText, its icon,
 * background and button, a record FrameLayout, a result RecyclerView, the FrameLayout ad, the
 * TitleBar tb and an included sub-layout. inflate builds the tree and calls bind, which resolves
 * each child by id in field order and throws on the first absent one. The included sub-layout is
 * wrapped in its own ScenicFrameSearchOptionsBinding. Callers therefore reach its views through
 * the included field rather than through a raw View.
 */
package com.galvivex.module_tianxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.galvivex.module_tianxing.R;
import com.lansadex.lib_base.widget.TitleBar;

public final class ScenicActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flSearchRecord;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.included.
   */
  @NonNull
  public final ScenicFrameSearchOptionsBinding included;

  @NonNull
  public final ShapeConstraintLayout ivSearchBg;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final ShapeTextView tvSearch;

  private ScenicActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull EditText etSearch, @NonNull FrameLayout flSearchRecord,
      @NonNull ScenicFrameSearchOptionsBinding included,
      @NonNull ShapeConstraintLayout ivSearchBg, @NonNull ImageView ivSearchIcon,
      @NonNull RecyclerView rvSearchResult, @NonNull TitleBar tb, @NonNull ShapeTextView tvSearch) {
    this.rootView = rootView;
    this.ad = ad;
    this.etSearch = etSearch;
    this.flSearchRecord = flSearchRecord;
    this.included = included;
    this.ivSearchBg = ivSearchBg;
    this.ivSearchIcon = ivSearchIcon;
    this.rvSearchResult = rvSearchResult;
    this.tb = tb;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenicActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenicActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and addView below attaches.
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.scenic_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenicActivitySearchBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_record;
      FrameLayout flSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (flSearchRecord == null) {
        break missingId;
      }

      id = R.id.included;
      // Typed as View because only the nested binding needs the concrete type. The null check here
      // covers only the include's root, not the views inside it.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything thrown by the nested bind surfaces ahead of
      // the checks for iv_search_bg through tv_search.
      ScenicFrameSearchOptionsBinding binding_included = ScenicFrameSearchOptionsBinding.bind(included);

      id = R.id.iv_search_bg;
      ShapeConstraintLayout ivSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBg == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only if all nine lookups returned non-null; the nested binding, not the raw
      // include view, is stored.
      return new ScenicActivitySearchBinding((LinearLayout) rootView, ad, etSearch, flSearchRecord,
          binding_included, ivSearchBg, ivSearchIcon, rvSearchResult, tb, tvSearch);
    }
    // Example: if rv_search_result is absent, the six earlier lookups and the nested bind succeed
    // and id holds R.id.rv_search_result, so the message ends with package:id/rv_search_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
