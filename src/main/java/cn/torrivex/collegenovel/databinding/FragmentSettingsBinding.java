/*
 * Binds the settings layout: a LinearLayout root with eight LinearLayout rows, a top bar and one
 * TextView. Both inflate methods end in bind. bind looks up the children in a fixed order and
 * stops at the first one missing. It wraps the top bar in a LayoutTopBarBinding and builds the
 * instance only once all ten lookups have succeeded. Fields are final, so a binding never changes
 * which views it points at.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearAbout;

  @NonNull
  public final LinearLayout linearAccountSafe;

  @NonNull
  public final LinearLayout linearClearCache;

  @NonNull
  public final LinearLayout linearCollectDetailedList;

  @NonNull
  public final LinearLayout linearLoginOut;

  @NonNull
  public final LinearLayout linearNotification;

  @NonNull
  public final LinearLayout linearReadSettings;

  @NonNull
  public final LinearLayout linearThirdDetailedList;

  /**
   * A nested binding rather than a View; reach the bar's own widgets through it.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  /**
   * The only TextView bound here; each of the rows is bound as its LinearLayout container, not as
   * its inner widgets.
   */
  @NonNull
  public final TextView tvCache;

  /**
   * Private, so bind is the one path that creates an instance, and it passes no null argument.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearAbout, @NonNull LinearLayout linearAccountSafe,
      @NonNull LinearLayout linearClearCache, @NonNull LinearLayout linearCollectDetailedList,
      @NonNull LinearLayout linearLoginOut, @NonNull LinearLayout linearNotification,
      @NonNull LinearLayout linearReadSettings, @NonNull LinearLayout linearThirdDetailedList,
      @NonNull LayoutTopBarBinding topBar, @NonNull TextView tvCache) {
    this.rootView = rootView;
    this.linearAbout = linearAbout;
    this.linearAccountSafe = linearAccountSafe;
    this.linearClearCache = linearClearCache;
    this.linearCollectDetailedList = linearCollectDetailedList;
    this.linearLoginOut = linearLoginOut;
    this.linearNotification = linearNotification;
    this.linearReadSettings = linearReadSettings;
    this.linearThirdDetailedList = linearThirdDetailedList;
    this.topBar = topBar;
    this.tvCache = tvCache;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is this layout's top view and not parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; with
    // linear_about missing, nothing after it is tried.
    missingId: {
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

      id = R.id.linear_clear_cache;
      LinearLayout linearClearCache = ViewBindings.findChildViewById(rootView, id);
      if (linearClearCache == null) {
        break missingId;
      }

      id = R.id.linear_collect_detailed_list;
      // A view of a class other than LinearLayout under this id throws ClassCastException at this
      // assignment, not the missing-view exception.
      LinearLayout linearCollectDetailedList = ViewBindings.findChildViewById(rootView, id);
      if (linearCollectDetailedList == null) {
        break missingId;
      }

      id = R.id.linear_login_out;
      LinearLayout linearLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (linearLoginOut == null) {
        break missingId;
      }

      id = R.id.linear_notification;
      LinearLayout linearNotification = ViewBindings.findChildViewById(rootView, id);
      if (linearNotification == null) {
        break missingId;
      }

      id = R.id.linear_read_settings;
      LinearLayout linearReadSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearReadSettings == null) {
        break missingId;
      }

      id = R.id.linear_third_detailed_list;
      LinearLayout linearThirdDetailedList = ViewBindings.findChildViewById(rootView, id);
      if (linearThirdDetailedList == null) {
        break missingId;
      }

      id = R.id.topBar;
      // Fetched as a plain View because the next step wraps it in LayoutTopBarBinding.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before tv_cache is checked, so a fault inside the top bar's binding surfaces before a
      // missing tv_cache would.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, linearAbout, linearAccountSafe,
          linearClearCache, linearCollectDetailedList, linearLoginOut, linearNotification,
          linearReadSettings, linearThirdDetailedList, binding_topBar, tvCache);
    }
    // Turns the failed id into a name such as "cn.torrivex.collegenovel:id/tv_cache" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
