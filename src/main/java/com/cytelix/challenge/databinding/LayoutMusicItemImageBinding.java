/*
 * Binds layout_music_item_image, a ConstraintLayout row with an icon ImageView and a name
 * TextView. bind looks up the icon, then the name, stops at the first that is absent and throws
 * with its resource name. Otherwise it wraps the root and both views. The inflate overloads load
 * the layout and route through bind.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * A view binding class for the layout file {@code layout_music_item_image.xml}.
 */
public final class LayoutMusicItemImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView nameTextView;

    private LayoutMusicItemImageBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView iconImageView, @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.nameTextView = nameTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMusicItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMusicItemImageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here and adding to parent is done by hand below, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_music_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMusicItemImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The icon id comes from the pushups package's R class, the name id from the imported
            // R.
            id = com.cytelix.challenge.pushups.R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless it is a ConstraintLayout.
            return new LayoutMusicItemImageBinding((ConstraintLayout) rootView, iconImageView,
                    nameTextView);
        }
        // Only reached via break, with id left at the failed lookup; for example, it holds the
        // nameTextView id when the icon was found but the name was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
