/*
 * Binds the fragment_xj layout to typed fields: an ad container, a content input, a mood list, a
 * date text and a commit text. inflate builds the tree and passes it to bind, whose constructor
 * looks up each view once, by id under the root. Callers fill and read the input only through
 * these fields, which all belong to that one inflation.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lansadex.module_home1.R;

public final class FragmentXjBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final FrameLayout ad;
  @NonNull public final EditText etContent;
  @NonNull public final RecyclerView rvEmoImg;
  @NonNull public final TextView tvCommit;
  @NonNull public final TextView tvDate;

  private FragmentXjBinding(View root) {
    // The layout's root must be a LinearLayout, as the constructor casts it.
    rootView = (LinearLayout) root;
    ad = Views.find(root, R.id.ad);
    etContent = Views.find(root, R.id.et_content);
    rvEmoImg = Views.find(root, R.id.rv_emo_img);
    tvCommit = Views.find(root, R.id.tv_commit);
    tvDate = Views.find(root, R.id.tv_date);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() { return rootView; }

  @NonNull
  public static FragmentXjBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull
  public static FragmentXjBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
    // Inflated without attaching, so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_xj, parent, false);
    // attach true with a null parent fails here.
    if (attach) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentXjBinding bind(@NonNull View rootView) { return new FragmentXjBinding(rootView); }
}
