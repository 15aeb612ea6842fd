/*
 * Binds layout_legal_disclaimer_dialog, a ConstraintLayout holding title, content, app version and
 * privacy policy text views plus an OK button. bind looks up each required child by id in a fixed
 * order inside a labeled block. The first lookup that returns null breaks out, and the id left in
 * the id variable becomes the exception message; on success every field is non-null. The inflate
 * overloads load the layout and defer to bind.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * A view binding class for the layout file {@code layout_legal_disclaimer_dialog.xml}.
 */
public final class LayoutLegalDisclaimerDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appVersionTextView;

    @NonNull
    public final TextView contentTextView;

    /**
     * Same object as rootView: bind assigns the root itself rather than looking up a child.
     */
    @NonNull
    public final ConstraintLayout layoutLegalDisclaimer;

    @NonNull
    public final Button okButton;

    @NonNull
    public final TextView privacyPolicyTextView;

    @NonNull
    public final TextView titleTextView;

    private LayoutLegalDisclaimerDialogBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull TextView appVersionTextView, @NonNull TextView contentTextView,
                                               @NonNull ConstraintLayout layoutLegalDisclaimer, @NonNull Button okButton,
                                               @NonNull TextView privacyPolicyTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.appVersionTextView = appVersionTextView;
        this.contentTextView = contentTextView;
        this.layoutLegalDisclaimer = layoutLegalDisclaimer;
        this.okButton = okButton;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutLegalDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLegalDisclaimerDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; attaching, if
        // requested, follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_legal_disclaimer_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLegalDisclaimerDialogBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, after a break, it still names the view that
        // was not found.
        int id;
        missingId:
        {
            // The ids for appVersionTextView, okButton, privacyPolicyTextView and titleTextView
            // come from the pushups package's R class, while contentTextView uses the imported R.
            id = com.cytelix.challenge.pushups.R.id.appVersionTextView;
            TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
            if (appVersionTextView == null) {
                break missingId;
            }

            id = R.id.contentTextView;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            // No lookup happens here; this cast, like the one below, throws ClassCastException if
            // the inflated root is not a ConstraintLayout.
            ConstraintLayout layoutLegalDisclaimer = (ConstraintLayout) rootView;

            id = com.cytelix.challenge.pushups.R.id.okButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = com.cytelix.challenge.pushups.R.id.privacyPolicyTextView;
            TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTextView == null) {
                break missingId;
            }

            id = com.cytelix.challenge.pushups.R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new LayoutLegalDisclaimerDialogBinding((ConstraintLayout) rootView, appVersionTextView,
                    contentTextView, layoutLegalDisclaimer, okButton, privacyPolicyTextView,
                    titleTextView);
        }
        // Reached only by a break. For example, if okButton is absent, the two earlier lookups
        // succeeded and id is the okButton id, so the message names okButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
