/*
 * Binds layout_rock_my_world_list_item, a ConstraintLayout row with album and favorite ImageViews
 * and BPM, now-playing and title TextViews. bind resolves the five children by id in a fixed order
 * inside a labeled block. Any null lookup breaks out and the method throws with that view's
 * resource name, so a returned binding always has all five views. The inflate overloads load the
 * layout and hand its root to bind.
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
 * A view binding class for the layout file {@code layout_rock_my_world_list_item.xml}.
 */
public final class LayoutRockMyWorldListItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView albumImageView;

    @NonNull
    public final TextView bpmTextView;

    @NonNull
    public final ImageView favoriteImageView;

    @NonNull
    public final TextView nowPlayingTextView;

    @NonNull
    public final TextView titleTextView;

    private LayoutRockMyWorldListItemBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView albumImageView, @NonNull TextView bpmTextView,
                                             @NonNull ImageView favoriteImageView, @NonNull TextView nowPlayingTextView,
                                             @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.albumImageView = albumImageView;
        this.bpmTextView = bpmTextView;
        this.favoriteImageView = favoriteImageView;
        this.nowPlayingTextView = nowPlayingTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRockMyWorldListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRockMyWorldListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets layout params from it, but the root is added to parent
        // only by the explicit addView below.
        View root = inflater.inflate(R.layout.layout_rock_my_world_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRockMyWorldListItemBinding bind(@NonNull View rootView) {
        // Set before each lookup; after a break it names the view that was not found.
        int id;
        missingId:
        {
            // The first four ids come from the imported R class; the titleTextView id below comes
            // from the pushups package's R class.
            id = R.id.albumImageView;
            ImageView albumImageView = ViewBindings.findChildViewById(rootView, id);
            if (albumImageView == null) {
                break missingId;
            }

            id = R.id.bpmTextView;
            TextView bpmTextView = ViewBindings.findChildViewById(rootView, id);
            if (bpmTextView == null) {
                break missingId;
            }

            id = R.id.favoriteImageView;
            ImageView favoriteImageView = ViewBindings.findChildViewById(rootView, id);
            if (favoriteImageView == null) {
                break missingId;
            }

            // Each lookup is typed to its variable, so a view of a different class under an id
            // fails with ClassCastException instead of breaking out.
            id = R.id.nowPlayingTextView;
            TextView nowPlayingTextView = ViewBindings.findChildViewById(rootView, id);
            if (nowPlayingTextView == null) {
                break missingId;
            }

            id = com.cytelix.challenge.pushups.R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless it is a ConstraintLayout.
            return new LayoutRockMyWorldListItemBinding((ConstraintLayout) rootView, albumImageView,
                    bpmTextView, favoriteImageView, nowPlayingTextView, titleTextView);
        }
        // For example, if only favoriteImageView is absent, the album and BPM lookups succeed, id
        // is left at the favorite id, and the last two lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
