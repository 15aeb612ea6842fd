/*
 * Wraps the fragment_reminder layout, exposing its back image and reminder text directly and its
 * three included sections as their own binding objects. inflate creates the view tree and calls
 * bind. bind finds each child by id in a fixed order, hands each included section's root to that
 * section's bind method, and builds the object only when every lookup succeeds. Any absent view
 * ends binding with an exception naming its resource id.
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

public final class FragmentReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgViewBack;

  @NonNull
  public final LayoutManageAlarmStatusBinding layoutAlarmStatus;

  @NonNull
  public final LayoutRepeatReminderBinding repeatOnDaysLayout;

  @NonNull
  public final LayoutTimeBinding timeLayout;

  @NonNull
  public final TextView tvReminder;

  /**
   * Receives nested bindings that are already built, so the included sections are bound before
   * this object exists.
   */
  private FragmentReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgViewBack, @NonNull LayoutManageAlarmStatusBinding layoutAlarmStatus,
      @NonNull LayoutRepeatReminderBinding repeatOnDaysLayout,
      @NonNull LayoutTimeBinding timeLayout, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.imgViewBack = imgViewBack;
    this.layoutAlarmStatus = layoutAlarmStatus;
    this.repeatOnDaysLayout = repeatOnDaysLayout;
    this.timeLayout = timeLayout;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent by hand below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that gets reported.
    int id;
    missingId: {
      id = com.cytelix.challenge.pushups.R.id.imgViewBack;
      ImageView imgViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBack == null) {
        break missingId;
      }

      id = com.cytelix.challenge.pushups.R.id.layoutAlarmStatus;
      // For an included layout the lookup yields only the include's root as a plain View. The
      // typed fields come from the nested bind call after it.
      View layoutAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarmStatus == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any exception it raises propagates out of
      // this method and later views such as tvReminder are never checked.
      LayoutManageAlarmStatusBinding binding_layoutAlarmStatus = LayoutManageAlarmStatusBinding.bind(layoutAlarmStatus);

      id = com.cytelix.challenge.pushups.R.id.repeatOnDaysLayout;
      View repeatOnDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatOnDaysLayout == null) {
        break missingId;
      }
      LayoutRepeatReminderBinding binding_repeatOnDaysLayout = LayoutRepeatReminderBinding.bind(repeatOnDaysLayout);

      id = com.cytelix.challenge.pushups.R.id.timeLayout;
      View timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }
      LayoutTimeBinding binding_timeLayout = LayoutTimeBinding.bind(timeLayout);

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // Three arguments are bindings rather than views. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FragmentReminderBinding((ConstraintLayout) rootView, imgViewBack,
          binding_layoutAlarmStatus, binding_repeatOnDaysLayout, binding_timeLayout, tvReminder);
    }
    // Reached only through a break, with id holding the last id assigned, for example the
    // repeatOnDaysLayout id when that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
