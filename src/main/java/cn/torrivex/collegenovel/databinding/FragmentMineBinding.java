/*
 * Turns the fragment_mine layout into an object that exposes twenty-two of its views as typed
 * public fields under a FrameLayout root. The inflate overloads create the view tree and pass its
 * root to bind. bind looks up each view by id in a fixed sequence and calls the private
 * constructor only after all of them are found. A missing view stops binding at once with a
 * NullPointerException that names the resource, so callers never see a partly filled object.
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
import cn.torrivex.collegenovel.widget.ATESwitch;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose return type narrows the ViewBinding result
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameComplain;

  @NonNull
  public final FrameLayout frameNight;

  @NonNull
  public final ImageView ivNight;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout linearAbout;

  @NonNull
  public final LinearLayout linearAccountSafe;

  @NonNull
  public final LinearLayout linearContact;

  @NonNull
  public final LinearLayout linearEncourage;

  @NonNull
  public final LinearLayout linearFeedback;

  @NonNull
  public final LinearLayout linearMineDownload;

  @NonNull
  public final LinearLayout linearNotification;

  @NonNull
  public final LinearLayout linearReadHistory;

  @NonNull
  public final LinearLayout linearReadLike;

  @NonNull
  public final LinearLayout linearRecommend;

  @NonNull
  public final LinearLayout linearShareApp;

  @NonNull
  public final LinearLayout linearUpdate;

  @NonNull
  public final LinearLayout linearUserInfo;

  /**
   * Declared as the app's own ATESwitch class, so bind's assignment casts the found view to it. A
   * view of another class under switch_recommend throws ClassCastException rather than reaching
   * the missing-view branch.
   */
  @NonNull
  public final ATESwitch switchRecommend;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as plain View, so any view class under view_status_fill satisfies the lookup.
   */
  @NonNull
  public final View viewStatusFill;

  /**
   * Private so that bind is the only way to build an instance, and bind passes only non-null
   * views.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameComplain, @NonNull FrameLayout frameNight, @NonNull ImageView ivNight,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout linearAbout,
      @NonNull LinearLayout linearAccountSafe, @NonNull LinearLayout linearContact,
      @NonNull LinearLayout linearEncourage, @NonNull LinearLayout linearFeedback,
      @NonNull LinearLayout linearMineDownload, @NonNull LinearLayout linearNotification,
      @NonNull LinearLayout linearReadHistory, @NonNull LinearLayout linearReadLike,
      @NonNull LinearLayout linearRecommend, @NonNull LinearLayout linearShareApp,
      @NonNull LinearLayout linearUpdate, @NonNull LinearLayout linearUserInfo,
      @NonNull ATESwitch switchRecommend, @NonNull TextView tvUpdateInfo,
      @NonNull TextView tvUserInfo, @NonNull TextView tvUserName, @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.frameComplain = frameComplain;
    this.frameNight = frameNight;
    this.ivNight = ivNight;
    this.ivPhoto = ivPhoto;
    this.linearAbout = linearAbout;
    this.linearAccountSafe = linearAccountSafe;
    this.linearContact = linearContact;
    this.linearEncourage = linearEncourage;
    this.linearFeedback = linearFeedback;
    this.linearMineDownload = linearMineDownload;
    this.linearNotification = linearNotification;
    this.linearReadHistory = linearReadHistory;
    this.linearReadLike = linearReadLike;
    this.linearRecommend = linearRecommend;
    this.linearShareApp = linearShareApp;
    this.linearUpdate = linearUpdate;
    this.linearUserInfo = linearUserInfo;
    this.switchRecommend = switchRecommend;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the returned root
    // carries none until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced false here so the inflater only uses parent for layout params.
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id still holds the resource being
    // searched for. Views are found at any depth below rootView, but rootView itself is not
    // checked.
    missingId: {
      id = R.id.frame_complain;
      // A lookup returns null when no view below rootView carries the id. A view with the id but a
      // different class instead throws ClassCastException on this assignment.
      FrameLayout frameComplain = ViewBindings.findChildViewById(rootView, id);
      if (frameComplain == null) {
        break missingId;
      }

      id = R.id.frame_night;
      FrameLayout frameNight = ViewBindings.findChildViewById(rootView, id);
      if (frameNight == null) {
        break missingId;
      }

      id = R.id.iv_night;
      ImageView ivNight = ViewBindings.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Thirteen LinearLayout rows follow, all required. Removing any of them from the layout
      // makes every bind call fail rather than leaving that field null.
      id = R.id.linear_about;
      LinearLayout linearAbout = ViewBindings.findChildViewById(rootView, id);
      if (linearAbout == null) {
        break missingId;
      }

      id = R.id.linear_account_safe;
      LinearLayout linearAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountSafe == null) {
        break missingId;
      }

      id = R.id.linear_contact;
      LinearLayout linearContact = ViewBindings.findChildViewById(rootView, id);
      if (linearContact == null) {
        break missingId;
      }

      id = R.id.linear_encourage;
      LinearLayout linearEncourage = ViewBindings.findChildViewById(rootView, id);
      if (linearEncourage == null) {
        break missingId;
      }

      id = R.id.linear_feedback;
      LinearLayout linearFeedback = ViewBindings.findChildViewById(rootView, id);
      if (linearFeedback == null) {
        break missingId;
      }

      id = R.id.linear_mine_download;
      LinearLayout linearMineDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearMineDownload == null) {
        break missingId;
      }

      id = R.id.linear_notification;
      LinearLayout linearNotification = ViewBindings.findChildViewById(rootView, id);
      if (linearNotification == null) {
        break missingId;
      }

      id = R.id.linear_read_history;
      LinearLayout linearReadHistory = ViewBindings.findChildViewById(rootView, id);
      if (linearReadHistory == null) {
        break missingId;
      }

      id = R.id.linear_read_like;
      LinearLayout linearReadLike = ViewBindings.findChildViewById(rootView, id);
      if (linearReadLike == null) {
        break missingId;
      }

      id = R.id.linear_recommend;
      LinearLayout linearRecommend = ViewBindings.findChildViewById(rootView, id);
      if (linearRecommend == null) {
        break missingId;
      }

      id = R.id.linear_share_app;
      LinearLayout linearShareApp = ViewBindings.findChildViewById(rootView, id);
      if (linearShareApp == null) {
        break missingId;
      }

      id = R.id.linear_update;
      LinearLayout linearUpdate = ViewBindings.findChildViewById(rootView, id);
      if (linearUpdate == null) {
        break missingId;
      }

      id = R.id.linear_user_info;
      LinearLayout linearUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearUserInfo == null) {
        break missingId;
      }

      id = R.id.switch_recommend;
      ATESwitch switchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchRecommend == null) {
        break missingId;
      }

      // Three TextViews follow and differ from each other only by id, so swapped ids in the layout
      // would bind them to the wrong fields without any error.
      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_status_fill;
      // This is the last of the twenty-two checks; reaching the constructor below requires every
      // earlier lookup to have succeeded.
      View viewStatusFill = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusFill == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout whose root is not a FrameLayout throws
      // ClassCastException here even after every child is found.
      return new FragmentMineBinding((FrameLayout) rootView, frameComplain, frameNight, ivNight,
          ivPhoto, linearAbout, linearAccountSafe, linearContact, linearEncourage, linearFeedback,
          linearMineDownload, linearNotification, linearReadHistory, linearReadLike, linearRecommend,
          linearShareApp, linearUpdate, linearUserInfo, switchRecommend, tvUpdateInfo, tvUserInfo,
          tvUserName, viewStatusFill);
    }
    // getResourceName expands the int id into a full name. If, say, tv_user_name is absent, id
    // still equals R.id.tv_user_name and the message ends in id/tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
