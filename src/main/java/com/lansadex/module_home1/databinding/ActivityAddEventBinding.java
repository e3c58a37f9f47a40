/*
 * Binds the add-event layout to typed fields. inflate builds the view tree from activity_add_event
 * and hands it to bind, and the constructor looks up each view once, by id under the root, so the
 * fields point at the views of that one inflation. The screen then reads the title input and the
 * time and tip texts through these fields instead of searching again.
 */
package com.lansadex.module_home1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lansadex.module_home1.R;

public final class ActivityAddEventBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final FrameLayout ad;
  @NonNull public final EditText etTitle;
  @NonNull public final LinearLayout ll2;
  @NonNull public final LinearLayout ll3;
  @NonNull public final LinearLayout ll4;
  @NonNull public final LinearLayout ll5;
  @NonNull public final TextView tvEndTime;
  @NonNull public final TextView tvSave;
  @NonNull public final TextView tvStartTime;
  @NonNull public final TextView tvTip;
  @NonNull public final TextView tvTipType;

  private ActivityAddEventBinding(View root) {
    // The layout's root must be a LinearLayout; any other type makes this cast throw
    // ClassCastException.
    rootView = (LinearLayout) root;
    ad = Views.find(root, R.id.ad);
    etTitle = Views.find(root, R.id.et_title);
    ll2 = Views.find(root, R.id.ll_2);
    ll3 = Views.find(root, R.id.ll_3);
    ll4 = Views.find(root, R.id.ll_4);
    ll5 = Views.find(root, R.id.ll_5);
    tvEndTime = Views.find(root, R.id.tv_end_time);
    tvSave = Views.find(root, R.id.tv_save);
    tvStartTime = Views.find(root, R.id.tv_start_time);
    tvTip = Views.find(root, R.id.tv_tip);
    tvTipType = Views.find(root, R.id.tv_tip_type);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static ActivityAddEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // Giving the parent without attaching lets the inflater build layout params from it, while
    // attaching is decided on the next line.
    View root = inflater.inflate(R.layout.activity_add_event, parent, false);
    // attach true needs a non-null parent, because parent is dereferenced here.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityAddEventBinding bind(@NonNull View rootView) { return new ActivityAddEventBinding(rootView); }
}
