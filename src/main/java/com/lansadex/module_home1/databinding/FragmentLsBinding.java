/*
 * Binds the fragment_ls layout, with its ad container, calendar, memorandum list, add text and
 * week text, to typed fields. inflate builds the tree and passes it to bind, whose constructor
 * looks up every view once, by id under the root. The calendarView field has the CalendarView type
 * from com.haibin.calendarview, so the view with that id in the layout must be of that class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.haibin.calendarview.CalendarView;
import com.lansadex.module_home1.R;

public final class FragmentLsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final FrameLayout ad;
  @NonNull public final CalendarView calendarView;
  @NonNull public final RecyclerView rvMemorandum;
  @NonNull public final TextView tvAddMemorandum;
  @NonNull public final TextView tvWeek;

  private FragmentLsBinding(View root) {
    // The layout's root must be a LinearLayout, as the constructor casts it.
    rootView = (LinearLayout) root;
    ad = Views.find(root, R.id.ad);
    calendarView = Views.find(root, R.id.calendar_view);
    rvMemorandum = Views.find(root, R.id.rv_memorandum);
    tvAddMemorandum = Views.find(root, R.id.tv_add_memorandum);
    tvWeek = Views.find(root, R.id.tv_week);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static FragmentLsBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static FragmentLsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // The parent is used only for layout params; the next line attaches the root if requested.
    View root = inflater.inflate(R.layout.fragment_ls, parent, false);
    // attach true requires a non-null parent.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentLsBinding bind(@NonNull View rootView) { return new FragmentLsBinding(rootView); }
}
