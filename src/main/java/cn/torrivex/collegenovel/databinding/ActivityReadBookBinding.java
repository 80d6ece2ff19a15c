/*
 * Binds the reading screen: a FrameLayout root with a PageView, a ReadMenu, two ImageView cursors,
 * a bottom FrameLayout and a plain View at text_menu_position. inflate builds the tree from
 * R.layout.activity_read_book and hands it to bind, which resolves the six ids in order and throws
 * on the first that is absent. PageView and ReadMenu come from this app's ui.novel packages, so
 * the layout must declare those classes at page_view and read_menu for the typed lookups to
 * succeed.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;
import cn.torrivex.collegenovel.ui.novel.ReadMenu;
import cn.torrivex.collegenovel.ui.novel.page.PageView;

/**
 * 阅读界面
 */
public final class ActivityReadBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cursorLeft;

  @NonNull
  public final ImageView cursorRight;

  @NonNull
  public final FrameLayout frameBottomBanner;

  @NonNull
  public final PageView pageView;

  @NonNull
  public final ReadMenu readMenu;

  /**
   * Kept as a plain View; only View methods apply to it without a cast.
   */
  @NonNull
  public final View textMenuPosition;

  private ActivityReadBookBinding(@NonNull FrameLayout rootView, @NonNull ImageView cursorLeft,
      @NonNull ImageView cursorRight, @NonNull FrameLayout frameBottomBanner,
      @NonNull PageView pageView, @NonNull ReadMenu readMenu, @NonNull View textMenuPosition) {
    this.rootView = rootView;
    this.cursorLeft = cursorLeft;
    this.cursorRight = cursorRight;
    this.frameBottomBanner = frameBottomBanner;
    this.pageView = pageView;
    this.readMenu = readMenu;
    this.textMenuPosition = textMenuPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, if any, gives layout parameters, and addView
    // attaches only when asked.
    View root = inflater.inflate(R.layout.activity_read_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup; if cursor_left and cursor_right exist but frame_bottom_banner
    // does not, the break leaves id at frame_bottom_banner and the message names it.
    missingId: {
      id = R.id.cursor_left;
      ImageView cursorLeft = ViewBindings.findChildViewById(rootView, id);
      if (cursorLeft == null) {
        break missingId;
      }

      id = R.id.cursor_right;
      ImageView cursorRight = ViewBindings.findChildViewById(rootView, id);
      if (cursorRight == null) {
        break missingId;
      }

      id = R.id.frame_bottom_banner;
      FrameLayout frameBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBottomBanner == null) {
        break missingId;
      }

      id = R.id.page_view;
      // The variable fixes the type; a different class at page_view fails with ClassCastException,
      // not through the missing-id path.
      PageView pageView = ViewBindings.findChildViewById(rootView, id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.read_menu;
      ReadMenu readMenu = ViewBindings.findChildViewById(rootView, id);
      if (readMenu == null) {
        break missingId;
      }

      id = R.id.text_menu_position;
      View textMenuPosition = ViewBindings.findChildViewById(rootView, id);
      if (textMenuPosition == null) {
        break missingId;
      }

      // Built only after all six views are found non-null, matching the constructor's @NonNull
      // parameters.
      return new ActivityReadBookBinding((FrameLayout) rootView, cursorLeft, cursorRight,
          frameBottomBanner, pageView, readMenu, textMenuPosition);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
