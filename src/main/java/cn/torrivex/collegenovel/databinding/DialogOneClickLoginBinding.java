/*
 * Binds the dialog_one_click_login layout to seven views found by id under a FrameLayout root: a
 * button, a check box, a close image, a privacy row and three text views. inflate creates the tree
 * and passes it to bind. bind runs the lookups in a fixed order and returns a binding only when
 * all seven are present; otherwise it throws, naming the first missing id.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

public final class DialogOneClickLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLocalLogin;

  /**
   * Typed as CheckBox, so the view with id check_agree must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final TextView tvLocalPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSlogan;

  private DialogOneClickLoginBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnLocalLogin, @NonNull CheckBox checkAgree,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout linearPrivacy,
      @NonNull TextView tvLocalPhone, @NonNull TextView tvPrivacy, @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.btnLocalLogin = btnLocalLogin;
    this.checkAgree = checkAgree;
    this.ivDialogClose = ivDialogClose;
    this.linearPrivacy = linearPrivacy;
    this.tvLocalPhone = tvLocalPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneClickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places getRoot() itself, and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneClickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root take that parent's layout
    // params without being added twice. Attaching is then done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_one_click_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneClickLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so after a break it names the view not found;
    // findChildViewById searches below rootView only.
    missingId: {
      id = R.id.btn_local_login;
      Button btnLocalLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLocalLogin == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.linear_privacy;
      LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_local_phone;
      TextView tvLocalPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      return new DialogOneClickLoginBinding((FrameLayout) rootView, btnLocalLogin, checkAgree,
          ivDialogClose, linearPrivacy, tvLocalPhone, tvPrivacy, tvSlogan);
    }
    // Example: with btn_local_login and check_agree present but iv_dialog_close absent, the third
    // lookup breaks with id equal to R.id.iv_dialog_close, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
