/*
 * Binds the fragment_welcome layout, whose FrameLayout root holds two buttons, two RecyclerViews,
 * a SwipeRefreshLayout, a count TextView and a plain View. Callers either inflate through one of
 * the two inflate overloads or pass an existing root to bind. Every path ends in bind, which
 * resolves all seven children once and stores them in final public fields. After construction the
 * fields never change, so callers can read them without null checks, and a layout missing any
 * child never yields a binding.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.torrivex.collegenovel.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnEnsure;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final RecyclerView primaryRv;

  @NonNull
  public final RecyclerView secondaryRv;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvClassificationCount;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStatusFill;

  private FragmentWelcomeBinding(@NonNull FrameLayout rootView, @NonNull Button btnEnsure,
      @NonNull Button btnSkip, @NonNull RecyclerView primaryRv, @NonNull RecyclerView secondaryRv,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvClassificationCount,
      @NonNull View viewStatusFill) {
    this.rootView = rootView;
    this.btnEnsure = btnEnsure;
    this.btnSkip = btnSkip;
    this.primaryRv = primaryRv;
    this.secondaryRv = secondaryRv;
    this.swipe = swipe;
    this.tvClassificationCount = tvClassificationCount;
    this.viewStatusFill = viewStatusFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without layout parameters from any container and
   * is left unattached.
   */
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: the parent only supplies layout parameters
    // here. Attaching is done by the addView call below, which requires a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in field order, so the earliest absent child is the one named. For example,
    // with both primary_rv and swipe missing, id still holds primary_rv when the block is left.
    missingId: {
      id = R.id.btn_ensure;
      Button btnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.primary_rv;
      RecyclerView primaryRv = ViewBindings.findChildViewById(rootView, id);
      if (primaryRv == null) {
        break missingId;
      }

      id = R.id.secondary_rv;
      RecyclerView secondaryRv = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRv == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_classification_count;
      TextView tvClassificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificationCount == null) {
        break missingId;
      }

      id = R.id.view_status_fill;
      View viewStatusFill = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusFill == null) {
        break missingId;
      }

      return new FragmentWelcomeBinding((FrameLayout) rootView, btnEnsure, btnSkip, primaryRv,
          secondaryRv, swipe, tvClassificationCount, viewStatusFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
