/*
 * Binds the layout for reading a saved memorandum to typed fields: the content input, the mood
 * list, the date, and the commit, delete and back views. inflate builds the tree from
 * activity_read_memorandum and bind runs the constructor, which looks up each view by id once.
 * Callers then fill and read the screen only through these fields.
 */
package com.lansadex.module_home1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lansadex.module_home1.R;

public final class ActivityReadMemorandumBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final EditText etContent;
  @NonNull public final TextView ivBack;
  @NonNull public final RecyclerView rvEmoImg;
  @NonNull public final TextView tvCommit;
  @NonNull public final TextView tvDate;
  @NonNull public final TextView tvDelete;

  private ActivityReadMemorandumBinding(View root) {
    // The layout's root must be a LinearLayout, as the constructor casts it.
    rootView = (LinearLayout) root;
    etContent = Views.find(root, R.id.et_content);
    ivBack = Views.find(root, R.id.iv_back);
    rvEmoImg = Views.find(root, R.id.rv_emo_img);
    tvCommit = Views.find(root, R.id.tv_commit);
    tvDate = Views.find(root, R.id.tv_date);
    tvDelete = Views.find(root, R.id.tv_delete);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static ActivityReadMemorandumBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static ActivityReadMemorandumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // The parent is used only for layout params; the root is attached on the next line if
    // requested.
    View root = inflater.inflate(R.layout.activity_read_memorandum, parent, false);
    // attach true requires a non-null parent.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityReadMemorandumBinding bind(@NonNull View rootView) { return new ActivityReadMemorandumBinding(rootView); }
}
