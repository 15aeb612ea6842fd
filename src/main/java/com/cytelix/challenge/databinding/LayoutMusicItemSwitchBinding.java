/*
 * Binds layout_music_item_switch, a ConstraintLayout row pairing a name TextView with a
 * SwitchCompat. bind resolves both children by id, both taken from the imported R class. It
 * returns a binding only when both exist and otherwise throws naming the missing one. The inflate
 * overloads load the layout and pass its root to bind.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * A view binding class for the layout file {@code layout_music_item_switch.xml}.
 */
public final class LayoutMusicItemSwitchBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final SwitchCompat switchOption;

    private LayoutMusicItemSwitchBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView nameTextView, @NonNull SwitchCompat switchOption) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.switchOption = switchOption;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMusicItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMusicItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; attaching happens next only on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_music_item_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMusicItemSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order matters for the message: the name is checked first, so if both views are
            // missing the name's id is reported.
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.switchOption;
            // The view under this id must be a SwitchCompat or a subclass, or the typed lookup
            // fails with ClassCastException.
            SwitchCompat switchOption = ViewBindings.findChildViewById(rootView, id);
            if (switchOption == null) {
                break missingId;
            }

            return new LayoutMusicItemSwitchBinding((ConstraintLayout) rootView, nameTextView,
                    switchOption);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
