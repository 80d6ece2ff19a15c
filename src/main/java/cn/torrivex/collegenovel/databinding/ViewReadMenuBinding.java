/*
 * Holds typed references to the 25 child views of the view_read_menu layout, so callers can reach
 * them without repeated lookups. Instances come only from the static factories. inflate builds the
 * layout's view tree and hands its root to bind. bind looks up each required child by id and
 * passes them all to the private constructor. If any required child is absent, bind throws before
 * a binding exists, so every public field on a returned binding is non-null and set once.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;
import cn.torrivex.collegenovel.widget.ATESeekBar;
import cn.torrivex.collegenovel.widget.TitleBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewReadMenuBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot as a ConstraintLayout; bind
   * casts to that type, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final FloatingActionButton fabNightTheme;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final AppCompatImageView ivCatalog;

  @NonNull
  public final AppCompatImageView ivFont;

  @NonNull
  public final AppCompatImageView ivReadAloud;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llBottomBg;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llFloatingButton;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llReadAloud;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * seekReadPage and titleBar use this app's own widget classes, so the view at each of their ids
   * must be an instance of that class or bind fails on the cast.
   */
  @NonNull
  public final ATESeekBar seekReadPage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvReadAloud;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final View vwBg;

  @NonNull
  public final View vwMenuBg;

  @NonNull
  public final View vwNavigationBar;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is a found view; it
   * just stores them.
   */
  private ViewReadMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull FloatingActionButton fabNightTheme,
      @NonNull FloatingActionButton fabSearch, @NonNull AppCompatImageView ivCatalog,
      @NonNull AppCompatImageView ivFont, @NonNull AppCompatImageView ivReadAloud,
      @NonNull AppCompatImageView ivSetting, @NonNull LinearLayout llBottomBg,
      @NonNull LinearLayout llCatalog, @NonNull LinearLayout llFloatingButton,
      @NonNull LinearLayout llFont, @NonNull LinearLayout llReadAloud,
      @NonNull LinearLayout llSetting, @NonNull ATESeekBar seekReadPage,
      @NonNull TitleBar titleBar, @NonNull TextView tvCatalog, @NonNull TextView tvChapterName,
      @NonNull TextView tvFont, @NonNull TextView tvNext, @NonNull TextView tvPre,
      @NonNull TextView tvReadAloud, @NonNull TextView tvSetting, @NonNull View vwBg,
      @NonNull View vwMenuBg, @NonNull View vwNavigationBar) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.fabNightTheme = fabNightTheme;
    this.fabSearch = fabSearch;
    this.ivCatalog = ivCatalog;
    this.ivFont = ivFont;
    this.ivReadAloud = ivReadAloud;
    this.ivSetting = ivSetting;
    this.llBottomBg = llBottomBg;
    this.llCatalog = llCatalog;
    this.llFloatingButton = llFloatingButton;
    this.llFont = llFont;
    this.llReadAloud = llReadAloud;
    this.llSetting = llSetting;
    this.seekReadPage = seekReadPage;
    this.titleBar = titleBar;
    this.tvCatalog = tvCatalog;
    this.tvChapterName = tvChapterName;
    this.tvFont = tvFont;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.tvReadAloud = tvReadAloud;
    this.tvSetting = tvSetting;
    this.vwBg = vwBg;
    this.vwMenuBg = vwMenuBg;
    this.vwNavigationBar = vwNavigationBar;
  }

  /**
   * Returns the same root that bind received, which is the view a caller adds to a parent when it
   * inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not turned into LayoutParams, and the
   * caller must supply them when adding the root somewhere.
   */
  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and bind needs that root. The parent is still used to build matching LayoutParams,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_read_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the lookup
    // that failed.
    int id;
    // The lookups run in a fixed order, and a null result breaks out of the block, skipping the
    // return, so only the first missing view in this sequence is reported. For example, if
    // bottom_menu is found but fabNightTheme is not, id equals R.id.fabNightTheme when control
    // reaches the code after the block.
    missingId: {
      id = R.id.bottom_menu;
      // findChildViewById searches the views under the root and returns null when none has the id.
      // The assignment casts the result, so a view of the wrong type at an id throws
      // ClassCastException instead of breaking.
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.fabNightTheme;
      FloatingActionButton fabNightTheme = ViewBindings.findChildViewById(rootView, id);
      if (fabNightTheme == null) {
        break missingId;
      }

      id = R.id.fabSearch;
      FloatingActionButton fabSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      AppCompatImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_font;
      AppCompatImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.iv_read_aloud;
      AppCompatImageView ivReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (ivReadAloud == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bg;
      LinearLayout llBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBg == null) {
        break missingId;
      }

      id = R.id.ll_catalog;
      LinearLayout llCatalog = ViewBindings.findChildViewById(rootView, id);
      if (llCatalog == null) {
        break missingId;
      }

      id = R.id.ll_floating_button;
      LinearLayout llFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (llFloatingButton == null) {
        break missingId;
      }

      id = R.id.ll_font;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.ll_read_aloud;
      LinearLayout llReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (llReadAloud == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.seek_read_page;
      ATESeekBar seekReadPage = ViewBindings.findChildViewById(rootView, id);
      if (seekReadPage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.tv_read_aloud;
      TextView tvReadAloud = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAloud == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      View vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      id = R.id.vw_menu_bg;
      View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vwMenuBg == null) {
        break missingId;
      }

      id = R.id.vwNavigationBar;
      View vwNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (vwNavigationBar == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view; the root cast needs the layout's top-level
      // view to be a ConstraintLayout.
      return new ViewReadMenuBinding((ConstraintLayout) rootView, bottomMenu, fabNightTheme,
          fabSearch, ivCatalog, ivFont, ivReadAloud, ivSetting, llBottomBg, llCatalog,
          llFloatingButton, llFont, llReadAloud, llSetting, seekReadPage, titleBar, tvCatalog,
          tvChapterName, tvFont, tvNext, tvPre, tvReadAloud, tvSetting, vwBg, vwMenuBg,
          vwNavigationBar);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, which keeps the non-null contract on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
