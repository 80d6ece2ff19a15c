/*
 * Binds the dialog_go_appraise layout, whose root is a ConstraintLayout, to six views looked up by
 * id plus clBg. inflate builds the tree and passes it to bind. bind fills each field in a fixed
 * order and either returns a complete binding or throws a NullPointerException that names the
 * first missing id.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

public final class DialogGoAppraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView content;

  /**
   * Typed as ConstraintLayout, so the view with id imageView2 must be one, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAppraise;

  @NonNull
  public final TextView tvCancel;

  private DialogGoAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull TextView content,
      @NonNull ConstraintLayout imageView2, @NonNull ImageView imageView3, @NonNull TextView title,
      @NonNull TextView tvAppraise, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.content = content;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.title = title;
    this.tvAppraise = tvAppraise;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; attaching happens next and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_go_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoAppraiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the cast root, because findChildViewById searches only below rootView and would
      // never match the root's own id. This cast runs first, so a root that is not a
      // ConstraintLayout throws before any id is checked.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ConstraintLayout imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_appraise;
      TextView tvAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraise == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogGoAppraiseBinding((ConstraintLayout) rootView, clBg, content, imageView2,
          imageView3, title, tvAppraise, tvCancel);
    }
    // For example, if content and imageView2 are found but imageView3 is not, id is
    // R.id.imageView3 and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
