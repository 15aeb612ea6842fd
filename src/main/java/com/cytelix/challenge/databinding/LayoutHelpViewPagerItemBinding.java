/*
 * Binds layout_help_view_pager_item, a FrameLayout root holding one required ImageView. Either
 * inflate overload loads the layout and passes its root to bind. bind finds the image by id and
 * builds the binding, or throws if the image is absent.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * A view binding class for the layout file {@code layout_help_view_pager_item.xml}.
 */
public final class LayoutHelpViewPagerItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    private LayoutHelpViewPagerItemBinding(@NonNull FrameLayout rootView,
                                           @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHelpViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHelpViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_help_view_pager_item, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException; the single-argument overload passes null with false, so it never
        // attaches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHelpViewPagerItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This id comes from the pushups package's R class, not the imported one.
            id = com.cytelix.challenge.pushups.R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new LayoutHelpViewPagerItemBinding((FrameLayout) rootView, imageView);
        }
        // id still holds the lookup that failed, so the message names that resource in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
