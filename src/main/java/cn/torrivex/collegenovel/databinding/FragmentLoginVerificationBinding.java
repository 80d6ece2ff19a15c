/*
 * Binds the verification login layout: a FrameLayout root holding two EditTexts, a button, a
 * checkbox, the app's VerCodeTextView, several layout containers and an included top bar. bind
 * checks eleven ids in a fixed order, btn_login first and tv_privacy last. It leaves at the first
 * absent id and throws naming it; otherwise it passes all found views to the private constructor.
 * inflate builds the tree from the layout and runs the same bind, so a returned binding has every
 * field set.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;
import cn.torrivex.collegenovel.widget.VerCodeTextView;

public final class FragmentLoginVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerification;

  @NonNull
  public final FrameLayout frameCheck;

  /**
   * Typed as the app's VerCodeTextView, so the view under get_code must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerCodeTextView getCode;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final LinearLayout linearVerification;

  @NonNull
  public final LinearLayout linearWechat;

  /**
   * Nested binding for the included top bar; its inner views are reached through it.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final TextView tvPrivacy;

  private FragmentLoginVerificationBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkAgree, @NonNull EditText etPhone, @NonNull EditText etVerification,
      @NonNull FrameLayout frameCheck, @NonNull VerCodeTextView getCode,
      @NonNull LinearLayout linearPrivacy, @NonNull LinearLayout linearVerification,
      @NonNull LinearLayout linearWechat, @NonNull LayoutTopBarBinding topBar,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkAgree = checkAgree;
    this.etPhone = etPhone;
    this.etVerification = etVerification;
    this.frameCheck = frameCheck;
    this.getCode = getCode;
    this.linearPrivacy = linearPrivacy;
    this.linearVerification = linearVerification;
    this.linearWechat = linearWechat;
    this.topBar = topBar;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root for bind. addView attaches
    // the root afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginVerificationBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.check_agree;
      CheckBox checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verification;
      EditText etVerification = ViewBindings.findChildViewById(rootView, id);
      if (etVerification == null) {
        break missingId;
      }

      id = R.id.frame_check;
      FrameLayout frameCheck = ViewBindings.findChildViewById(rootView, id);
      if (frameCheck == null) {
        break missingId;
      }

      id = R.id.get_code;
      VerCodeTextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.linear_privacy;
      LinearLayout linearPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacy == null) {
        break missingId;
      }

      id = R.id.linear_verification;
      LinearLayout linearVerification = ViewBindings.findChildViewById(rootView, id);
      if (linearVerification == null) {
        break missingId;
      }

      id = R.id.linear_wechat;
      LinearLayout linearWechat = ViewBindings.findChildViewById(rootView, id);
      if (linearWechat == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The top bar is found as a plain View and wrapped by LayoutTopBarBinding.bind before
      // tv_privacy is checked.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // All eleven lookups passed. The cast to FrameLayout throws ClassCastException if the root
      // is another type.
      return new FragmentLoginVerificationBinding((FrameLayout) rootView, btnLogin, checkAgree,
          etPhone, etVerification, frameCheck, getCode, linearPrivacy, linearVerification,
          linearWechat, binding_topBar, tvPrivacy);
    }
    // For example, with et_phone and get_code both missing, id still holds et_phone, since the
    // block was left at that check. getResourceName expands it to the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
