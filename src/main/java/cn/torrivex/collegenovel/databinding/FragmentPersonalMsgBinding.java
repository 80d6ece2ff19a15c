/*
 * Binds the views of the personal-information layout to typed, final fields so callers reach each
 * widget without their own lookups. Both inflate methods inflate the layout and end in bind. A
 * caller that already holds an inflated root can call bind directly. bind finds each required
 * child in a fixed order and throws on the first one absent. The view with id topBar is wrapped in
 * its own LayoutTopBarBinding. The private constructor runs only after every lookup has succeeded,
 * so an instance holds every field set and none can be null.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

public final class FragmentPersonalMsgBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same FrameLayout that bind
   * cast from its argument.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameCopy;

  @NonNull
  public final FrameLayout frameEdit;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout linearBirthDate;

  @NonNull
  public final LinearLayout linearGender;

  @NonNull
  public final LinearLayout linearModifyAvatar;

  @NonNull
  public final LinearLayout linearModifyUsername;

  /**
   * This field is a nested binding, not a View; the bar's own widgets are reached through its
   * fields.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvPersonalSign;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  private FragmentPersonalMsgBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameCopy, @NonNull FrameLayout frameEdit, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout linearBirthDate, @NonNull LinearLayout linearGender,
      @NonNull LinearLayout linearModifyAvatar, @NonNull LinearLayout linearModifyUsername,
      @NonNull LayoutTopBarBinding topBar, @NonNull TextView tvBirthday,
      @NonNull TextView tvPersonalSign, @NonNull TextView tvSex, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.frameCopy = frameCopy;
    this.frameEdit = frameEdit;
    this.ivPhoto = ivPhoto;
    this.linearBirthDate = linearBirthDate;
    this.linearGender = linearGender;
    this.linearModifyAvatar = linearModifyAvatar;
    this.linearModifyUsername = linearModifyUsername;
    this.topBar = topBar;
    this.tvBirthday = tvBirthday;
    this.tvPersonalSign = tvPersonalSign;
    this.tvSex = tvSex;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent;
    // a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_personal_msg, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so after a break id names the first missing view
    // in this order; for example, if tv_sex and tv_user_id are both absent, tv_sex is the one
    // reported.
    missingId: {
      id = R.id.frame_copy;
      FrameLayout frameCopy = ViewBindings.findChildViewById(rootView, id);
      if (frameCopy == null) {
        break missingId;
      }

      id = R.id.frame_edit;
      FrameLayout frameEdit = ViewBindings.findChildViewById(rootView, id);
      if (frameEdit == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.linear_birth_date;
      LinearLayout linearBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (linearBirthDate == null) {
        break missingId;
      }

      id = R.id.linear_gender;
      LinearLayout linearGender = ViewBindings.findChildViewById(rootView, id);
      if (linearGender == null) {
        break missingId;
      }

      id = R.id.linear_modify_avatar;
      LinearLayout linearModifyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (linearModifyAvatar == null) {
        break missingId;
      }

      id = R.id.linear_modify_username;
      LinearLayout linearModifyUsername = ViewBindings.findChildViewById(rootView, id);
      if (linearModifyUsername == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Looked up as a plain View because it is wrapped in a binding on the next step rather than
      // stored directly.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_personal_sign;
      TextView tvPersonalSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalSign == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example when the
      // root of a different layout is passed in.
      return new FragmentPersonalMsgBinding((FrameLayout) rootView, frameCopy, frameEdit, ivPhoto,
          linearBirthDate, linearGender, linearModifyAvatar, linearModifyUsername,
          binding_topBar, tvBirthday, tvPersonalSign, tvSex, tvUserId, tvUserName);
    }
    // Reached only through a break. The numeric id is turned into its resource name, so the
    // message reads like "cn.torrivex.collegenovel:id/tv_sex".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches this type sees a layout mismatch
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
