/*
 * Wraps the view_tab_layout layout, whose root view is itself the TabLayout, so the binding
 * exposes one view twice: as the private root returned by getRoot and as the public tabLayout
 * field. inflate builds the view and hands it to bind, which does no child lookup and only checks
 * and casts the root.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torrivex.collegenovel.R;

import com.google.android.material.tabs.TabLayout;

public final class ViewTabLayoutBinding implements ViewBinding {
    @NonNull
    private final TabLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    private ViewTabLayoutBinding(@NonNull TabLayout rootView, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public TabLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned view as the layout root instead of the parent;
        // attaching is done by hand and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTabLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TabLayout fails this cast with ClassCastException.
        TabLayout tabLayout = (TabLayout) rootView;

        return new ViewTabLayoutBinding((TabLayout) rootView, tabLayout);
    }
}
