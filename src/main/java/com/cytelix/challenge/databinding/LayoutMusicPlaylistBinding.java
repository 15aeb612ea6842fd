/*
 * Binds layout_music_playlist, a RelativeLayout with a back text view, an options RecyclerView and
 * an options label. The inflate overloads load the layout and pass its root to bind, which looks
 * up the three children in order. bind returns a binding with all three non-null or throws naming
 * the first absent one. The binding only holds references and sets no adapter or listeners on
 * these views.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * A view binding class for the layout file {@code layout_music_playlist.xml}.
 */
public final class LayoutMusicPlaylistBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView playlistBackTextView;

    @NonNull
    public final RecyclerView playlistOptionsRecyclerView;

    @NonNull
    public final TextView playlistOptionsTextView;

    private LayoutMusicPlaylistBinding(@NonNull RelativeLayout rootView,
                                       @NonNull TextView playlistBackTextView,
                                       @NonNull RecyclerView playlistOptionsRecyclerView,
                                       @NonNull TextView playlistOptionsTextView) {
        this.rootView = rootView;
        this.playlistBackTextView = playlistBackTextView;
        this.playlistOptionsRecyclerView = playlistOptionsRecyclerView;
        this.playlistOptionsTextView = playlistOptionsTextView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent shape the layout params; the explicit
        // addView below handles attaching and needs parent non-null.
        View root = inflater.inflate(R.layout.layout_music_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMusicPlaylistBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here first, so a break leaves the failing id for the message.
        int id;
        missingId:
        {
            // The first two ids come from the pushups package's R class; the third uses the
            // imported R.
            id = com.cytelix.challenge.pushups.R.id.playlistBackTextView;
            TextView playlistBackTextView = ViewBindings.findChildViewById(rootView, id);
            if (playlistBackTextView == null) {
                break missingId;
            }

            id = com.cytelix.challenge.pushups.R.id.playlistOptionsRecyclerView;
            RecyclerView playlistOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (playlistOptionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.playlistOptionsTextView;
            TextView playlistOptionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (playlistOptionsTextView == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the root is not a RelativeLayout.
            return new LayoutMusicPlaylistBinding((RelativeLayout) rootView, playlistBackTextView,
                    playlistOptionsRecyclerView, playlistOptionsTextView);
        }
        // For example, a missing RecyclerView leaves id at playlistOptionsRecyclerView, and the
        // third lookup is never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
