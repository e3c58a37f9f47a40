/*
 * Binds the delete-confirmation dialog's layout, a cancel text and an OK text, to typed fields.
 * inflate builds the tree from dialog_selection_delete and bind looks up both views once, by id.
 * The caller wires the click actions on tvCancel and tvOk.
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

public final class DialogSelectionDeleteBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvCancel;
  @NonNull public final TextView tvOk;

  private DialogSelectionDeleteBinding(View root) {
    // The layout's root must be a LinearLayout, as the constructor casts it.
    rootView = (LinearLayout) root;
    tvCancel = Views.find(root, R.id.tv_cancel);
    tvOk = Views.find(root, R.id.tv_ok);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static DialogSelectionDeleteBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static DialogSelectionDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // The parent only shapes layout params; attaching happens on the next line, if asked for.
    View root = inflater.inflate(R.layout.dialog_selection_delete, parent, false);
    // attach true requires a non-null parent.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogSelectionDeleteBinding bind(@NonNull View rootView) { return new DialogSelectionDeleteBinding(rootView); }
}
