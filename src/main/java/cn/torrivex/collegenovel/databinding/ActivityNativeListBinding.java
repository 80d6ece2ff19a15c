/*
 * Binds a layout made of a FrameLayout root with a ProgressBar and a RecyclerView. inflate builds
 * it from R.layout.activity_native_list and calls bind, which looks up pb first and rv_native
 * second and constructs the object only if both are found.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

/**
 * 原生列表：进度条和列表
 */
public final class ActivityNativeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvNative;

  private ActivityNativeListBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pb,
      @NonNull RecyclerView rvNative) {
    this.rootView = rootView;
    this.pb = pb;
    this.rvNative = rvNative;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens through addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_native_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides what the error names: if both views were absent, only pb would be
    // reported, because the first break ends the block.
    missingId: {
      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rv_native;
      RecyclerView rvNative = ViewBindings.findChildViewById(rootView, id);
      if (rvNative == null) {
        break missingId;
      }

      // Cast to FrameLayout; the layout root must be that class.
      return new ActivityNativeListBinding((FrameLayout) rootView, pb, rvNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
