/*
 * Binds the bubble dialog layout: a LinearLayout root with three LinearLayout containers and one
 * TextView found by id. inflate creates it from R.layout.dialog_bubble and calls bind. bind checks
 * linear_have_seen, linear_not_interest, linear_not_like and tv_third_title in that order and
 * throws a NullPointerException naming the first id not found.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

/**
 * 气泡
 */
public final class DialogBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearHaveSeen;

  @NonNull
  public final LinearLayout linearNotInterest;

  @NonNull
  public final LinearLayout linearNotLike;

  @NonNull
  public final TextView tvThirdTitle;

  private DialogBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearHaveSeen, @NonNull LinearLayout linearNotInterest,
      @NonNull LinearLayout linearNotLike, @NonNull TextView tvThirdTitle) {
    this.rootView = rootView;
    this.linearHaveSeen = linearHaveSeen;
    this.linearNotInterest = linearNotInterest;
    this.linearNotLike = linearNotLike;
    this.tvThirdTitle = tvThirdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps attaching under this method's control; parent, if given,
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBubbleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup so the code after the block reports the right one;
    // with linear_not_like missing, two lookups succeed and the message names linear_not_like.
    missingId: {
      id = R.id.linear_have_seen;
      LinearLayout linearHaveSeen = ViewBindings.findChildViewById(rootView, id);
      if (linearHaveSeen == null) {
        break missingId;
      }

      id = R.id.linear_not_interest;
      LinearLayout linearNotInterest = ViewBindings.findChildViewById(rootView, id);
      if (linearNotInterest == null) {
        break missingId;
      }

      id = R.id.linear_not_like;
      LinearLayout linearNotLike = ViewBindings.findChildViewById(rootView, id);
      if (linearNotLike == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new DialogBubbleBinding((LinearLayout) rootView, linearHaveSeen, linearNotInterest,
          linearNotLike, tvThirdTitle);
    }
    // getResourceName turns the missing id into text in the package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
