/*
 * Binds the login layout, a FrameLayout root with a button, a LinearLayout and an included top
 * bar. bind checks these three ids in that order and throws naming the first absent one; otherwise
 * it fills the final fields. inflate builds the tree and runs the same bind.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLocalLogin;

  /**
   * Typed as LinearLayout; the view under iv_sms_login must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivSmsLogin;

  @NonNull
  public final LayoutTopBarBinding topBar;

  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull Button btnLocalLogin,
      @NonNull LinearLayout ivSmsLogin, @NonNull LayoutTopBarBinding topBar) {
    this.rootView = rootView;
    this.btnLocalLogin = btnLocalLogin;
    this.ivSmsLogin = ivSmsLogin;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater so that root is the new layout, not
    // parent. A null parent with attachToParent true cannot be added to.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.btn_local_login;
      Button btnLocalLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLocalLogin == null) {
        break missingId;
      }

      id = R.id.iv_sms_login;
      LinearLayout ivSmsLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsLogin == null) {
        break missingId;
      }

      // topBar is checked last, so if it and btn_local_login are both missing, the message names
      // btn_local_login.
      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      return new FragmentLoginBinding((FrameLayout) rootView, btnLocalLogin, ivSmsLogin,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
