/*
 * Binds the views of the read-book style dialog layout to typed fields, so callers can reach them
 * without repeated lookups. Each inflate overload inflates the layout and passes its root to bind.
 * bind looks up every required child by ID in a fixed order and builds the instance only if all of
 * them are found. The first ID that yields no view is turned into its resource name and thrown
 * inside a NullPointerException, so a partial binding is never returned. Every field is final and
 * is set once by the private constructor.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;
import cn.torrivex.collegenovel.ui.novel.config.ChineseConverter;
import cn.torrivex.collegenovel.ui.novel.config.TextFontWeightConverter;
import cn.torrivex.collegenovel.widget.ATERadioNoButton;
import cn.torrivex.collegenovel.widget.ATESeekBar;
import cn.torrivex.collegenovel.widget.StrokeTextView;

public final class DialogReadBookStyleBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It holds the same LinearLayout object as the public rootView field,
   * because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextFontWeightConverter flTextBold;

  @NonNull
  public final StrokeTextView flTextFont;

  @NonNull
  public final ATESeekBar fontSizeSeekBar;

  @NonNull
  public final TextView nbTextSize;

  @NonNull
  public final TextView nbTextSize1;

  @NonNull
  public final StrokeTextView nbTextSizeAdd;

  @NonNull
  public final StrokeTextView nbTextSizeDec;

  @NonNull
  public final ATERadioNoButton rbAnim0;

  @NonNull
  public final ATERadioNoButton rbAnim1;

  @NonNull
  public final ATERadioNoButton rbNoAnim;

  @NonNull
  public final ATERadioNoButton rbScrollAnim;

  @NonNull
  public final ATERadioNoButton rbSimulationAnim;

  @NonNull
  public final RadioGroup rgPageAnim;

  /**
   * Public handle on the layout root. It is set from the same cast object as rootView_, not found
   * by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final ChineseConverter tvFontType;

  @NonNull
  public final View vwBg;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each field is
   * non-null as its annotation states.
   */
  private DialogReadBookStyleBinding(@NonNull LinearLayout rootView_,
      @NonNull TextFontWeightConverter flTextBold, @NonNull StrokeTextView flTextFont,
      @NonNull ATESeekBar fontSizeSeekBar, @NonNull TextView nbTextSize,
      @NonNull TextView nbTextSize1, @NonNull StrokeTextView nbTextSizeAdd,
      @NonNull StrokeTextView nbTextSizeDec, @NonNull ATERadioNoButton rbAnim0,
      @NonNull ATERadioNoButton rbAnim1, @NonNull ATERadioNoButton rbNoAnim,
      @NonNull ATERadioNoButton rbScrollAnim, @NonNull ATERadioNoButton rbSimulationAnim,
      @NonNull RadioGroup rgPageAnim, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvStyle, @NonNull ChineseConverter tvFontType, @NonNull View vwBg) {
    this.rootView_ = rootView_;
    this.flTextBold = flTextBold;
    this.flTextFont = flTextFont;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.nbTextSize = nbTextSize;
    this.nbTextSize1 = nbTextSize1;
    this.nbTextSizeAdd = nbTextSizeAdd;
    this.nbTextSizeDec = nbTextSizeDec;
    this.rbAnim0 = rbAnim0;
    this.rbAnim1 = rbAnim1;
    this.rbNoAnim = rbNoAnim;
    this.rbScrollAnim = rbScrollAnim;
    this.rbSimulationAnim = rbSimulationAnim;
    this.rgPageAnim = rgPageAnim;
    this.rootView = rootView;
    this.rvStyle = rvStyle;
    this.tvFontType = tvFontType;
    this.vwBg = vwBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container supplies layout parameters for the
    // root until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadBookStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout parameters
    // from the parent while the adding is done just below. attachToParent must be false when
    // parent is null, because the add is a call on parent.
    View root = inflater.inflate(R.layout.dialog_read_book_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadBookStyleBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, if rb_anim1 is absent, rb_anim0 and every earlier view have
    // already passed, and the message names rb_anim1.
    missingId: {
      id = R.id.fl_text_Bold;
      TextFontWeightConverter flTextBold = ViewBindings.findChildViewById(rootView, id);
      if (flTextBold == null) {
        break missingId;
      }

      id = R.id.fl_text_font;
      StrokeTextView flTextFont = ViewBindings.findChildViewById(rootView, id);
      if (flTextFont == null) {
        break missingId;
      }

      id = R.id.font_size_seek_bar;
      ATESeekBar fontSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.nbTextSize;
      TextView nbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (nbTextSize == null) {
        break missingId;
      }

      id = R.id.nbTextSize1;
      TextView nbTextSize1 = ViewBindings.findChildViewById(rootView, id);
      if (nbTextSize1 == null) {
        break missingId;
      }

      id = R.id.nbTextSizeAdd;
      StrokeTextView nbTextSizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (nbTextSizeAdd == null) {
        break missingId;
      }

      id = R.id.nbTextSizeDec;
      StrokeTextView nbTextSizeDec = ViewBindings.findChildViewById(rootView, id);
      if (nbTextSizeDec == null) {
        break missingId;
      }

      id = R.id.rb_anim0;
      ATERadioNoButton rbAnim0 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnim0 == null) {
        break missingId;
      }

      id = R.id.rb_anim1;
      ATERadioNoButton rbAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAnim1 == null) {
        break missingId;
      }

      id = R.id.rb_no_anim;
      ATERadioNoButton rbNoAnim = ViewBindings.findChildViewById(rootView, id);
      if (rbNoAnim == null) {
        break missingId;
      }

      id = R.id.rb_scroll_anim;
      ATERadioNoButton rbScrollAnim = ViewBindings.findChildViewById(rootView, id);
      if (rbScrollAnim == null) {
        break missingId;
      }

      id = R.id.rb_simulation_anim;
      ATERadioNoButton rbSimulationAnim = ViewBindings.findChildViewById(rootView, id);
      if (rbSimulationAnim == null) {
        break missingId;
      }

      id = R.id.rg_page_anim;
      RadioGroup rgPageAnim = ViewBindings.findChildViewById(rootView, id);
      if (rgPageAnim == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById searches only the views
      // below rootView. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tv_font_type;
      ChineseConverter tvFontType = ViewBindings.findChildViewById(rootView, id);
      if (tvFontType == null) {
        break missingId;
      }

      id = R.id.vw_bg;
      View vwBg = ViewBindings.findChildViewById(rootView, id);
      if (vwBg == null) {
        break missingId;
      }

      // rootView is passed twice, once cast for rootView_ and once as rootView1, so both fields
      // refer to one object.
      return new DialogReadBookStyleBinding((LinearLayout) rootView, flTextBold, flTextFont,
          fontSizeSeekBar, nbTextSize, nbTextSize1, nbTextSizeAdd, nbTextSizeDec, rbAnim0, rbAnim1,
          rbNoAnim, rbScrollAnim, rbSimulationAnim, rgPageAnim, rootView1, rvStyle, tvFontType,
          vwBg);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
