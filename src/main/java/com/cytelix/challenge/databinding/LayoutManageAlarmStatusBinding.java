/*
 * Binds layout_manage_alarm_status, a ConstraintLayout with a reminder description, a Material
 * switch for the alarm and a turn-alarm label. inflate loads the layout and passes the root to
 * bind, which resolves the three children in order. bind either returns a binding with all three
 * non-null or throws naming the first one missing.
 */
package com.cytelix.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cytelix.challenge.R;

/**
 * A view binding class for the layout file {@code layout_manage_alarm_status.xml}.
 */
public final class LayoutManageAlarmStatusBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView reminderDescription;

    @NonNull
    public final SwitchMaterial switchAlarm;

    @NonNull
    public final TextView tvTurnAlarm;

    private LayoutManageAlarmStatusBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView reminderDescription, @NonNull SwitchMaterial switchAlarm,
                                           @NonNull TextView tvTurnAlarm) {
        this.rootView = rootView;
        this.reminderDescription = reminderDescription;
        this.switchAlarm = switchAlarm;
        this.tvTurnAlarm = tvTurnAlarm;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutManageAlarmStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutManageAlarmStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout params; the view is added to it afterwards when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_manage_alarm_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutManageAlarmStatusBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the failure path can report it.
        int id;
        missingId:
        {
            id = R.id.reminderDescription;
            TextView reminderDescription = ViewBindings.findChildViewById(rootView, id);
            if (reminderDescription == null) {
                break missingId;
            }

            // This id is read from the pushups package's R class, unlike the other two.
            id = com.cytelix.challenge.pushups.R.id.switchAlarm;
            // findChildViewById returns its result typed to the variable, so a view of another
            // class under this id fails with ClassCastException at this assignment.
            SwitchMaterial switchAlarm = ViewBindings.findChildViewById(rootView, id);
            if (switchAlarm == null) {
                break missingId;
            }

            id = R.id.tvTurnAlarm;
            TextView tvTurnAlarm = ViewBindings.findChildViewById(rootView, id);
            if (tvTurnAlarm == null) {
                break missingId;
            }

            return new LayoutManageAlarmStatusBinding((ConstraintLayout) rootView, reminderDescription,
                    switchAlarm, tvTurnAlarm);
        }
        // If reminderDescription is found but switchAlarm is not, id still equals the switchAlarm
        // id and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
