/*
 * Binds the to-do screen's layout to typed fields: an ad container, the calendar, the year-month
 * header with its icon and text, the add and back views, and the event list. inflate builds the
 * tree from activity_wait_do_event_activity and passes it to bind, whose constructor looks up
 * every view once, by id. The calendarView field has the CalendarView type from
 * com.haibin.calendarview, so the layout's view with that id must be of that class.
 */
package com.lansadex.module_home1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.haibin.calendarview.CalendarView;
import com.lansadex.module_home1.R;

public final class ActivityWaitDoEventActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final FrameLayout ad;
  @NonNull public final CalendarView calendarView;
  @NonNull public final TextView ivAdd;
  @NonNull public final TextView ivBack;
  @NonNull public final ImageView ivYearMonth;
  @NonNull public final LinearLayout llYearMonth;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tvYearMonth;

  private ActivityWaitDoEventActivityBinding(View root) {
    // The layout's root must be a LinearLayout, as the constructor casts it.
    rootView = (LinearLayout) root;
    ad = Views.find(root, R.id.ad);
    calendarView = Views.find(root, R.id.calendar_view);
    ivAdd = Views.find(root, R.id.iv_add);
    ivBack = Views.find(root, R.id.iv_back);
    ivYearMonth = Views.find(root, R.id.iv_year_month);
    llYearMonth = Views.find(root, R.id.ll_year_month);
    recyclerView = Views.find(root, R.id.recycler_view);
    tvYearMonth = Views.find(root, R.id.tv_year_month);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static ActivityWaitDoEventActivityBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static ActivityWaitDoEventActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // Inflated without attaching, so the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_wait_do_event_activity, parent, false);
    // attach true requires a non-null parent.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityWaitDoEventActivityBinding bind(@NonNull View rootView) { return new ActivityWaitDoEventActivityBinding(rootView); }
}
