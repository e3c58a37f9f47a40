/*
 * Binds the main screen's layout, one tab text per page plus the pager, to typed fields. inflate
 * builds the tree from activity_main and passes it to bind, whose constructor looks up every view
 * once, by id. MainActivity pairs the three tab fields with pages in the order home, tool, mine.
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
import androidx.viewpager.widget.ViewPager;
import com.lansadex.module_home1.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvTabHome;
  @NonNull public final TextView tvTabMine;
  @NonNull public final TextView tvTabTool;
  @NonNull public final ViewPager viewPager;

  private ActivityMainBinding(View root) {
    // The layout's root must be a LinearLayout, because the constructor casts it.
    rootView = (LinearLayout) root;
    tvTabHome = Views.find(root, R.id.tv_tab_home);
    tvTabMine = Views.find(root, R.id.tv_tab_mine);
    tvTabTool = Views.find(root, R.id.tv_tab_tool);
    viewPager = Views.find(root, R.id.view_pager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // The parent only supplies layout params here; the root is added on the next line, and only if
    // attach is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attach true requires a non-null parent.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) { return new ActivityMainBinding(rootView); }
}
