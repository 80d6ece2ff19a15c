/*
 * Binds the account-safety screen layout: a LinearLayout root, three LinearLayout rows, an
 * included top bar wrapped in LayoutTopBarBinding, and a TextView for the phone. bind searches the
 * three rows first, then topBar, then tv_phone. It builds the binding only after every search
 * succeeds. The first ID that finds nothing is reported by its resource name in a thrown
 * NullPointerException. Both inflate overloads end in bind, so views created either way pass the
 * same checks.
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

public final class FragmentAccountSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three row fields holds a whole LinearLayout row found by ID, not a child inside
   * it.
   */
  @NonNull
  public final LinearLayout linearAccountDestroy;

  @NonNull
  public final LinearLayout linearClearCache;

  @NonNull
  public final LinearLayout linearLoginOut;

  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final TextView tvPhone;

  private FragmentAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearAccountDestroy, @NonNull LinearLayout linearClearCache,
      @NonNull LinearLayout linearLoginOut, @NonNull LayoutTopBarBinding topBar,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.linearAccountDestroy = linearAccountDestroy;
    this.linearClearCache = linearClearCache;
    this.linearLoginOut = linearLoginOut;
    this.topBar = topBar;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent shape the root's layout
    // parameters while the add stays under this method's control. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSafeBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.linear_account_destroy;
      LinearLayout linearAccountDestroy = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountDestroy == null) {
        break missingId;
      }

      id = R.id.linear_clear_cache;
      LinearLayout linearClearCache = ViewBindings.findChildViewById(rootView, id);
      if (linearClearCache == null) {
        break missingId;
      }

      id = R.id.linear_login_out;
      LinearLayout linearLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (linearLoginOut == null) {
        break missingId;
      }

      id = R.id.topBar;
      // topBar is searched after the three rows, so if both linear_login_out and topBar are
      // missing, the message names linear_login_out.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new FragmentAccountSafeBinding((LinearLayout) rootView, linearAccountDestroy,
          linearClearCache, linearLoginOut, binding_topBar, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
