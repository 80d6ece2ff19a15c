/*
 * Turns the layout_native_self layout into a binding object. The layout is a RelativeLayout
 * holding ad title, description, image, logo, close and install views, plus several other text
 * views and containers. inflate builds the views detached, attaches the root when asked, and hands
 * it to bind. bind searches for eighteen ids in a fixed order and either passes every found view
 * to the private constructor or throws on the first one missing. getRoot returns the same
 * RelativeLayout that bind received.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

import com.anythink.nativead.api.ATNativeImageView;

/**
 * Typed handles to the views of layout_native_self. Every field is non-null because bind
 * builds an instance only after all eighteen child ids resolve, so callers need no null checks.
 */
public final class LayoutNativeSelfBinding implements ViewBinding {
  /**
   * The root is kept as the concrete RelativeLayout so getRoot can return that type without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView developerTest;

  @NonNull
  public final TextView functionTest;

  @NonNull
  public final ImageView nativeAdClose;

  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final TextView nativeAdFrom;

  @NonNull
  public final FrameLayout nativeAdImage;

  @NonNull
  public final TextView nativeAdInstallBtn;

  /**
   * This is the only field whose type comes from the com.anythink ad library. bind requires the
   * view with id native_ad_logo to be an ATNativeImageView.
   */
  @NonNull
  public final ATNativeImageView nativeAdLogo;

  @NonNull
  public final FrameLayout nativeAdLogoContainer;

  @NonNull
  public final FrameLayout nativeAdShakeViewContainer;

  @NonNull
  public final FrameLayout nativeAdSlideViewContainer;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final ImageView nativeSelfAdlogo;

  @NonNull
  public final TextView permissionTest;

  @NonNull
  public final TextView privacyTest;

  @NonNull
  public final LinearLayout sixInfo;

  @NonNull
  public final TextView versionTest;

  /**
   * The arguments follow the same alphabetical order as the fields and as the lookups in bind.
   * Swapping two arguments of the same type, such as two TextViews, would still compile but would
   * bind the wrong views.
   */
  private LayoutNativeSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView developerTest, @NonNull TextView functionTest,
      @NonNull ImageView nativeAdClose, @NonNull FrameLayout nativeAdContentImageArea,
      @NonNull TextView nativeAdDesc, @NonNull TextView nativeAdFrom,
      @NonNull FrameLayout nativeAdImage, @NonNull TextView nativeAdInstallBtn,
      @NonNull ATNativeImageView nativeAdLogo, @NonNull FrameLayout nativeAdLogoContainer,
      @NonNull FrameLayout nativeAdShakeViewContainer,
      @NonNull FrameLayout nativeAdSlideViewContainer, @NonNull TextView nativeAdTitle,
      @NonNull ImageView nativeSelfAdlogo, @NonNull TextView permissionTest,
      @NonNull TextView privacyTest, @NonNull LinearLayout sixInfo, @NonNull TextView versionTest) {
    this.rootView = rootView;
    this.developerTest = developerTest;
    this.functionTest = functionTest;
    this.nativeAdClose = nativeAdClose;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdFrom = nativeAdFrom;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdLogo = nativeAdLogo;
    this.nativeAdLogoContainer = nativeAdLogoContainer;
    this.nativeAdShakeViewContainer = nativeAdShakeViewContainer;
    this.nativeAdSlideViewContainer = nativeAdSlideViewContainer;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeSelfAdlogo = nativeSelfAdlogo;
    this.permissionTest = permissionTest;
    this.privacyTest = privacyTest;
    this.sixInfo = sixInfo;
    this.versionTest = versionTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant return gives callers the RelativeLayout type directly, while code that holds a
    // plain ViewBinding sees it as a View.
    return rootView;
  }

  @NonNull
  public static LayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's layout_ attributes on the root are not turned into layout
    // params. The container the caller later adds the view to has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent build layout params for the root, while
    // the call still returns the root itself rather than parent.
    View root = inflater.inflate(R.layout.layout_native_self, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeSelfBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById checks the root's descendants but not the root itself, so an id placed
      // on the RelativeLayout would not satisfy a lookup.
      id = R.id.developer_test;
      TextView developerTest = ViewBindings.findChildViewById(rootView, id);
      if (developerTest == null) {
        break missingId;
      }

      id = R.id.function_test;
      TextView functionTest = ViewBindings.findChildViewById(rootView, id);
      if (functionTest == null) {
        break missingId;
      }

      id = R.id.native_ad_close;
      ImageView nativeAdClose = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdClose == null) {
        break missingId;
      }

      id = R.id.native_ad_content_image_area;
      FrameLayout nativeAdContentImageArea = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      id = R.id.native_ad_desc;
      TextView nativeAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_from;
      TextView nativeAdFrom = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrom == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      FrameLayout nativeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_install_btn;
      TextView nativeAdInstallBtn = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_logo;
      // The target type comes from the assignment. A view with this id but of another class throws
      // ClassCastException here instead of breaking out with its id.
      ATNativeImageView nativeAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogo == null) {
        break missingId;
      }

      id = R.id.native_ad_logo_container;
      FrameLayout nativeAdLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLogoContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_shake_view_container;
      FrameLayout nativeAdShakeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdShakeViewContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_slide_view_container;
      FrameLayout nativeAdSlideViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSlideViewContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.native_self_adlogo;
      ImageView nativeSelfAdlogo = ViewBindings.findChildViewById(rootView, id);
      if (nativeSelfAdlogo == null) {
        break missingId;
      }

      id = R.id.permission_test;
      TextView permissionTest = ViewBindings.findChildViewById(rootView, id);
      if (permissionTest == null) {
        break missingId;
      }

      id = R.id.privacy_test;
      TextView privacyTest = ViewBindings.findChildViewById(rootView, id);
      if (privacyTest == null) {
        break missingId;
      }

      // The order of these checks only decides which id the message names when several are
      // missing. For example, with native_ad_desc and six_info both absent, the message names
      // native_ad_desc.
      id = R.id.six_info;
      LinearLayout sixInfo = ViewBindings.findChildViewById(rootView, id);
      if (sixInfo == null) {
        break missingId;
      }

      id = R.id.version_test;
      TextView versionTest = ViewBindings.findChildViewById(rootView, id);
      if (versionTest == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all eighteen
      // lookups have already passed.
      return new LayoutNativeSelfBinding((RelativeLayout) rootView, developerTest, functionTest,
          nativeAdClose, nativeAdContentImageArea, nativeAdDesc, nativeAdFrom, nativeAdImage,
          nativeAdInstallBtn, nativeAdLogo, nativeAdLogoContainer, nativeAdShakeViewContainer,
          nativeAdSlideViewContainer, nativeAdTitle, nativeSelfAdlogo, permissionTest, privacyTest,
          sixInfo, versionTest);
    }
    // getResourceName gives the full "package:type/entry" form. For example, if native_ad_title is
    // absent the name is "cn.torrivex.collegenovel:id/native_ad_title".
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is raised on purpose rather than by dereferencing null, so its
    // message can carry the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
