/*
 * Binds the idiom-allusion input screen: a LinearLayout root with an EditText for input and a
 * ShapeTextView to start the search. inflate builds it from
 * R.layout.origin_activity_idiom_allusion and passes it to bind, which finds both children by id.
 * The screen sets getRoot() as content, reads etInput's text and listens on tvStart.
 */
package com.galvivex.module_tianxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.galvivex.module_tianxing.R;

public final class OriginActivityIdiomAllusionBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final EditText etInput;
  @NonNull public final ShapeTextView tvStart;

  private OriginActivityIdiomAllusionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInput, @NonNull ShapeTextView tvStart) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static OriginActivityIdiomAllusionBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginActivityIdiomAllusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; parent only gives layout params, and a
    // true attachToParent adds the view below, with a non-null parent.
    View root = inflater.inflate(R.layout.origin_activity_idiom_allusion, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static OriginActivityIdiomAllusionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break reports that exact id.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) break missingId;
      id = R.id.tv_start;
      // The lookup is generic, so the view found under tv_start must be a ShapeTextView, or the
      // assignment fails with ClassCastException.
      ShapeTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) break missingId;
      // The root element must be a LinearLayout or this cast throws.
      return new OriginActivityIdiomAllusionBinding((LinearLayout) rootView, etInput, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
