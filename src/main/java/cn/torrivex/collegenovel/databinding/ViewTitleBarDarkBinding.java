/*
 * Wraps the view_title_bar_dark layout, whose root view is itself the Toolbar, so getRoot and the
 * public toolbar field return the same object. The code has the same shape as ViewTitleBarBinding
 * and differs only in the layout resource it inflates. bind does no child lookup; it only checks
 * for null and casts the root.
 */
package cn.torrivex.collegenovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.torrivex.collegenovel.R;

public final class ViewTitleBarDarkBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    private ViewTitleBarDarkBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleBarDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleBarDarkBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes the inflater return the layout root rather than the parent;
        // attaching is done by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_title_bar_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleBarDarkBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than Toolbar fails this cast with ClassCastException.
        Toolbar toolbar = (Toolbar) rootView;

        return new ViewTitleBarDarkBinding((Toolbar) rootView, toolbar);
    }
}
