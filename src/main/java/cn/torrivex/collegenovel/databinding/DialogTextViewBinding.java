/*
 * Binds the text-view dialog layout, a ConstraintLayout root holding a BadgeView and an
 * InertiaScrollTextView, to typed fields. inflate creates the layout and passes its root to bind.
 * bind checks badge_view and then text_view, and returns a binding only when both exist. Otherwise
 * it throws a NullPointerException that names the first missing ID.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;
import cn.torrivex.collegenovel.widget.BadgeView;
import cn.torrivex.collegenovel.widget.InertiaScrollTextView;

public final class DialogTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final InertiaScrollTextView textView;

  private DialogTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView badgeView, @NonNull InertiaScrollTextView textView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added here with addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.dialog_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextViewBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its ID.
    int id;
    // badge_view is searched before text_view, so when both are absent the message names
    // badge_view.
    missingId: {
      id = R.id.badge_view;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.text_view;
      InertiaScrollTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast, not searched, and a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new DialogTextViewBinding((ConstraintLayout) rootView, badgeView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
