/*
 * Holds typed references to the views of the origin_activity_surname layout: the FrameLayout ad,
 * an EditText and its ShapeLinearLayout, a content LinearLayout, a ShapeTextView and the title
 * bar. inflate builds the tree and calls bind, which resolves every required child by id in field
 * order and throws on the first one missing. Because of that, a returned binding has every public
 * field non-null. getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.galvivex.module_tianxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.galvivex.module_tianxing.R;
import com.lansadex.lib_base.widget.TitleBar;

public final class OriginActivitySurnameBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShapeLinearLayout llInput;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvStart;

  private OriginActivitySurnameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout ad,
      @NonNull EditText etInput, @NonNull LinearLayout llContent,
      @NonNull ShapeLinearLayout llInput, @NonNull ConstraintLayout main,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvStart) {
    this.rootView = rootView;
    this.ad = ad;
    this.etInput = etInput;
    this.llContent = llContent;
    this.llInput = llInput;
    this.main = main;
    this.titleBar = titleBar;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginActivitySurnameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginActivitySurnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control while still letting the inflater
    // build params for parent. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.origin_activity_surname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginActivitySurnameBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad;
      FrameLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_input;
      ShapeLinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      // Unlike the child lookups this cannot yield null. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the first four lookups have already passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_start;
      ShapeTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; each null skips past this to the error lines
      // with id holding the failed lookup.
      return new OriginActivitySurnameBinding((ConstraintLayout) rootView, ad, etInput, llContent,
          llInput, main, titleBar, tvStart);
    }
    // getResourceName turns the numeric id into a readable name; for example, a missing tv_start
    // gives a message ending in package:id/tv_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
