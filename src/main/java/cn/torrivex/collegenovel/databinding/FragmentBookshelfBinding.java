/*
 * Binds the bookshelf layout: a FrameLayout root with a MagicIndicator, a TextView, a ViewPager
 * and a plain View. bind checks magic_indicator, tv_read_record_manage, viewPager and
 * view_status_fill in that order, and builds the binding only when all four are found. Otherwise
 * the first missing ID is turned into its resource name and thrown inside a NullPointerException.
 * Nothing here connects the indicator to the pager, so callers must link them.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.torrivex.collegenovel.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBookshelfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvReadRecordManage;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View viewStatusFill;

  private FragmentBookshelfBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvReadRecordManage,
      @NonNull ViewPager viewPager, @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tvReadRecordManage = tvReadRecordManage;
    this.viewPager = viewPager;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given. The add below happens only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_read_record_manage;
      TextView tvReadRecordManage = ViewBindings.findChildViewById(rootView, id);
      if (tvReadRecordManage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_status_fill;
      // As the last lookup, view_status_fill is reported only when the three earlier views were
      // all found.
      View viewStatusFill = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusFill == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentBookshelfBinding((FrameLayout) rootView, magicIndicator,
          tvReadRecordManage, viewPager, viewStatusFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
