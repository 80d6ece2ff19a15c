/*
 * Wraps the view_title_bar layout, whose root view is itself the Toolbar, so getRoot and the
 * public toolbar field return the same object. inflate builds the view and passes it to bind,
 * which does no child lookup and only checks for null and casts the root.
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

public final class ViewTitleBarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    private ViewTitleBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes the inflater return the layout root, not the parent; attaching
        // is done by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTitleBarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a Toolbar fails this cast with ClassCastException.
        Toolbar toolbar = (Toolbar) rootView;

        return new ViewTitleBarBinding((Toolbar) rootView, toolbar);
    }
}
