/*
 * Binds layout_repeat_reminder, a ConstraintLayout holding the RecyclerView rvDaysOfWeek and the
 * TextView tvRepeatOn. bind finds the RecyclerView and then the label by id. It returns a binding
 * holding the root and both views, or throws with the name of the first missing one. Both inflate
 * overloads load the layout and funnel into bind.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytelix.challenge.R;

/**
 * A view binding class for the layout file {@code layout_repeat_reminder.xml}.
 */
public final class LayoutRepeatReminderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvDaysOfWeek;

    @NonNull
    public final TextView tvRepeatOn;

    private LayoutRepeatReminderBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView rvDaysOfWeek, @NonNull TextView tvRepeatOn) {
        this.rootView = rootView;
        this.rvDaysOfWeek = rvDaysOfWeek;
        this.tvRepeatOn = tvRepeatOn;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRepeatReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRepeatReminderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the layout params here; attaching is done below when requested,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_repeat_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRepeatReminderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The RecyclerView id comes from the pushups package's R class, the label id from the
            // imported R.
            id = com.cytelix.challenge.pushups.R.id.rvDaysOfWeek;
            RecyclerView rvDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (rvDaysOfWeek == null) {
                break missingId;
            }

            id = R.id.tvRepeatOn;
            TextView tvRepeatOn = ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatOn == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new LayoutRepeatReminderBinding((ConstraintLayout) rootView, rvDaysOfWeek,
                    tvRepeatOn);
        }
        // id holds whichever lookup broke out, so if the RecyclerView is missing, the label is
        // never looked up and the RecyclerView id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
